/*
 * Builds barcode scanners, each a BarcodeScanner wrapped around a fresh ZBarScannerWorker with a
 * scan mode and a set of accepted formats. Every factory method makes new objects on each call and
 * keeps none, so two calls never share a worker. Only getScanner reads a preference, and it
 * chooses the scan direction at call time.
 */
package com.jalvefen.smartbip.android.modules.barcode.impl;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.barcode.scanner.Barcode;
import com.jalvefen.smartbip.android.barcode.scanner.BarcodeScanner;
import com.jalvefen.smartbip.android.barcode.scanner.workers.IBarcodeScannerWorker;
import com.jalvefen.smartbip.android.barcode.scanner.workers.ZBarScannerWorker;
import com.jalvefen.smartbip.android.modules.barcode.BarcodeScannerModule;

public class DefaultBarcodeScannerModule implements BarcodeScannerModule {
    /**
     * Nothing to set up, since scanners here need no Context.
     */
    @Override
    public void initialize(Context context) {

    }

    /**
     * Always enabled; no setting or device check turns this module off.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Barcode scanner that can scan QRCode or EAN-13 or UPC-A barcodes
     */
    @Override
    public BarcodeScanner newScanner() {
        // Uses the same TwoDim mode as the QR-only scanners, but also accepts the two linear
        // formats.
        IBarcodeScannerWorker worker = new ZBarScannerWorker(IBarcodeScannerWorker.ScannerWorkerMode.TwoDim);
        worker.setFormats(new Barcode.Format[] {Barcode.Format.QR_CODE, Barcode.Format.EAN_13, Barcode.Format.UPC_A});
        return new BarcodeScanner(worker);
    }

    /**
     * Barcode scanner that can scan CODE-128, EAN-8, EAN-13, UPC-A or UPC-E barcodes
     */
    @Override
    public BarcodeScanner getScanner() {

        // The preference is read on each call, so changing it only affects scanners made
        // afterwards. When it is false, the mode stays Vertical.
        IBarcodeScannerWorker.ScannerWorkerMode mode = IBarcodeScannerWorker.ScannerWorkerMode.Vertical;
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan()) {
            mode = IBarcodeScannerWorker.ScannerWorkerMode.Horizontal;
        }

        IBarcodeScannerWorker worker = new ZBarScannerWorker(mode);
        // This set includes neither QR_CODE nor CODE_39; newScanner or newRegistrationScanner
        // cover those.
        worker.setFormats(new Barcode.Format[] {Barcode.Format.CODE_128, Barcode.Format.EAN_8, Barcode.Format.EAN_13, Barcode.Format.UPC_A, Barcode.Format.UPC_E});
        return new BarcodeScanner(worker);
    }

    /**
     * Horizontal barcode scanner that can scan CODE-39, CODE-128, EAN-8, EAN-13, UPC-A or UPC-E barcodes
     */
    @Override
    public BarcodeScanner newRegistrationScanner() {
        // Always Horizontal, whatever the landscape preference is, unlike getScanner. It
        // also accepts CODE_39.
        IBarcodeScannerWorker worker = new ZBarScannerWorker(IBarcodeScannerWorker.ScannerWorkerMode.Horizontal);
        worker.setFormats(new Barcode.Format[] {Barcode.Format.CODE_39, Barcode.Format.CODE_128, Barcode.Format.EAN_8, Barcode.Format.EAN_13, Barcode.Format.UPC_A, Barcode.Format.UPC_E});
        return new BarcodeScanner(worker);
    }

    /**
     * Barcode that scans QRCode only
     */
    @Override
    public BarcodeScanner createQrOnlyScanner() {
        // Shares its setup with createQrFallbackScanner and newQrScanner: TwoDim mode with QR_CODE
        // as the only format.
        IBarcodeScannerWorker worker = new ZBarScannerWorker(IBarcodeScannerWorker.ScannerWorkerMode.TwoDim);
        worker.setFormats(new Barcode.Format[] { Barcode.Format.QR_CODE });
        return new BarcodeScanner(worker);
    }

    /**
     * Barcode that scans QRCode only
     */
    @Override
    public BarcodeScanner createQrFallbackScanner() {
        // Builds exactly the same worker as createQrOnlyScanner.
        IBarcodeScannerWorker worker = new ZBarScannerWorker(IBarcodeScannerWorker.ScannerWorkerMode.TwoDim);
        worker.setFormats(new Barcode.Format[] { Barcode.Format.QR_CODE });
        return new BarcodeScanner(worker);
    }

    @Override
    public BarcodeScanner newQrScanner() {
        // Builds the same TwoDim, QR-only worker as the two methods above.
        IBarcodeScannerWorker.ScannerWorkerMode mode = IBarcodeScannerWorker.ScannerWorkerMode.TwoDim;
        IBarcodeScannerWorker worker = new ZBarScannerWorker(mode);
        worker.setFormats(new Barcode.Format[] {Barcode.Format.QR_CODE});
        return new BarcodeScanner(worker);
    }
}
