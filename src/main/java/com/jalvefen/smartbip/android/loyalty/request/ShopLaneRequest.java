/*
 * Posts the customer's id and card as a JSON body to the shop-lane endpoint of one shop. The
 * constructor puts the shop id into the path. buildRequest adds the JSON content type and body
 * after the base class has built the request.
 */
package com.jalvefen.smartbip.android.loyalty.request;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopLaneRequest extends JsonResponseCall {
    private static final String logTag = ShopLaneRequest.class.getSimpleName();

    private final Integer shopId;

    private final String customerId;

    private final String customerCard;

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Post;
    }

    @Override
    protected void buildRequest() {
        super.buildRequest();

        // The cast throws ClassCastException unless request is an HttpPost.
        final HttpPost httpPost = ((HttpPost) request);
        httpPost.setHeader("Content-Type", "application/json");

        try {

            JSONObject jsonBody = new JSONObject();
            // With org.json, a null value removes the key, so a null id or card is left out of the
            // body.
            jsonBody.put("customerId", customerId);
            jsonBody.put("customerCard", customerCard);

            String body = jsonBody.toString();

            Logger.debug(logTag, "POST string body " + body);
            httpPost.setEntity(new StringEntity(body, "UTF-8"));

        } catch (JSONException e) {
            // Errors are only logged: buildRequest returns normally and the post is left without
            // an entity.
            Logger.error(logTag, "Error on preparing parameters.");
        } catch (UnsupportedCharsetException e) {
            Logger.error(logTag, "Error on setting body entity.");
        }
    }

    public ShopLaneRequest(
            final Integer shopId,
            final String customerId,
            final String customerCard) {

        this.shopId = shopId;
        this.customerId = customerId;
        this.customerCard = customerCard;

        // For shopId 15 the path ends in "shoplane/15"; a null shopId yields "shoplane/null".
        relativePath = "/smartbip-cpc-manager/api/customer-manager/v1/shoplane/" + shopId;
    }
}
