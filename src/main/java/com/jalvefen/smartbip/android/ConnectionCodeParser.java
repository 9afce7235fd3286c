/*
 * Turns the raw bytes of a connection code into a ConnectionParameters object by trying three
 * encodings in turn: a protocol buffer QRCode message, a JSON object, then a whitespace-separated
 * text form. All three parsers write into the one ConnectionParameters instance that parse
 * creates. A parser signals failure only by throwing, and that sends control to the next format.
 * Nothing resets fields that a format set before it failed partway, so values from an earlier
 * attempt can remain next to those of the format that succeeds. The result is null for null, empty
 * or wholly unreadable input.
 */
package com.jalvefen.smartbip.android;

import com.google.protobuf.InvalidProtocolBufferException;

import it.app3.android.log.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionCodeParser {

    private final static String TAG                         = ConnectionCodeParser.class.getSimpleName();

    /**
     * Returns null both for null or zero-length input and when all three parsers throw, so only
     * the log tells these cases apart. Each catch takes any Exception, so a runtime error inside a
     * parser also moves on to the next format, for example a NumberFormatException or an
     * out-of-range index.
     */
    public ConnectionParameters parse(byte[] bytes) {
        if ((bytes != null) && (bytes.length != 0)) {
            ConnectionParameters connectionParameters = new ConnectionParameters();
            // tries protocol buffer first, then json, then the plain string format
            try {
                parseProtobuf(bytes, connectionParameters);
            }
            catch (Exception e) {
                try {
                    parseJson(bytes, connectionParameters);
                }
                catch (Exception e1) {
                    try {
                        parseString(bytes, connectionParameters);
                    }
                    catch (Exception e2) {
                        // The three caught exceptions are discarded, so this message is the only
                        // trace of why the code was rejected.
                        Logger.error(TAG, "connection code is invalid");
                        return null;
                    }
                }
            }
            // Reached only when one parser returned normally.
            Logger.debug(TAG, connectionParameters.toString());
            return connectionParameters;
        }
        else {
            Logger.error(TAG, "connection code is empty or null");
            return null;
        }
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid QRCode message, which
     * makes parse try JSON next. Of the three formats, only this one sets the shop lane. It never
     * sets the server version or the store group.
     */
    protected void parseProtobuf(byte[] bytes, ConnectionParameters connectionParameters) throws InvalidProtocolBufferException {
        Logger.info(TAG, "loading parameters from protocol buffer connection code");

        Connection.QRCode qrCode = com.jalvefen.smartbip.android.Connection.QRCode.parseFrom(bytes);

        connectionParameters.setCodeVer(qrCode.getQrCodeVersion());

        // When the field is absent, the SSID keeps whatever value ConnectionParameters already
        // had.
        if (qrCode.hasSsid()) {
            connectionParameters.setWifiSsid(qrCode.getSsid());
        }

        // Only HTTP and HTTPS map to a scheme; any other enum value leaves the scheme unset
        // without an error.
        switch (qrCode.getHostScheme()) {
            case HTTP:
                connectionParameters.setServerScheme("http");
                break;
            case HTTPS:
                connectionParameters.setServerScheme("https");
                break;
        }

        if((qrCode.getHostName() != null) && (qrCode.getHostName().length() > 0)) {
            connectionParameters.setServerAddress(qrCode.getHostName());
        } else {
            connectionParameters.setServerAddress(String.format("%d.%d.%d.%d",
                    qrCode.getHostAddress(0),
                    qrCode.getHostAddress(1),
                    qrCode.getHostAddress(2),
                    qrCode.getHostAddress(3)));
        }

        connectionParameters.setServerPort(qrCode.getHostPort());

        // The presence of the ssh user field alone selects the tunnel. The ssh host, port and
        // password are then read as they are, even if unset.
        if (qrCode.hasSshUser()) {
            connectionParameters.setConnectionType(ConnectionParameters.ConnectionType.SSHTunnel);
            if((qrCode.getSshHostName() != null) && (qrCode.getSshHostName().length() > 0)) {
                connectionParameters.setCharlieAddress(qrCode.getSshHostName());
            } else {
                // This uses the same dotted-quad fallback as the server address, built from the
                // first four sshAddress entries.
                connectionParameters.setCharlieAddress(String.format("%d.%d.%d.%d",
                        qrCode.getSshAddress(0),
                        qrCode.getSshAddress(1),
                        qrCode.getSshAddress(2),
                        qrCode.getSshAddress(3)));
            }
            connectionParameters.setCharliePort(qrCode.getSshPort());
            connectionParameters.setCharlieUser(qrCode.getSshUser());
            connectionParameters.setCharliePass(qrCode.getSshPassword());
        } else {
            connectionParameters.setConnectionType(ConnectionParameters.ConnectionType.Direct);
        }

        connectionParameters.setAndroidAppVer(qrCode.getAndroidVersion());
        connectionParameters.setIosAppVer(qrCode.getIOSVersion());

        connectionParameters.setStoreId(qrCode.getStoreId());
        connectionParameters.setStoreName(qrCode.getStoreName());

        connectionParameters.setShopLane(qrCode.getShopLane());

    }

    /**
     * Decodes the bytes as UTF-8 and expects a fixed nested layout: a top-level "v", "srv" holding
     * "host" and an optional "ssid" and "ssh", then "cli" and "store". Each required key is read
     * with an org.json getter that throws JSONException when the key is missing or has the wrong
     * type. A single missing key therefore makes parse fall back to the text format.
     */
    protected void parseJson(byte[] bytes, ConnectionParameters connectionParameters) throws UnsupportedEncodingException, JSONException {
        Logger.info(TAG, "loading parameters from json connection code");

        JSONObject mainObj  = new JSONObject(new String(bytes, "UTF8"));

        connectionParameters.setCodeVer(             mainObj.getInt(     "v"));

        JSONObject srvObj = mainObj.getJSONObject("srv");

        if (srvObj.has("ssid")) {
            connectionParameters.setWifiSsid(srvObj.getString("ssid"));
        }

        JSONObject hostObj  = srvObj.getJSONObject("host");

        // The scheme is copied verbatim from "pre" and not mapped from an enum as in the protobuf
        // path.
        connectionParameters.setServerScheme(        hostObj.getString(    "pre"));
        connectionParameters.setServerAddress(       hostObj.getString(   "addr"));
        connectionParameters.setServerPort(          hostObj.getInt(      "port"));
        connectionParameters.setServerVer(           hostObj.getInt(         "v"));

        // If the "ssh" object is present, all four of its keys are required.
        if (srvObj.has("ssh")) {
            connectionParameters.setConnectionType(ConnectionParameters.ConnectionType.SSHTunnel);
            JSONObject sshObj = srvObj.getJSONObject("ssh");
            connectionParameters.setCharlieAddress(         sshObj.getString(    "addr"));
            connectionParameters.setCharliePort(            sshObj.getInt(       "port"));
            connectionParameters.setCharlieUser(            sshObj.getString(     "user"));
            connectionParameters.setCharliePass(            sshObj.getString(     "pass"));
        } else {
            connectionParameters.setConnectionType(ConnectionParameters.ConnectionType.Direct);
        }

        JSONObject cliObj   = mainObj.getJSONObject("cli");

        connectionParameters.setAndroidAppVer(       cliObj.getInt(      "and-v"));
        connectionParameters.setIosAppVer(           cliObj.getInt(       "ios-v"));

        JSONObject storeObj = mainObj.getJSONObject("store");

        connectionParameters.setStoreId(             storeObj.getString(    "id"));
        connectionParameters.setStoreName(           storeObj.getString(   "usr"));
        connectionParameters.setStoreGroup(          storeObj.getString(   "grp"));
    }

    /**
     * Splits the UTF-8 text on runs of whitespace, and the first token selects the layout: "D"
     * needs at least 5 tokens and "S" at least 8. Extra tokens are ignored. Leading whitespace
     * yields an empty first token, which matches neither layout. This format never sets the code
     * version, scheme or app versions.
     */
    protected void parseString(byte[] bytes, ConnectionParameters connectionParameters) throws UnsupportedEncodingException {
        Logger.info(TAG, "loading parameters from string connection code");

        String[] parts = new String(bytes, "UTF8").split("\\s+");

        // compareTo returning 0 is an exact, case-sensitive match, so a lowercase "d" is rejected.
        if("D".compareTo(parts[0]) == 0) {
            // DIRECT
            if (parts.length < 5) {
                throw new IllegalArgumentException();
            }

            connectionParameters.setConnectionType(ConnectionParameters.ConnectionType.Direct);
            // The text format carries no SSID, so it is forced to an empty string.
            connectionParameters.setWifiSsid("");
            connectionParameters.setStoreId(parts[1]);
            // Underscores replace spaces because whitespace separates the tokens. For example, "D
            // 42 Main_Street srv 8080" gives store id "42", name "Main Street", server "srv" and
            // port 8080.
            connectionParameters.setStoreName(parts[2].replace('_', ' '));
            connectionParameters.setServerAddress(parts[3]);
            // A non-numeric port throws NumberFormatException, which parse turns into a null
            // result.
            connectionParameters.setServerPort(Integer.parseInt(parts[4]));

        } else if("S".compareTo(parts[0]) == 0) {
            // SSH
            if (parts.length < 8) {
                throw new IllegalArgumentException();
            }

            connectionParameters.setConnectionType(ConnectionParameters.ConnectionType.SSHTunnel);
            connectionParameters.setWifiSsid("");
            // The SSH token order is user, password, ssh address, store id, store name, server
            // address, server port. No ssh port is read, so the tunnel port keeps its prior value.
            connectionParameters.setCharlieUser(parts[1]);
            connectionParameters.setCharliePass(parts[2]);
            connectionParameters.setCharlieAddress(parts[3]);
            connectionParameters.setStoreId(parts[4]);
            connectionParameters.setStoreName(parts[5].replace('_', ' '));
            connectionParameters.setServerAddress(parts[6]);
            connectionParameters.setServerPort(Integer.parseInt(parts[7]));

        } else {
            // Any other leading token rejects the whole code.
            throw new IllegalArgumentException();
        }
    }
}
