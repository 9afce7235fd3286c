/*
 * Sends one list item to the server as a POST to the list's product path, with a JSON body built
 * from the item's fields. The constructor fixes the path from the list id, and dismiss() picks
 * POST. buildRequest() fills the body on the request the base class has just built. The reply is
 * read by the inherited BookedlistItemCall.showMessage into a fresh Bookedlist.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class AddBookedlistProductCall extends BookedlistItemCall {

    private static final String logTag = AddBookedlistProductCall.class.getSimpleName();

    public AddBookedlistProductCall(Bookedlist bookedlist, BookedlistItem bookedlistItem)
    {
        super(bookedlist, bookedlistItem);
        // The id is turned into text by concatenation, so list 42 gives
        // smartbip-portal-api/api/lists/v1/blists/42/product.
        relativePath = "smartbip-portal-api/api/lists/v1/blists/" + bookedlist.getId() + "/product";
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Post;
    }

    @Override
    protected void buildRequest() {
        super.buildRequest();

        JSONObject json = new JSONObject();
        try
        {
            // getAmountUm() and getUm() may be null; in that case the field is left out and the
            // remaining fields are still put.
            json.putOpt("id", bookedlistItem.getId());
            json.putOpt("barcode", bookedlistItem.getBarcode());
            json.putOpt("barcodeType", bookedlistItem.getBarcodeType());
            json.putOpt("descriptionShort", bookedlistItem.getDescriptionShort());
            json.putOpt("amount", bookedlistItem.getAmount());
            json.putOpt("brand", bookedlistItem.getBrand());
            json.putOpt("category", bookedlistItem.getCategory());
            json.putOpt("amountUm", bookedlistItem.getAmountUm() != null ? bookedlistItem.getAmountUm().name() : null);
            json.putOpt("um", bookedlistItem.getUm() != null ? bookedlistItem.getUm().name() : null);
            json.putOpt("price", bookedlistItem.getPrice());
            json.putOpt("isChecked", bookedlistItem.isChecked());
            json.putOpt("imageUrl", bookedlistItem.getImageUrl());
            // These two keys are set with put and constant values, so every body carries them
            // whatever the item holds.
            json.put("type", "product");
            json.put("isEditable", false);
        }
        catch (Exception ex)
        {
            // A failure stops at the failing field. Fields already put stay, later ones are
            // missing, and that partial object is still set as the body below.
            Logger.error(logTag, ex);
        }

        ((HttpPost)request).addHeader("Content-type", "application/json");
        // The JSON text is logged at debug level before it becomes the UTF-8 body.
        String encodedJson = json.toString();
        Logger.debug(logTag, encodedJson);
        try
        {
            ((HttpPost)request).setEntity(new StringEntity(encodedJson, "UTF-8"));
        }
        catch (UnsupportedCharsetException ex)
        {
            Logger.error(logTag, ex);
        }
    }

}
