/*
 * Holds a form field name, a file name and the file bytes, all fixed at construction; the byte
 * array is stored and returned as given, not copied.
 */
package it.app3.android.libs.network;

/**
 * A file part of a multipart POST.
 */
public class BinaryParam {

	private final String key;
	private final String fileName;
	private final byte[] data;

	public BinaryParam(String key, String fileName, byte[] data) {
		this.key = key;
		this.fileName = fileName;
		this.data = data;
	}

	public String getKey() {
		return key;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getData() {
		return data;
	}
}
