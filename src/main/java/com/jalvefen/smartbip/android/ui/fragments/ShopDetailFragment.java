/*
 * Shows one shop's details. The shop arrives either serialized in the arguments or, when only an
 * id is given, through ShopService on a background thread. onCreateView reads the arguments, and
 * onViewCreated then either populates the view at once or calls fetchShop. ShopServiceCallback
 * posts ShopLoadedRunnable or ShopErrorRunnable to the UI thread; both dismiss progressDialog, and
 * the success path stores the shop and calls populateView. populateView fills the header and the
 * sections and attaches the click listeners, which all read this fragment's shop field.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.ComunicationDto;
import com.jalvefen.smartbip.android.models.Comunication;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

public class ShopDetailFragment extends Fragment {

	protected static final String TAG = ShopDetailFragment.class.getSimpleName();
	
	/**
	 * shop stays null while only shopId is known, until the fetch completes. populateView reads it
	 * without a null check.
	 */
	protected Shop shop;
	protected String shopId;
	protected DtoListAdapter<Comunication, ComunicationDto> adapter;
	/**
	 * The service is taken from the current session when the fragment object is constructed.
	 */
	protected final ShopService shopService = AppRegistry.getSession().getShopService();
	
	/**
	 * ShopFetchRunnable passes this callback to loadShops. The callback reports off the UI thread
	 * and does nothing if the fragment has no activity.
	 */
	final LoggingCallListener shopCallback = new ShopServiceCallback(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_shop_detail));
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		// ExtraShop takes precedence over ExtraIdShopString. A null serialized shop leaves shopId
		// null, and with no arguments both fields stay null, so nothing is shown.
		if (getArguments() != null) {
			if (getArguments().containsKey("ExtraShop")) {
				shop = (Shop) getArguments().getSerializable("ExtraShop");
				if (shop != null)
					shopId = shop.getId();
			} else
				shopId = getArguments().getString("ExtraIdShopString");
		}
		// The layout is inflated without a parent, so the layout params of its XML root are not
		// applied.
		return inflater.inflate(Layout.shop_detail_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Nothing loads when shopId is null. A shop passed directly skips the network.
		if (shopId != null)
			if (shop == null)
				fetchShop();
			else
				populateView();
	}

	/**
	 * Set only by fetchShop, and dismissed on the UI thread by ShopLoadedRunnable or
	 * ShopErrorRunnable.
	 */
	ProgressDialog progressDialog;
	private void fetchShop() {
		// The dialog is shown before the thread starts, so the field is set by the time either
		// result runnable dismisses it.
		progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait)); 

		// Each call starts a new thread, keeping loadShops off the UI thread.
		new Thread(new ShopFetchRunnable(this)).start();
	}

	protected void populateView() {
		final View root = getView();

		final ListView listview = (ListView) root.findViewById(ViewIds.shop_detail_listview);
		final View headerView = LayoutInflater.from(getActivity()).inflate(Layout.shop_detail_header, null);
		// The header is added before setAdapter, an order that older ListView versions require.
		listview.addHeaderView(headerView);
		adapter = new DtoListAdapter<Comunication,ComunicationDto>(getActivity());
		listview.setAdapter(adapter);

		// set logo category
		ImageView logoImageView = (ImageView)ViewUtils.findView(root, ViewIds.shop_detail_logo_category);
		logoImageView.setImageResource(ShopUtils.getLogoResId(shop.getCategory(), getActivity()));
		// intestazione
		ViewUtils.setText(headerView, ViewIds.shop_detail_name_textview, shop.getName()+" ("+shop.getAddress().getCounty() + ")");
		ViewUtils.setText(headerView, ViewIds.shop_detail_position_textview, ShopUtils.getDistanceText(shop, getActivity()));
		ViewUtils.setText(headerView, ViewIds.shop_detail_map_textview, ShopUtils.getFormattedAddress(shop, getActivity()).toString());

		// contatti
		ViewUtils.setVisible(root, ViewIds.shop_detail_phone_textview, shop.getPhone() != null && shop.getPhone().length() > 0);
		// Each contact row is visible only when its value is non-null and non-empty, but its text
		// is set either way. The web row shows a fixed label instead of the URL.
		ViewUtils.setText(root, ViewIds.shop_detail_phone_textview, ShopUtils.getPhoneText(shop, getActivity()));
		ViewUtils.setVisible(root, ViewIds.shop_detail_mail_textview, shop.getMail() != null && shop.getMail().length() > 0);
		ViewUtils.setText(root, ViewIds.shop_detail_mail_textview, ShopUtils.getMailText(shop, getActivity()));
		ViewUtils.setVisible(root, ViewIds.shop_detail_url_textview, shop.getWebUrl() != null && shop.getWebUrl().length() > 0);
		ViewUtils.setText(root, ViewIds.shop_detail_url_textview, "Visita il sito");

		// Each list entry becomes one line; for example, entries a and b join to "a\nb".
		ViewUtils.setText(root, ViewIds.shop_detail_timetables_textview, TextUtils.join("\n", shop.getTimetables()));
		ViewUtils.setText(root, ViewIds.shop_detail_openings_textview, TextUtils.join("\n", shop.getOpenings()));

		// An empty list hides both the section header and its text, and the same rule applies to
		// openings below.
		if(shop.getTimetables().isEmpty()) {
			ViewUtils.setVisible(root, ViewIds.shop_detail_header_timetables_section, false);
			ViewUtils.setVisible(root, ViewIds.shop_detail_timetables_textview, false);
		}

		if(shop.getOpenings().isEmpty()) {
			ViewUtils.setVisible(root, ViewIds.shop_detail_header_openings_section, false);
			ViewUtils.setVisible(root, ViewIds.shop_detail_openings_textview, false);
		}
		
		LinearLayout servicesLayout = (LinearLayout) listview.findViewById(ViewIds.shop_detail_services_layout);
		// With no services, the section header and the layout are hidden; otherwise ShopUtils
		// fills the layout with one icon set for the services.
		if(shop.getServices().isEmpty()) {
			// hide section
			ViewUtils.setVisible(root, ViewIds.shop_detail_header_services_section, false);
			servicesLayout.setVisibility(View.GONE);
		} else {
			// show buttons
			ShopUtils.showFunctionIcons(shop.getServices(), servicesLayout, getActivity());
		}
		
		LinearLayout departmentLayout = (LinearLayout) listview.findViewById(ViewIds.shop_detail_departments_layout);
		// Departments follow the same rule as services.
		if(shop.getDepartments().isEmpty()) {
			// hide section
			ViewUtils.setVisible(root, ViewIds.shop_detail_header_departments_section, false);
			departmentLayout.setVisibility(View.GONE);
		} else {
			// show buttons
			ShopUtils.showFunctionIcons(shop.getDepartments(), departmentLayout, getActivity());
		}
		
		// setting negozio preferito
		LinearLayout favoriteLayout = (LinearLayout)root.findViewById(ViewIds.shop_detail_favorite_layout);
		ImageView favoriteImageView = (ImageView)root.findViewById(ViewIds.shop_detail_favorite_imageview);
		TextView favoriteTextView = (TextView)root.findViewById(ViewIds.shop_detail_favorite_textview);
		
		// verifico se lo shop è gia preferito
		Shop favorite = SmartBipApplication.loadFavoriteShop();
		// The shop counts as the favorite only when both its id and its retailer id match the
		// stored favorite. In that case the image is disabled and the layout gets no click
		// listener.
		if (favorite!=null && favorite.getId().equals(shop.getId()) && favorite.getRetailerId().equals(shop.getRetailerId())) {
			favoriteImageView.setImageResource(DrawableResources.shop_detail_favorite);
			favoriteImageView.setEnabled(false);
			favoriteTextView.setText("PREFERITO");
		} else {
			// Otherwise FavoriteClickListener receives the three views, so FavoriteConfirmListener
			// can update them after the user confirms.
			favoriteTextView.setText("Clicca per\npreferito");
			favoriteLayout.setOnClickListener(new FavoriteClickListener(this, favoriteImageView, favoriteLayout, favoriteTextView));
		}
		
		// listener intestazione
		ViewUtils.setOnClickListener(headerView, ViewIds.shop_detail_map_textview, new NavigateClickListener(this));
		// The map row starts navigation, the phone row opens the dialer and the url row opens the
		// browser, each after a confirmation. The mail row opens the Contacts fragment directly,
		// with no dialog.
		ViewUtils.setOnClickListener(headerView, ViewIds.shop_detail_mail_textview, new ContactsClickListener(this));
		ViewUtils.setOnClickListener(headerView, ViewIds.shop_detail_phone_textview, new PhoneClickListener(this));
		ViewUtils.setOnClickListener(headerView, ViewIds.shop_detail_url_textview, new UrlClickListener(this));
	}
}
