/*
 * Ends the web screen's loading state once a page finishes and reports load errors as a short
 * toast.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebPageClient extends WebViewClient {

    private final WebViewFragment owner;

    WebPageClient(WebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hide the page's own header bar
        owner.webView.loadUrl("javascript:$(\"div[data-role='header']\").hide();");
        // Closes the progress dialog WebViewFragment opened in onCreateView; JavaScript must be
        // enabled there for the injected script above to run.
        owner.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast text is a fixed prefix followed by the WebView's own error description.
        Toast.makeText(owner.getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

}
