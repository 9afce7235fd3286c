/*
 * Shows one communication passed in the fragment arguments. onViewCreated fills the title and
 * subtitle, renders the description as HTML with tappable links, and loads the image with Picasso.
 * The image URL is the content service's base URL followed by the item's image path. onResume
 * closes the sliding menu and reports a screen view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.models.Comunication;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.ui.widgets.CustomTextView;

public class ComunicationDetailFragment extends Fragment {

    protected final ContentService service = AppRegistry.getSession().getContentService();
    protected Comunication comunication;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(Layout.comunication_detail_fragment, container, false);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof HomeSlidingMenuActivity)
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();

        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_news_detail));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the argument the method returns early, leaving the inflated layout unfilled and
        // comunication null.
        if (getArguments() == null || !getArguments().containsKey("Extra_Comunication"))
            return;

        comunication = (Comunication) getArguments().getSerializable("Extra_Comunication");

        ViewUtils.setText(view, ViewIds.comunication_detail_title_textview, comunication.getTitle());
        ViewUtils.setText(view, ViewIds.comunication_detail_subtitle_textview, comunication.getSubtitle());
        CustomTextView view1 = (CustomTextView) view.findViewById(ViewIds.comunication_detail_description_textview);
        // The movement method is what makes links in the rendered HTML respond to taps.
        view1.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the description's markup into styled text, so tags are not shown
        // literally.
        view1.setText(Html.fromHtml(comunication.getDescription()));

        String base = service.getContentsBaseUrl();
        String path = comunication.getImage();
        // Plain concatenation, with no separator added. A base ending in "/" and a path
        // "img/a.jpg" give base + "img/a.jpg", and any slash must already be in one of the two
        // parts.
        String url = base + path;

        // A Picasso instance is created on each view creation.
        Picasso picasso = PicassoProvider.createPicasso(getActivity());
        // The placeholder drawable is shown in the image view while the image loads.
        picasso.load(url).placeholder(DrawableResources.placeholder)
                .into((ImageView) view.findViewById(ViewIds.comunication_detail_imageview));
    }
}
