/*
 * Shows a web page in a WebView, with a progress dialog until WebPageClient reports the page
 * finished. The URL comes from the fragment arguments under ExtraUrlString. When hosted in
 * HomeSlidingMenuActivity, the sliding menu is adjusted on resume and its touch mode is set to one
 * value on pause and another on resume.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

public class WebViewFragment extends Fragment {

    private String url;

    /**
     * Package-private so WebPageClient can inject script into the page and close the dialog.
     */
    WebView webView;
    ProgressDialog loadingDialog;

    private void refreshSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().b();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without arguments the URL field keeps its previous value, null on first creation.
        if(getArguments()!=null)
        url = getArguments().getString("ExtraUrlString");

        View view = inflater.inflate(Layout.webview_fragment, null);
        // Shown before loading starts; WebPageClient dismisses it when the page finishes, or
        // onDestroyView does if the view goes away first.
        loadingDialog = ProgressDialog.show(getActivity(), "",getString(StringResourceIds.please_wait));

        webView =  (WebView)view.findViewById(ViewIds.webview);
        // The cache is cleared and then disabled, so every visit fetches the page afresh.
        webView.clearCache(true);
        // Needed both by the page and by the header-hiding script that WebPageClient injects.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebPageClient(this));
        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Closing a still-showing dialog here keeps it from outliving the fragment's view.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSlidingMenu();
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
        }
    }
}
