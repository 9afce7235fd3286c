/*
 * A mutable holder for what a connection code carries. Every field has a plain getter and setter
 * with no checks, so whoever fills it decides which fields are set and which stay at their
 * defaults. connectionType chooses between the server fields alone and the extra charlie host
 * fields. toString prints only the type, the server URL parts, the SSID, the store and the lane.
 * The charlie fields, the versions, codeVer and storeGroup never appear in it.
 */
package com.jalvefen.smartbip.android;

/**
 * What a connection code tells: how to reach the shop's server (directly or through an SSH
 * tunnel to the charlie host), the Wi-Fi it needs, the app versions it accepts and the shop and lane.
 */
public class ConnectionParameters {

    /**
     * Null until setConnectionType is called, since nothing here gives it a default.
     */
    public enum ConnectionType {
        Direct, SSHTunnel
    }

    /**
     * Like the other int fields, it is 0 until set, and 0 can't be told apart from an explicitly
     * stored 0.
     */
    private int codeVer;
    private ConnectionType connectionType;
    private String serverScheme;
    private String serverAddress;
    private int serverPort;
    private int serverVer;
    private String wifiSsid;
    private String charlieAddress;
    private int charliePort;
    private String charlieUser;
    /**
     * Kept as a plain String and returned as it is; toString leaves it out together with the user
     * and address.
     */
    private String charliePass;
    /**
     * androidAppVer and iosAppVer hold one number per platform; nothing in this class compares
     * them with anything.
     */
    private int androidAppVer;
    private int iosAppVer;
    private String storeId;
    private String storeName;
    private String storeGroup;
    /**
     * Boxed, unlike the other numbers, so it can stay null when no lane is given; getShopLane then
     * returns null, and unboxing that into an int throws NullPointerException.
     */
    private Integer shopLane;

    public int getCodeVer() {
        return codeVer;
    }

    public void setCodeVer(int codeVer) {
        this.codeVer = codeVer;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public String getServerScheme() {
        return serverScheme;
    }

    public void setServerScheme(String serverScheme) {
        this.serverScheme = serverScheme;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public int getServerVer() {
        return serverVer;
    }

    public void setServerVer(int serverVer) {
        this.serverVer = serverVer;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getCharlieAddress() {
        return charlieAddress;
    }

    public void setCharlieAddress(String charlieAddress) {
        this.charlieAddress = charlieAddress;
    }

    public int getCharliePort() {
        return charliePort;
    }

    public void setCharliePort(int charliePort) {
        this.charliePort = charliePort;
    }

    public String getCharlieUser() {
        return charlieUser;
    }

    public void setCharlieUser(String charlieUser) {
        this.charlieUser = charlieUser;
    }

    public String getCharliePass() {
        return charliePass;
    }

    public void setCharliePass(String charliePass) {
        this.charliePass = charliePass;
    }

    public int getAndroidAppVer() {
        return androidAppVer;
    }

    public void setAndroidAppVer(int androidAppVer) {
        this.androidAppVer = androidAppVer;
    }

    public int getIosAppVer() {
        return iosAppVer;
    }

    public void setIosAppVer(int iosAppVer) {
        this.iosAppVer = iosAppVer;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreGroup() {
        return storeGroup;
    }

    public void setStoreGroup(String storeGroup) {
        this.storeGroup = storeGroup;
    }

    public Integer getShopLane() {
        return shopLane;
    }

    public void setShopLane(Integer shopLane) {
        this.shopLane = shopLane;
    }

    @Override
    public String toString() {
        return "ConnectionParameters[" + connectionType + " " + serverScheme + "://" + serverAddress + ":" + serverPort
                + ", ssid=" + wifiSsid + ", store=" + storeId + " " + storeName + ", lane=" + shopLane + "]";
    }
}
