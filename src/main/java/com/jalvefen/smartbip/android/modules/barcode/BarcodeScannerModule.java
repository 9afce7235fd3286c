package com.jalvefen.smartbip.android.modules.barcode;

import com.jalvefen.smartbip.android.barcode.scanner.BarcodeScanner;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

/**
 * Factory for preconfigured scanners. The implementation shown builds a new BarcodeScanner on
 * every call, so callers own what they receive.
 */
public interface BarcodeScannerModule extends ModuleLifecycle {

    /**
     * Barcode scanner that can scan QRCode or EAN-13 or UPC-A barcodes
     */
    BarcodeScanner newScanner();

    /**
     * Barcode scanner that can scan CODE-128, EAN-8, EAN-13, UPC-A or UPC-E barcodes
     */
    BarcodeScanner getScanner();

    /**
     * Horizontal barcode scanner that can scan CODE-39, CODE-128, EAN-8, EAN-13, UPC-A or UPC-E barcodes
     */
    BarcodeScanner newRegistrationScanner();

    /**
     * Barcode that scans QRCode only
     */
    BarcodeScanner createQrOnlyScanner();

    /**
     * Barcode that scans QRCode only
     */
    BarcodeScanner createQrFallbackScanner();

    /**
     * DefaultBarcodeScannerModule configures this for QR codes only.
     */
    BarcodeScanner newQrScanner();

}
