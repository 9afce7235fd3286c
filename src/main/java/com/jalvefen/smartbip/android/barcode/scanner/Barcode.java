/*
 * Value object pairing a barcode symbology with its decoded text; both are set once in the
 * constructor and have no setters.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

public class Barcode {

	private Format format;
	private String data;
	
	public Barcode(Format format, String data) {
		this.format = format;
		this.data = data;
	}

	public Format getFormat() {
		return format;
	}

	public String getCode() {
		return data;
	}

	@Override
	public String toString() {
		return "Barcode [format=" + format + ", data=" + data + "]";
	}

	public enum Format {
		QR_CODE,
		DATAMATRIX,
		UPC_E,
		UPC_A,
		EAN_8,
		EAN_13,
		CODE_128,
		CODE_39,
		ITF,
		PDF_417
	}
}
