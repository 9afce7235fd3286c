/*
 * Shows the initiatives screen: a list of shop advices with a fixed header and a slide-menu
 * footer. Once the view exists, it opens a progress dialog and starts the fetch on a background
 * thread. InitiativeCall brings the outcome back, and BuildListRunnable or ShowCallErrorRunnable
 * then fills the list or reports the error. Each resume refreshes the sliding menu and sends an
 * analytics screen view.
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
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.dto.MultipleAdviceDto;
import com.jalvefen.smartbip.android.models.MultipleModel;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.FooterSlideMenu;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.List;

public class InitiativeFragment extends Fragment {
    /**
     * Created in onViewCreated, so it is null until the view exists. BuildListRunnable fills it.
     */
    protected DtoListAdapter<MultipleModel, MultipleAdviceDto> adapter;
    protected final ContentService adviceService = AppRegistry.getSession().getContentService();
    /**
     * Image loader handed to each row DTO. It is built again on each view creation.
     */
    Picasso picasso;
    /**
     * Holds the most recent advices; BuildListRunnable sets it.
     */
    protected List<ShopAdvice> shopAdvices;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    InitiativeCall call;

    /**
     * Only refreshes when the host is HomeSlidingMenuActivity; any other host skips the refresh.
     */
    private void refreshMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().refresh();
        }
    }

    private void loadInitiatives(View view) {
        // The dialog is shown before the thread starts and is closed by whichever runnable handles
        // the outcome.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        call = new InitiativeCall(this, dialog);
        // The network call runs off the UI thread. Its results come back through runOnUiThread in
        // InitiativeCall.
        new Thread(new FetchRunnable(this, call)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.initiative_fragment, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMenu();
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_initiative));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.picasso = PicassoProvider.createPicasso(getActivity());
        this.adapter = new DtoListAdapter<>(getActivity());
        ListView listView = (ListView) view.findViewById(ViewIds.initiative_listview);
        View listHeader = LayoutInflater.from(getActivity()).inflate(Layout.initiative_header_listview, (ViewGroup) null);
        // Passing false for isSelectable keeps taps on the header from counting as item clicks.
        listView.addHeaderView(listHeader, null, false);
        listView.addFooterView(new FooterSlideMenu(getActivity()));
        // Header and footer are added before setAdapter, as ListView required on older platform
        // versions.
        listView.setAdapter(this.adapter);
        // Loading starts only after the adapter is attached, so the result runnables find it set.
        loadInitiatives(view);
    }
}
