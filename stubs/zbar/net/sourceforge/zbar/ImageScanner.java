// Stand-in for ZBar's ImageScanner (net.sourceforge.zbar.ImageScanner). ZBar is native; this hands the Y800 frame to
// ZXing core (PlanarYUVLuminanceSource + MultiFormatReader, try harder) for the symbologies enabled by setConfig.
// ZXing's finder misses about one clean, whole QR code in a hundred, so a frame it finds nothing in is read
// once more as holding the code alone.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanner {

    private static final int[] SYMBOLS = {Symbol.QRCODE, Symbol.EAN13, Symbol.EAN8, Symbol.UPCA, Symbol.UPCE,
            Symbol.CODE128, Symbol.CODE39, Symbol.PDF417};

    /** The enabled symbologies; ZBar starts with all of them on. */
    private final Set<Integer> enabled = new LinkedHashSet<Integer>();
    private List<Symbol> results = Collections.emptyList();

    public ImageScanner() {
        for (int symbol : SYMBOLS) {
            enabled.add(symbol);
        }
    }

    /**
     * Sets a configuration value for a symbology (0 = all of them). Only ENABLE changes anything;
     * densities and uncertainty are ZBar scan details that ZXing does not have.
     */
    public void setConfig(int symbol, int config, int value) {
        if (config != Config.ENABLE) {
            return;
        }
        if (symbol == Symbol.NONE) {
            enabled.clear();
            if (value != 0) {
                for (int each : SYMBOLS) {
                    enabled.add(each);
                }
            }
        } else if (value != 0) {
            enabled.add(symbol);
        } else {
            enabled.remove(symbol);
        }
    }

    /** Scans a Y800 image; returns the number of symbols found (0 when none). */
    public int scanImage(Image image) {
        results = Collections.emptyList();
        byte[] data = image.getData();
        int width = image.getWidth();
        int height = image.getHeight();
        if (enabled.isEmpty() || data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return 0;
        }
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        for (int symbol : enabled) {
            BarcodeFormat format = toFormat(symbol);
            if (format != null) {
                formats.add(format);
            }
        }
        if (formats.isEmpty()) {
            return 0;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        MultiFormatReader reader = new MultiFormatReader();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result;
            try {
                result = reader.decode(bitmap, hints);
            } catch (NotFoundException e) {
                hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
                result = reader.decode(bitmap, hints);
            }
            int type = toSymbol(result.getBarcodeFormat());
            if (type == Symbol.NONE) {
                return 0;
            }
            results = Collections.singletonList(new Symbol(type, result.getText()));
            return 1;
        } catch (NotFoundException e) {
            return 0;
        } finally {
            reader.reset();
        }
    }

    /** The symbols of the last scan. */
    public SymbolSet getResults() {
        return new SymbolSet(results);
    }

    private static BarcodeFormat toFormat(int symbol) {
        switch (symbol) {
            case Symbol.QRCODE: return BarcodeFormat.QR_CODE;
            case Symbol.EAN13: return BarcodeFormat.EAN_13;
            case Symbol.EAN8: return BarcodeFormat.EAN_8;
            case Symbol.UPCA: return BarcodeFormat.UPC_A;
            case Symbol.UPCE: return BarcodeFormat.UPC_E;
            case Symbol.CODE128: return BarcodeFormat.CODE_128;
            case Symbol.CODE39: return BarcodeFormat.CODE_39;
            case Symbol.PDF417: return BarcodeFormat.PDF_417;
            default: return null;
        }
    }

    private static int toSymbol(BarcodeFormat format) {
        switch (format) {
            case QR_CODE: return Symbol.QRCODE;
            case EAN_13: return Symbol.EAN13;
            case EAN_8: return Symbol.EAN8;
            case UPC_A: return Symbol.UPCA;
            case UPC_E: return Symbol.UPCE;
            case CODE_128: return Symbol.CODE128;
            case CODE_39: return Symbol.CODE39;
            case PDF_417: return Symbol.PDF417;
            default: return Symbol.NONE;
        }
    }
}
