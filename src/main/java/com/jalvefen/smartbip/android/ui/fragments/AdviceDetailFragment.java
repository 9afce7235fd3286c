/*
 * Shows one advice item: a list header filled with its image, title, subtitle and HTML content,
 * then its related items laid out two per row, with a sliding-menu footer below. onViewCreated
 * builds the list first and then reads the arguments. A serialized ShopAdvice under "ExtraAdvice"
 * is shown at once through showRelated. Otherwise only an id and a type are read, and loadAdvice
 * starts a background request behind a progress dialog. onResume closes the sliding menu and
 * reports an analytics screen chosen by adviceType.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.MultipleAdviceDto;
import com.jalvefen.smartbip.android.dto.MultipleAdviceSectionDto;
import com.jalvefen.smartbip.android.models.MultipleModel;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.FooterSlideMenu;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdviceDetailFragment extends Fragment {
    int	adviceId;
    /**
     * Set in onViewCreated only when the arguments carry "ExtraAdvice"; showRelated and bindHeader
     * dereference it, so it must be non-null before either runs.
     */
    ShopAdvice	advice;
    /**
     * onResume runs after onViewCreated, so this already holds the argument value; only INITIATIVE
     * picks the initiative screen name.
     */
    protected ShopAdvice.Type adviceType;
    protected final ContentService contentService = AppRegistry.getSession()
            .getContentService();
    /**
     * The Constant TAG.
     */
    protected static final String TAG = AdviceDetailFragment.class
            .getSimpleName();

    protected DtoListAdapter<MultipleModel, MultipleAdviceDto> adapter;

    private View headerView;

    private Picasso picasso;
    // The service holds its listener only weakly, so the screen keeps the pending one.
    ProgressCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout attributes are not resolved against
        // container; the framework attaches the returned view.
        View v = inflater.inflate(Layout.advice_detail_fragment, null);

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        resetMenu();
        AnalyticsHelper.sendScreenView(
                getActivity(),
                adviceType == ShopAdvice.Type.INITIATIVE ? getString(StringResourceIds.ga_screen_initiative_detail)
                        : getString(StringResourceIds.ga_screen_advice_detail));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        picasso = PicassoProvider.createPicasso(getActivity());
        adapter = new DtoListAdapter<>(
                getActivity());
        ListView list = (ListView) view.findViewById(ViewIds.advice_detail_listview);
        headerView = LayoutInflater.from(getActivity()).inflate(
                Layout.advice_detail_header_listview, null);
        // The header is passed as not selectable, and header and footer are added before
        // setAdapter, which older platform versions require.
        list.addHeaderView(headerView, null, false);
        list.addFooterView(new FooterSlideMenu(getActivity()));
        list.setAdapter(adapter);

        // getArguments() must be non-null; a full ShopAdvice takes priority over the id and type
        // pair.
        if (getArguments().containsKey("ExtraAdvice")) {
            advice = (ShopAdvice) getArguments().getSerializable(
                    "ExtraAdvice");
            adviceId = advice.getId();
            adviceType = advice.getType();
            showRelated();
        } else {
            adviceId = getArguments().getInt("ExtraIdAdviceInt");
            adviceType = (ShopAdvice.Type) getArguments().getSerializable(
                    "ExtraAdviceType");
            loadAdvice(view);
        }

    }

    /**
     * Rebuilds the header and the rows from advice. With five related items k takes 0, 2 and 4: k
     * == 0 first adds the section title, then the rows hold items 0 and 1, then 2 and 3, then 4
     * alone, giving one title plus three rows. An empty list adds no rows, and a null list leaves
     * the adapter cleared with only the header filled.
     */
    final void showRelated() {
        bindHeader();
        adapter.clear();
        if (advice.getRelated() != null) {
            // Related items are shown two per row
            for (int k = 0; k < advice.getRelated().size(); k += 2) {
                if (k == 0) {
                    adapter.add(new MultipleAdviceSectionDto(null,
                            getString(StringResourceIds.shop_advice_related)));
                }

                MultipleModel multipleRefModel = new MultipleModel();
                List subItem = new ArrayList<>();
                subItem.add(advice.getRelated().get(k));
                if (k + 1 < advice.getRelated().size()) {
                    subItem.add(advice.getRelated().get(k + 1));
                }
                multipleRefModel.setItems(subItem);
                adapter.add(new MultipleAdviceDto(picasso,
                        multipleRefModel));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog is shown on the calling thread before the new thread starts, and that thread
     * receives this fragment and the callback holding the dialog.
     */
    private void loadAdvice(View view) {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(),
                "", getString(StringResourceIds.please_wait));
        callback = new ProgressCallback(this, progressDialog);

        new Thread(new DeferredRequestRunnable(this, callback))
                .start();
    }

    /**
     * The large image is preferred, and the thumbnail is used only when the image URL is null or
     * empty; when both are, the image view is left as it was. A new Picasso instance is built here
     * instead of using the field.
     */
    private void bindHeader() {
        ImageView image = (ImageView) headerView
                .findViewById(ViewIds.advice_imageview);
        Picasso picasso = PicassoProvider.createPicasso(getActivity());
        if (advice.getImageUrl() != null
                && !"".equals(advice.getImageUrl())) {
            picasso.load(advice.getImageUrl())
                    .placeholder(DrawableResources.banner_blank)
                    .into(image);
        } else if (advice.getThumbUrl() != null
                && !"".equals(advice.getThumbUrl())) {
            picasso.load(advice.getThumbUrl())
                    .placeholder(DrawableResources.banner_blank)
                    .into(image);
        }

        ((TextView) headerView.findViewById(ViewIds.advice_title_textview))
                .setText(advice.getTitle());
        ((TextView) headerView
                .findViewById(ViewIds.advice_subtitle_textview))
                .setText(advice.getSubtitle());

        ((TextView) headerView.findViewById(ViewIds.advice_content_textview))
                .setText(Html.fromHtml(advice.getContent()));
    }

    /**
     * Only a HomeSlidingMenuActivity host has a sliding menu; under any other host nothing
     * happens.
     */
    private void resetMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu()
                    .showContent();
        }
    }
}
