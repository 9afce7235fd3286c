/*
 * Decodes camera frames with the ZBar library. The constructor picks the scan directions from the
 * mode and disables every symbology, and setFormats then enables the requested ones. decode
 * converts each NV21 frame to grayscale and returns the highest-quality symbol found, mapped back
 * to a Barcode.
 */
package com.jalvefen.smartbip.android.barcode.scanner.workers;

import com.jalvefen.smartbip.android.barcode.scanner.Barcode;

import it.app3.android.log.Logger;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class ZBarScannerWorker implements IBarcodeScannerWorker {

	static {
		// Loaded when the class initializes; if the native library is absent this throws and the
		// class cannot be used.
		System.loadLibrary("iconv");
	}

	private final String TAG = ZBarScannerWorker.class.getSimpleName();
	
	private ImageScanner scanner;
	private Image image;
	
	public ZBarScannerWorker(ScannerWorkerMode mode) {
		scanner = new ImageScanner();

		if(mode.equals(ScannerWorkerMode.TwoDim)) {
			// A density of 0 turns off scanning along that axis and 1 scans every line. TwoDim
			// therefore scans both ways, and any mode other than TwoDim or Horizontal falls
			// through to the last branch.
			scanner.setConfig(0, Config.X_DENSITY, 1);
			scanner.setConfig(0, Config.Y_DENSITY, 1);
		} else if(mode.equals(ScannerWorkerMode.Horizontal)) {
			scanner.setConfig(0, Config.X_DENSITY, 0);
			scanner.setConfig(0, Config.Y_DENSITY, 1);
		} else {
			scanner.setConfig(0, Config.X_DENSITY, 1);
			scanner.setConfig(0, Config.Y_DENSITY, 0);
		}

		// all symbologies start disabled; setFormats enables the wanted ones
		scanner.setConfig(0, Config.ENABLE, 0);
		scanner.setConfig(0, Config.UNCERTAINTY, 5);
	}

	// ----- Util methods

	public int toZBarType(Barcode.Format scannerFormatType) {
		return 
			scannerFormatType.equals(Barcode.Format.QR_CODE)  ? Symbol.QRCODE :
			scannerFormatType.equals(Barcode.Format.UPC_E)    ? Symbol.UPCE :
			scannerFormatType.equals(Barcode.Format.UPC_A)    ? Symbol.UPCA :
			scannerFormatType.equals(Barcode.Format.EAN_8)    ? Symbol.EAN8 :
			scannerFormatType.equals(Barcode.Format.EAN_13)   ? Symbol.EAN13 :
			scannerFormatType.equals(Barcode.Format.CODE_128) ? Symbol.CODE128 :
			scannerFormatType.equals(Barcode.Format.CODE_39)  ? Symbol.CODE39 :
			scannerFormatType.equals(Barcode.Format.PDF_417)  ? Symbol.PDF417 : Symbol.NONE;	
	}

	public Barcode.Format toFormat(Symbol zbarSymbol) {
		// ZBar types outside these eight give null, which decode passes on as the Barcode format.
		return
			zbarSymbol.getType() == Symbol.QRCODE  ? Barcode.Format.QR_CODE :
			zbarSymbol.getType() == Symbol.UPCE    ? Barcode.Format.UPC_E :
			zbarSymbol.getType() == Symbol.UPCA    ? Barcode.Format.UPC_A :
			zbarSymbol.getType() == Symbol.EAN8    ? Barcode.Format.EAN_8 :
			zbarSymbol.getType() == Symbol.EAN13   ? Barcode.Format.EAN_13 :
			zbarSymbol.getType() == Symbol.CODE128 ? Barcode.Format.CODE_128 :
			zbarSymbol.getType() == Symbol.CODE39  ? Barcode.Format.CODE_39 :
			zbarSymbol.getType() == Symbol.PDF417  ? Barcode.Format.PDF_417 : null;
     }
	
	@Override
	public Barcode decode(byte[] yuvCameraFrame, int cameraFrameWidth, int cameraFrameHeight) {

		Barcode barcode = null;

		// The image field is replaced on every call, so one worker must not decode on two threads
		// at once.
		image = new Image(cameraFrameWidth, cameraFrameHeight, "NV21");
		image.setData(yuvCameraFrame);
		// Y800 is the 8-bit, luminance-only format that ZBar scans.
		image = image.convert("Y800");

		int result = scanner.scanImage(image);

		if(result > 0) {
			Symbol bestSymbol = null;

			SymbolSet syms = scanner.getResults();

			// keep the symbol with the highest quality
			for (Symbol sym : syms) {
				// Only a strictly higher quality replaces the pick, so among equal qualities the
				// first wins: for qualities 3, 5, 5 the second symbol is kept.
				if(bestSymbol != null && sym.getQuality() <= bestSymbol.getQuality()) {
					continue;
				} else {
					bestSymbol = sym;
				}
			}

			if(bestSymbol != null) {
				Logger.verbose(TAG, "result found data=" + bestSymbol.getData() + ", format=" + bestSymbol.getType());
				barcode = new Barcode(toFormat(bestSymbol), bestSymbol.getData());
			}
		}

		return barcode;
	}

	@Override
	public void setFormats(Barcode.Format[] formats) {
		for(Barcode.Format format : formats) {
			scanner.setConfig(toZBarType(format), 0, 1);
		}
	}
}
