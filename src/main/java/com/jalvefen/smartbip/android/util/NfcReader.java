/*
 * Reads an NFC intent as NDEF text records and returns a two-element array holding a record id and
 * its decoded text. Only intents whose action is NDEF_DISCOVERED are parsed; others give null. The
 * records of the first message are walked in order, each overwriting the array, so the last record
 * wins.
 */
package com.jalvefen.smartbip.android.util;

import android.annotation.TargetApi;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Parcelable;

import java.nio.charset.Charset;

import it.app3.android.log.Logger;

/**
 * an helper to convert the Intent obtained from an NFC tag into some string to use in app
 *
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class NfcReader
{
    @SuppressWarnings("unused")
	private static final String TAG = NfcReader.class.getSimpleName();

    public static String[] parseNdefText(Intent intent)
    {
	String[] results = null;
	if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()))
	{
	    // Only the first message is read; getNdefMessages supplies one message with a single empty
	    // record when the intent carries none.
	    NdefRecord[] records = getNdefMessages(intent)[0].getRecords();

	    int payloadLength;
	    int languageCodeLength;
	    String textEncoding;
	    String languageCode;

	    String payLoad = null;
	    NdefRecord relayRecord;

	    StringBuffer txtMessageBuffer = new StringBuffer();
	    results = new String[2];
	    for (int i = 0; i < records.length; i++)
	    {
		relayRecord = records[i];
		// The first payload byte is the status byte, widened as a signed byte, so a set bit 7
		// makes it negative.
		payloadLength = relayRecord.getPayload()[0];
		// The low six bits give the language code length, from 0 to 63.
		languageCodeLength = ((byte) payloadLength) & 0x3F;
		txtMessageBuffer.append("Language Code Length: " + languageCodeLength + ":\n");

		// get the language code (first byte is Payload header)
		languageCode = new String(relayRecord.getPayload(), 1, languageCodeLength, Charset.forName("UTF-8"));
		txtMessageBuffer.append("Language Code : " + languageCode + ":\n");

		// the header bit 7 selects the text encoding (0: UTF-8, set: UTF-16)
		switch (payloadLength - languageCodeLength)
		{
		// Subtracting the length leaves only the high bits: status 0x02 with length 2 gives 0, so
		// UTF-8, while 0x82 reads as -126, and minus 2 gives -128, so UTF-16. Any other result
		// matches no case and payLoad keeps its previous value.
		case 0:
		    txtMessageBuffer.append(i + 1 + "th. Record is UTF-8\n");
		    textEncoding = "UTF-8";
		    // The text starts after the status byte and the language code and runs to the end of
		    // the payload.
		    payLoad = new String(relayRecord.getPayload(), languageCodeLength + 1, relayRecord.getPayload().length
			    - 1 - languageCodeLength, Charset.forName(textEncoding));

		    break;
		case -128:
		    txtMessageBuffer.append(i + 1 + "th. Record is UTF-16\n");
		    textEncoding = "UTF-16";
		    payLoad = new String(relayRecord.getPayload(), languageCodeLength + 1, relayRecord.getPayload().length
			    - 1 - languageCodeLength, Charset.forName(textEncoding));

		    break;
		}

		txtMessageBuffer.append(i + 1 + "th. Record Tnf: " + relayRecord.getTnf() + "\n");
		txtMessageBuffer.append(i + 1 + "th. Record Type: " + new String(relayRecord.getType()) + "\n");
		txtMessageBuffer.append(i + 1 + "th. Record Id: " + new String(relayRecord.getId()) + "\n");
		txtMessageBuffer.append(i + 1 + "th. Record Payload: " + payLoad + "\n");

		Logger.debug(TAG, "text record Ndef: \n" + txtMessageBuffer);

		// The id bytes are decoded with the default charset.
		results[0] = new String(relayRecord.getId());
		results[1] = payLoad;
	    }
	}
	return results;
    }


    private static NdefMessage[] getNdefMessages(Intent intent)
    {
	// Parse the intent
	NdefMessage[] msgs = null;
	Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
	if (rawMsgs != null)
	{
	    msgs = new NdefMessage[rawMsgs.length];
	    for (int i = 0; i < rawMsgs.length; i++)
	    {
		msgs[i] = (NdefMessage) rawMsgs[i];
	    }
	}
	else
	{
	    // Unknown tag type
	    byte[] empty = new byte[] {};
	    NdefRecord record = new NdefRecord(NdefRecord.TNF_UNKNOWN, empty, empty, empty);
	    NdefMessage msg = new NdefMessage(new NdefRecord[] { record });
	    msgs = new NdefMessage[] { msg };
	}
	return msgs;
    }
}
