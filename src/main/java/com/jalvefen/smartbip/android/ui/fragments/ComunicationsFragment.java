/*
 * Shows communications as a paged list. Fetched pages accumulate in comunications, offset holds
 * the start of the next page, and total holds the server's count. A load-more footer fetches
 * further pages through a background thread and ComunicationsCallback, and the footer is removed
 * once every item is listed. When the view is recreated, items already fetched are shown again
 * without a new request.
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
import com.jalvefen.smartbip.android.dto.ComunicationDto;
import com.jalvefen.smartbip.android.models.Comunication;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The communications list fragment.
 * 
 */
public class ComunicationsFragment extends Fragment {

    protected final ContentService service = AppRegistry.getSession().getContentService();
    /**
     * Lives with the fragment instance, so it survives view recreation; each page is appended.
     */
    protected List<Comunication> comunications = new ArrayList<>();
    /**
     * Null before the first page and passed unchanged to fetchNews.
     */
    Integer offset;
    /**
     * Null until a response arrives while the list is non-empty.
     */
    Integer total;
    final LoggingCallListener callback = new ComunicationsCallback(this);
    ProgressDialog progressDialog;
    private DtoListAdapter<Comunication, ComunicationDto> adapter;
    private ListView listView;
    private View footerView;

    private Picasso picasso;

    /**
     * Rebuilds the adapter from the whole accumulated list each time.
     */
    final void showComunications() {
        adapter.clear();
        for (Comunication comunication : comunications)
            adapter.add(new ComunicationDto(picasso, comunication));
        adapter.notifyDataSetChanged();

        // The Integer is unboxed, so this compares numbers. For example, with total 25, pages of
        // 10, 10 and 5 bring the count to 25 and the footer goes away.
        if (total != null && adapter.getCount() == total) {
            listView.removeFooterView(footerView);
        }
    }

    final void fetchComunications() {
        // Each fetch replaces progressDialog, which the success or error runnable dismisses.
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
        new Thread(new LoadComunicationsRunnable(this)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.comunications_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof HomeSlidingMenuActivity)
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();

        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_news));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        picasso = PicassoProvider.createPicasso(getActivity());

        adapter = new DtoListAdapter<>(getActivity());
        adapter.setClickListener(new ComunicationClickListener(this));

        listView = (ListView) view.findViewById(ViewIds.comunications_listview);
        // Header and footer are added before setAdapter, which older Android versions require.
        View headerView = LayoutInflater.from(getActivity()).inflate(Layout.comunication_header, null);
        listView.addHeaderView(headerView);
        footerView = LayoutInflater.from(getActivity()).inflate(Layout.footer_listview, null);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);

        ViewUtils.setOnClickListener(footerView, ViewIds.footer_listview_button, new LoadMoreClickListener(this));
        // Reuses earlier pages when the view is recreated; otherwise it fetches the first page.
        if (!comunications.isEmpty())
            showComunications();
        else
            fetchComunications();
    }
}
