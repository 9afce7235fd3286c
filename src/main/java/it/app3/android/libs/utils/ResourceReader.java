/*
 * Reads a raw resource in full, either as bytes or as text. Both public readers catch any
 * exception, print its stack trace and return null, so callers must check for null.
 */
package it.app3.android.libs.utils;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ResourceReader {
	public static byte[] readBytes(Resources resources, int id) {
		byte[] res = null;
		try {
			InputStream str = resources.openRawResource(id);

			res = readStreamBytes(str);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return res;
	}

	private static byte[] readStreamBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Copies in 16 KB chunks until read returns -1; a short read just writes fewer bytes.
		byte[] buffer = new byte[16384];
		int bytesRead;
		while ((bytesRead = stream.read(buffer, 0, buffer.length)) != -1) {
			bos.write(buffer, 0, bytesRead);
		}
		bos.flush();

		return bos.toByteArray();
	}

	public static String readText(Resources resources, int id) {
		String res = null;
		try {
			InputStream str = resources.openRawResource(id);

			res = readStreamText(str);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return res;
	}

	private static String readStreamText(InputStream stream) throws IOException {
		// This InputStreamReader decodes with the platform default charset.
		BufferedReader r = new BufferedReader(new InputStreamReader(stream));
		StringBuilder total = new StringBuilder();
		String line;
		while ((line = r.readLine()) != null) {
			// Each line gets a "\n" appended, so non-empty text always ends with one, and "\r\n"
			// line endings become "\n".
			total.append(line + "\n");
		}

		stream.close();
		return total.toString();
	}
}
