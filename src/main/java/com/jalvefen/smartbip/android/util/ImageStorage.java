package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import it.app3.android.log.Logger;

/**
 * Helper class for local storage of bitmaps.
 */
public class ImageStorage
{
    private static final String TAG = "ImageStorageHelper";


    /**
     * Retrieve a bitmap from local storage, downsampled by a factor of 4.
     *
     * @param context
     *            a context
     * @param filename
     *            the bitmap's filename
     * @return the bitmap
     */
    public static Bitmap loadBitmap(Context context, String filename)
    {
	Bitmap bitmap;
	Logger.debug(TAG, "load bitmap from file " + filename);
	// filename is appended straight to the app's internal files directory.
	String filepath = getStoragePath(context) + filename;
	Options options = new Options();
	// A sample size of 4 keeps every fourth pixel per side: a 4000x3000 file decodes to 1000x750.
	// decodeFile returns null if the file is missing or undecodable.
	options.inSampleSize = 4;
	bitmap = BitmapFactory.decodeFile(filepath, options);
	return bitmap;
    }


    private static String getStoragePath(Context context)
    {
	File f = context.getFilesDir();
	// Ends with a separator so a bare filename can be appended directly.
	String storagePath = f + File.separator;
	return storagePath;
    }


    /**
     * Store a bitmap into local storage as JPEG.
     *
     * @param context
     *            a context
     * @param filename
     *            the bitmap's filename
     * @param bitmap
     *            the bitmap to be stored
     */
    public static void saveBitmap(Context context, String filename, Bitmap bitmap)
    {
	Logger.debug(TAG, "saving bitmap to file " + filename);
	String filepath = getStoragePath(context) + filename;
	FileOutputStream fos = null;
	try
	{
	    fos = new FileOutputStream(filepath);
	    // JPEG at quality 75, so any alpha channel is lost. On failure the stack trace is printed
	    // and the caller is not told.
	    bitmap.compress(CompressFormat.JPEG, 75, fos);
	}
	catch (FileNotFoundException e)
	{
	    e.printStackTrace();
	}
	catch (IOException e)
	{
	    e.printStackTrace();
	}
	finally
	{
	    if (fos != null)
	    {
		try
		{
		    fos.close();
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		}
	    }
	}
    }


    /**
     * Delete a bitmap from local storage.
     *
     * @param context
     *            a context
     * @param filename
     *            the bitmap's filename
     */
    public static void deleteBitmap(Context context, String filename)
    {
	Logger.debug(TAG, "delete bitmap in file " + filename);
	String filepath = getStoragePath(context) + filename;
	File file = new File(filepath);
	// The delete result is ignored, so a missing file passes silently.
	file.delete();
    }
}
