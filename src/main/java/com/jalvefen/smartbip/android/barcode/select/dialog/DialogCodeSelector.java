/*
 * Implements the code picker with fixed in-memory lists of barcode entries, one list per category,
 * built once per instance as the fields initialize. Each show method hands its list to
 * showCodeDialog, which turns the entries into labels and attaches a DialogItemClickListener
 * holding the same list, so a tap at position n reports entry n to the caller's
 * CodeChoiceListener.
 */
package com.jalvefen.smartbip.android.barcode.select.dialog;

import android.app.Activity;

import com.jalvefen.smartbip.android.barcode.select.BarcodeItem;
import com.jalvefen.smartbip.android.barcode.select.CodeSelector;
import com.jalvefen.smartbip.android.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogCodeSelector implements CodeSelector {

	/**
	 * EAN-13 entries; the four labels line up with the four codes by index, and all are parsed
	 * with the one format name.
	 */
	protected List<BarcodeItem> eanCodes = BarcodeItem.createItems(new String[]{
			"Gaetano Scirea",
			"Gabriele Oriali",
			"Fulvio Collovati",
			"Invalid User"
	}, new String[]{
			"0400040775966",
			"0490003823841",
			"0400053692533",
			"0123456789012"
	}, "EAN_13");

	/**
	 * QR entries; createItems pairs the five labels with the five code strings in order, all using
	 * the QR_CODE format.
	 */
	protected List<BarcodeItem> qrCodes = BarcodeItem.createItems(new String[]{
			"Sample Store (str dir 80)",
			"Sample Store (jsn dir 80)",
			"Sample Store (jsn ssh)",
			"ProtoBuf test",
			"Wrong Code"
	}, new String[]{
			"ebfXRSt6C2i8EUjIoXI/V0szUvM6s8P/o4YPoItceROGwbMvyXOwyD7WtEhWPeFU",
			"Eoq+WZ9XhJMu7OeakQUIm/1HbvpbYX235f+4Ik030+HzbrF4nDNm39E0Gm/LRbkzbEQLldeBd2sMq/EcgD0ST2pVXX29egsBWN2+llOXigTTcYJFQks2wN1S/+45H/+AalJ0lYPc8bV9A1U7GUYiWNP6lcsjaLQVKbbtQExHFBxJcquMmaLJ4NcUmyHMpC0cMx8Agu0Lg3NVMoWxFT2ZPkoJzLS9iQuKnBcnat4M7mw=",
			"Sy7X4dTOJwq/zTxhCF07VxqZV9oGLJSgMW6qLLg7zOZx9irmTXAr5FTDAXqtNZjMLLxZJMBdxkpxpeO8JbDKIG74HCbcYZdRXZkEFrkJ8Of9s6BIbuh76VQIITMes9k6TUhq6uZQG270PJplE0LZ0TKfDsb4B92aT/FFpFPpYyalru3b8FyKXWvo4FxxZSoN2sLtnkU9OpIYeS94qN/P4od50i2iZsKcLcaMqaBi26wYO68g51hAlFACv+dOuGht0fsUye8jQc8uQgpCSBiXwQFx25yNMYf2c2sFWBQyXMwlThVu2QLVb0B4x2rhykmVDtRG2iKQD0UNOzARwjIerA==",
			"ln+o3ufAL8LmkBgL8Omni4vv6jUGEbDrMc2HdPXXmJg+iSqkBSB3/ELUx7k3bunRizelqZUecIjR2HxJe1D8LTVR3CNq5w84Mg/Vrnax0A0=",
			"123456789123456789123456789123456789"
	}, "QR_CODE");

	/**
	 * Formats differ here, so each entry takes its format from the third array at the same index
	 * and the three arrays must stay aligned; for example the ninth entry pairs an 8-digit code
	 * with EAN_8 and the tenth a 15-digit code with CODE_128.
	 */
	protected List<BarcodeItem> productCodes = BarcodeItem.createItemsWithFormats(new String[]{
			"TORTIGLIONI",
			"SUGO OLIVE",
			"RISO GALLO",
			"FELCE AZZURRA",
			"FAZZOLETTI TEMPO",
			"THE DETEINATO (PROMO)",
			"NESCAFE' RED (PROMO)",
			"SVELTO (UNKNOWN)",
			"ACQUA FRIZ.GUIZZA (EAN8)",
			"ACQUA FRIZ.GUIZZA (X6 CODE128)",
			"PANCETTA AMATRICIANA",
			"Chiusura Cassa 1"
	}, new String[]{
			"8076802085837",
			"8005360202264",
			"8001420002058",
			"8001280028038",
			"4015400031970",
			"8012666013913",
			"8000550455109",
			"8000690100167",
			"80007852",
			"000008000785206",
			"2125333000010",
			"999999900012"
	}, new String[]{"EAN_13",
			"EAN_13",
			"EAN_13",
			"EAN_13",
			"EAN_13",
			"EAN_13",
			"EAN_13",
			"EAN_13",
			"EAN_8",
			"CODE_128",
			"EAN_13",
			"UPC_A"
	});

	/**
	 * Starts empty and nothing here fills it, so showDefaultCodes opens a dialog with no entries
	 * unless a subclass adds some.
	 */
	protected List<BarcodeItem> defaultCodes = new ArrayList<BarcodeItem>();

	private void showCodeDialog(Activity a, List<BarcodeItem> codes, CodeChoiceListener listener) {
		DialogHelper.showListDialog(a, "Select Code", toLabels(codes), new DialogItemClickListener(this, listener, codes));
	}

	/**
	 * Keeps list order, which the click listener relies on to map a dialog position back to its
	 * entry.
	 */
	private String[] toLabels(List<BarcodeItem> codes) {
		List<String> labels = new ArrayList<String>();
		for (BarcodeItem i : codes) {
			labels.add(i.label);
		}
		return labels.toArray(new String[0]);
	}

	@Override
	public void showEanCodes(Activity a, CodeChoiceListener listener) {
		this.showCodeDialog(a, eanCodes, listener);
	}

	@Override
	public void showQrCodes(Activity a, CodeChoiceListener listener) {
		this.showCodeDialog(a, qrCodes, listener);
	}

	@Override
	public void showProductCodes(Activity a, CodeChoiceListener listener) {
		this.showCodeDialog(a, productCodes, listener);
	}

	@Override
	public void showDefaultCodes(Activity a, CodeChoiceListener listener) {
		this.showCodeDialog(a, defaultCodes, listener);
	}

}
