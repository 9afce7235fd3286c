/*
 * Looks up a product by barcode with a GET. On a good reply it parses the response JSON into a new
 * BookedlistItem. The barcode passed in is kept as it is and returned by getBarcode() alongside
 * that result.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

public class GetBookedlistItemByBarcodeCall extends JsonResponseCall {

    private static final String logTag = GetBookedlistItemByBarcodeCall.class.getSimpleName();

    private BookedlistItem bookedlistItem;
    private final String barcode;

    public GetBookedlistItemByBarcodeCall(String barcode, String barcodeType)
    {
        this.barcode = barcode;
        // Barcode and type go into the path as they are, without encoding: barcode 123 of type T
        // gives .../product/barcode/123/T.
        relativePath = "smartbip-portal-api/api/lists/v1/blists/product/barcode/" + barcode + "/" + barcodeType;
    }

    @Override
    public boolean showMessage(String message)
    {
        if( super.showMessage(message) )
        {
            try
            {
                // After a parse failure, getBookedlistItem() returns this new, partly filled item
                // rather than null.
                bookedlistItem = new BookedlistItem();
                bookedlistItem.loadFromJson(json);
            }
            catch (Exception ex)
            {
                Logger.debug(logTag, ex);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
    }

    public BookedlistItem getBookedlistItem() {
        return bookedlistItem;
    }

    public String getBarcode() {
        return barcode;
    }
}
