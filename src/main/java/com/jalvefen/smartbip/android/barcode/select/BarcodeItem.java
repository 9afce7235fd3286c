/*
 * Holds one selectable barcode entry, a display label paired with a code string and its format,
 * and builds lists of entries from parallel arrays; toBarcode turns an entry into the scanner's
 * Barcode value.
 */
package com.jalvefen.smartbip.android.barcode.select;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;

import java.util.ArrayList;
import java.util.List;

public class BarcodeItem {
	public Barcode.Format format;
	public String label;
	public String code;

	public BarcodeItem(String label, String code, Barcode.Format format) {
		super();
		this.label = label;
		this.code = code;
		this.format = format;
	}

	/**
	 * Pairs labels[i] with codes[i], all sharing one format name; the loop runs over labels, so
	 * codes must be at least as long, and any extra codes are dropped.
	 */
	public static List<BarcodeItem> createItems(String[] labels, String[] codes, String format) {
		List<BarcodeItem> bars = new ArrayList<BarcodeItem>();
		for (int i = 0; i < labels.length; i++) {
			BarcodeItem item = new BarcodeItem(labels[i], codes[i], Barcode.Format.valueOf(format));
			bars.add(item);
		}
		return bars;
	}

	public static List<BarcodeItem> createItemsWithFormats(String[] labels, String[] codes, String[] formats) {
		List<BarcodeItem> bars = new ArrayList<BarcodeItem>();
		for (int i = 0; i < labels.length; i++) {
			BarcodeItem item = new BarcodeItem(labels[i], codes[i], Barcode.Format.valueOf(formats[i]));
			bars.add(item);
		}
		return bars;
	}

	public Barcode toBarcode() {
		return new Barcode(this.format, this.code);
	}

}
