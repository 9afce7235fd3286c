/*
 * Shows a list of shop advices under a fixed header and above a sliding-menu footer. onViewCreated
 * builds the Picasso instance and the adapter, wires the list view, and then starts loading. The
 * fetch runs on a new thread through LoadAdvicesRunnable. LoadAdvicesCallback then hands the
 * result to PopulateAdvicesRunnable or ShowAdvicesErrorRunnable on the UI thread, and both of
 * those dismiss the progress dialog. Those classes read the package-visible fields advices,
 * adapter and picasso directly, so the fields must be set before loading starts.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.MultipleAdviceDto;
import com.jalvefen.smartbip.android.models.MultipleModel;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.FooterSlideMenu;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.List;

public class AdvicesFragment extends Fragment {
    /**
     * The service is taken from the session when the fragment is constructed, not when the view is
     * created.
     */
    protected final ContentService advicesService = AppRegistry.getSession().getContentService();
    protected List<ShopAdvice> advices;
    protected DtoListAdapter<MultipleModel, MultipleAdviceDto> adapter;
    Picasso picasso;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    LoadAdvicesCallback callback;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.tip_fragment, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the sliding menu back to its content pane so the advices are visible each time
        // the screen resumes.
        refreshSlidingMenu();
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_advices));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the Picasso instance and the adapter are created here, before loadAdvices runs,
        // because PopulateAdvicesRunnable uses both once results arrive.
        this.picasso = PicassoProvider.createPicasso(getActivity());
        this.adapter = new DtoListAdapter<MultipleModel, MultipleAdviceDto>(getActivity());

        final ListView listView = (ListView) view.findViewById(ViewIds.tip_listview);
        // The header is added as non-selectable, and before setAdapter, which older Android
        // releases require for header views.
        listView.addHeaderView(LayoutInflater.from(this.getActivity()).inflate(Layout.tip_header_listview, null), null, false);
        listView.addFooterView(new FooterSlideMenu(getActivity()));
        listView.setAdapter(this.adapter);

        loadAdvices(view);
    }

    private void refreshSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();
        }
    }

    /**
     * The progress dialog is handed to the callback, which is the only place it gets dismissed, on
     * both success and error.
     */
    private void loadAdvices(View view) {
        final ProgressDialog dialog = ProgressDialog.show(this.getActivity(), "", this.getString(StringResourceIds.please_wait));

        callback = new LoadAdvicesCallback(this, dialog);

        // The fetch runs on a plain background thread, so its results arrive off the UI thread and
        // the callback has to post back with runOnUiThread.
        new Thread(new LoadAdvicesRunnable(this, callback)).start();
    }
}
