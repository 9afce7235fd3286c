/*
 * Lets the user create a list to book or edit an existing one. The fragment arguments may carry a
 * list and the last-used shop, and the shop is resolved through the shop service; when none is
 * found, a background load runs behind a progress dialog. A shop picked in the shop list replaces
 * the current one. The confirm button checks the title and shop, then builds or updates the list
 * and saves it in the background. Several fields are package-visible so the listener and runnable
 * classes, each given this fragment, can reach them.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.shops.ShopListener;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.ArrayList;
import java.util.UUID;

public class BookedlistDetailFragment extends Fragment {

	/**
	 * Null until onViewCreated finds one in the arguments; null means a new list is being created,
	 * and saveBookedlist fills it in before the add starts.
	 */
	Bookedlist bookedlist;
	Shop shop;
	/**
	 * Set only when both last-shop keys are present, so these two are either both null or both
	 * taken from the arguments.
	 */
	String lastShopId;
	String lastShopRetailerId;

	ProgressDialog progressDialog;

	private EditText titleEditText;

	/**
	 * Both services are taken from the session when the fragment is constructed, so the session
	 * must already exist at that point.
	 */
	protected final BookedlistModule bookedlistService = AppRegistry.getSession().getBookedlistModule();
	protected final ShopService shopFinder = AppRegistry.getSession().getShopService();
	final LoggingCallListener networkCallback = new BookedlistCallListener(this);
	final ShopListener shopCallback = new AdviceDownloadListener(this);

	// A shop was picked in the shop list
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 401 is the request code BookedlistChangeShopClickListener uses to open the shop list. Other
		// results and cancelled picks leave the current shop unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 401) {
			shop = (Shop) intent.getSerializableExtra("Extra_Shop");
			showShopDetails();
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(Layout.bookedlist_detail_fragment, container, false);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// titleEditText is assigned in onViewCreated, which runs before the fragment can pause, so
		// the keyboard is hidden for the title field's window.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(titleEditText.getWindowToken(), 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();
		}
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(titleEditText, InputMethodManager.SHOW_IMPLICIT);

		// Puts the cursor after the last character so typing appends; the default title of 18
		// characters gets the cursor at position 18.
		titleEditText.setSelection(titleEditText.getText().length());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Arguments are optional; without them the screen starts a new list with no preselected
		// shop.
		if (getArguments() != null && getArguments().containsKey("Extra_Bookedlist")) {
			bookedlist = (Bookedlist) getArguments().getSerializable("Extra_Bookedlist");
		}

		// Last used shop, if passed in
		if (getArguments() != null && getArguments().containsKey("Extra_Last_Shop_Id") && getArguments().containsKey("Extra_Last_Shop_Retailer_Id")) {
			lastShopId = getArguments().getString("Extra_Last_Shop_Id");
			lastShopRetailerId = getArguments().getString("Extra_Last_Shop_Retailer_Id");
		}

		ViewUtils.setOnClickListener(view, ViewIds.bookedlist_detail_confirm_button, new ConfirmClickListener(this));
		ViewUtils.setOnClickListener(view, ViewIds.bookedlist_shops_change_button, new BookedlistChangeShopClickListener(this));

		// The delete button shows only when an existing list is being edited.
		ViewUtils.setVisible(view, ViewIds.bookedlist_detail_delete_button, bookedlist!=null);
		ViewUtils.setOnClickListener(view, ViewIds.bookedlist_detail_delete_button, new BookedlistDeleteClickListener(this));

		titleEditText = (EditText) view.findViewById(ViewIds.bookedlist_detail_title_edittext);

		if (bookedlist != null) {
			titleEditText.setText(bookedlist.getTitle());
			// An existing list stays tied to its stored shop, so the change-shop button is
			// disabled and the shop is looked up by the list's store and retailer ids.
			ViewUtils.findView(view, ViewIds.bookedlist_shops_change_button).setEnabled(false);

			shop = shopFinder.findShop(bookedlist.getStoreId(), bookedlist.getRetailerId());
		}
		else {
			titleEditText.setText("Lista da prenotare");
			if (lastShopId != null && lastShopRetailerId != null) {
				shop = shopFinder.findShop(lastShopId, lastShopRetailerId);
			}
		}

		// When no shop was resolved, the dialog is kept in the field and PageLoadRunnable runs off
		// the UI thread; otherwise the shop's name and address are shown at once.
		if (shop == null) {
			progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
			(new Thread(new PageLoadRunnable(this))).start();
		}
		else {
			showShopDetails();
		}
	}

	// Shows the name and address of the chosen shop
	final void showShopDetails() {
		ViewUtils.setText(getActivity(), ViewIds.bookedlist_book_shop_name_textview, shop.getName());
		ViewUtils.setText(getActivity(), ViewIds.bookedlist_book_shop_address_textview, ShopUtils.getAddressLine(shop, getActivity()));
	}

	final void loadShop() {
		progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
		(new Thread(new CartRemoveRunnable(this))).start();
	}

	final void saveBookedlist() {
		// An empty title is reported before a missing shop, so with neither only the title message
		// appears; in both error cases nothing is saved.
		if (titleEditText.getText() == null || titleEditText.getText().toString().length() == 0) {
			DialogHelper.showHelpDialog(getActivity(), "Inserire il nome della lista.", null);
		}
		else if (shop == null) {
			DialogHelper.showHelpDialog(getActivity(), "Selezionare un negozio.", null);
		}
		else {
			progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
			// A new list gets a random UUID, an empty item list, the shop's id, retailer id, area
			// id and name, and is then added in the background; an existing list only takes the
			// new title and is refreshed.
			if (bookedlist == null) {
				bookedlist = new Bookedlist();
				bookedlist.setId(UUID.randomUUID().toString());
				bookedlist.setTitle(titleEditText.getText().toString());
				bookedlist.setItems(new ArrayList());
				bookedlist.setStoreId(shop.getId());
				bookedlist.setStoreDescription(shop.getName());
				bookedlist.setRetailerId(shop.getRetailerId());
				bookedlist.setAreaId(shop.getAreaId());
				(new Thread(new CartAddRunnable(this))).start();
			}
			else {
				bookedlist.setTitle(titleEditText.getText().toString());
				(new Thread(new CartRefreshRunnable(this))).start();
			}
		}
	}

	/**
	 * The list goes into the bundle under the same key onViewCreated reads, and the host activity
	 * is cast to HomeSlidingMenuActivity to show the list fragment.
	 */
	final void openBookedlist() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Extra_Bookedlist", bookedlist);
		((HomeSlidingMenuActivity) getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistFragment, bundle), 2);
	}

}
