/*
 * Derives short identifiers by SHA-1 hashing the DeviceInfo unique id, alone or with a fixed
 * prefix and an email, and Base64 encoding the digest without padding or line breaks.
 * DeviceInfo.init runs before each read of the id. Any exception is logged and the method returns
 * null.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;

import it.app3.android.log.Logger;
import it.app3.android.libs.device.DeviceInfo;

/**
 * Compute hash to uniquely identify every android device id/user
 */
public class DeviceHasher
{
    private static final String TAG = DeviceHasher.class.getSimpleName();

    public static String computeDeviceHash(Context context)
    {
	String hash = null;
	try
	{
	    DeviceInfo.init(context);
	    String uniqueId = DeviceInfo.getUniqueId();
	    MessageDigest md;
	    md = MessageDigest.getInstance("SHA-1");
	    md.update(uniqueId.getBytes());
	    byte[] sha1hash = md.digest();
	    // The 20 digest bytes give 27 Base64 characters, since the padding that would make 28 is
	    // dropped.
	    byte[] base64 = Base64.encode(sha1hash, Base64.NO_PADDING | Base64.NO_WRAP);
	    hash = new String(base64);
	}
	catch (Exception e)
	{
	   Logger.error(TAG, e);
	}
	return hash;
    }


    public static String computeUserHash(Context context, String email)
    {
	String hash = null;
	try
	{
	    DeviceInfo.init(context);
	    // The prefix and the email make this input differ from the device hash input for the same
	    // device.
	    String uniqueId = "AU" + DeviceInfo.getUniqueId() + email;
	    MessageDigest md;
	    md = MessageDigest.getInstance("SHA-1");
	    md.update(uniqueId.getBytes());
	    byte[] sha1hash = md.digest();
	    byte[] base64 = Base64.encode(sha1hash, Base64.NO_PADDING | Base64.NO_WRAP);
	    hash = new String(base64);
	}
	catch (Exception e)
	{
	   Logger.error(TAG, e);
	}
	return hash;
    }
}
