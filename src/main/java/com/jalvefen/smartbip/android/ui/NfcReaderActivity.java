package com.jalvefen.smartbip.android.ui;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.util.NfcReader;

/**
 * Home activity that also reads NFC tags through the foreground dispatch.
 */

@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class NfcReaderActivity extends HomeActivity {
    
    private NfcAdapter nfcAdapter;

    /**
     * Pending intent for the NFC foreground dispatch.
     */
    private PendingIntent pendingIntent;

    /**
     * Filters for NFC dispatch.
     */
    private IntentFilter[] intentFilters;

    /**
     * Supported NFC technologies.
     */
    private String[][] techLists;

    /**
     * The session's cart handler, fetched once when the activity is built.
     */
    final CartHandler repository;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    BasketListener listener;

    public NfcReaderActivity() {
        repository = AppRegistry.getSession().getCartHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on devices without NFC; the pause and resume paths check for this. It is asked for
        // here, once the activity has its context.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }
    
    /**
     * Handles a command read from an NFC tag; command 1 scans the given code.
     * @param cmd
     * @param data
     */
    private void dispatchNfcCommand(int cmd, String data) {
        // Unknown command numbers are ignored.
        switch (cmd) {
        case 1:
            scanCode(data);
            break;
        }
    }

    void startShoppingSession(SecureConnector connector) {
        // The dialog goes to NfcListener, whose done and error tasks dismiss it.
        ProgressDialog dialog = ProgressDialog.show(this,
                "", getString(StringResourceIds.please_wait));
        listener = new NfcListener(this, dialog);

        new Thread(new NfcNoopTask(this, listener)).start();
    }

    public void scanCode(String data) {
        // The tag data is sent through the primary client; NfcCallback starts the shopping session
        // on success.
        SecureConnector connector = SmartBipApplication.getPrimaryClient();
        connector.connectSkipWifi(this, data, new NfcCallback(this, connector));
    }

    /**
     * Handles the NDEF intents delivered by the foreground dispatch.
     */

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // With the single-top pending intent, tags read while this activity is on top arrive here
        // instead of starting a new instance.
        String action = intent.getAction();
        // check if this intent is started via desired action
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            // Text that does not split into at least two parts, or whose first part is not a whole
            // number, is ignored. Example: command "1" with some data scans that data.
            String[] parts = NfcReader.parseNdefText(intent);
            if (parts.length < 2) {
                return;
            }
            int cmd;
            try {
                cmd = Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                return;
            }
            String data = parts[1];
            dispatchNfcCommand(cmd, data);
        }

    }

    @Override
    public void onPause() {

        // Pause Foreground dispatch if were pausing the app
        if (nfcAdapter != null) {
            // Foreground dispatch may only stay enabled while the activity is resumed, so it is
            // turned off before the superclass pauses.
            nfcAdapter.disableForegroundDispatch(this);
        }

        super.onPause();
    }

    /**
     * onResume: Configure the foreground dispatch for MiFare tags and start it.
     */

    @Override
    public void onResume() {
        // Foreground dispatch has to be enabled after the activity is resumed, so the superclass
        // runs first.
        super.onResume();

        // define the PendinIntent
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        // define the IntentFilter so we only get the NDEF discovered
        IntentFilter intentFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

        try {
            // The MIME type is a constant, so the checked exception is rethrown unchecked.
            intentFilter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        // Only NDEF messages with text/plain content match this filter.
        intentFilters = new IntentFilter[] { intentFilter };

        // define the MifareClassic
        techLists = new String[][] { new String[] { MifareClassic.class.getName() } };

        // Dispatch is requested only when the device has an NFC adapter.
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
        }
    }

}
