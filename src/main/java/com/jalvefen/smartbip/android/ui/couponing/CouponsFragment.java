/*
 * Pages coupons into an adapter, fetching each page on a new thread through LoadCouponsRunnable
 * with CouponsCallback as listener. ApplyHeaderRunnable applies a successful page on the UI thread
 * by setting the counters and coupons and calling updateList; errors go to
 * ShowCouponErrorRunnable. Both paths call refreshPanel, which re-enables the refresh that
 * onAddClicked disabled. reloadCoupons starts over from offset zero. It runs on each resume under
 * CouponsActivity, on the first refreshContent, and on a filter change.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.CouponDto;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.fragments.BaseFragment;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidgetListener;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidget;
import com.jalvefen.smartbip.android.util.ViewUtils;
import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.List;

public class CouponsFragment extends BaseFragment implements PromoWidgetListener {

	protected final CouponApi couponService = AppRegistry.getSession().getCouponApi();

	DtoListAdapter<Coupon, CouponDto> adapter;

	/**
	 * These counters come from the last page header, and usedCoupons plus expiredCoupons is the
	 * next fetch offset. For example, header offset 20 with page size 10 makes the next fetch
	 * start at 30.
	 */
	int totalCoupons;
	int usedCoupons;
	int expiredCoupons;

	List<Coupon> coupons;

	/**
	 * The filter is sent with each fetch; the filter listeners set it to "current" or "used"
	 * before reloading.
	 */
	String filter = "current";

	private boolean firstLoad = true;
	private PromoWidget panel;
	private View footerView;
	// The service holds its listener only weakly, so the screen keeps the pending one.
	CouponsCallback callback;

	/**
	 * reload the coupon list
	 */
	final void reloadCoupons() {
		// Clearing the adapter and zeroing the counters first makes the next fetch start at offset
		// 0 with an empty list.
		adapter.clear();
		totalCoupons = 0;
		expiredCoupons = 0;
		usedCoupons = 0;
		adapter.notifyDataSetChanged();

		fetchCoupons();
	}

	/**
	 * the fetch service
	 */
	final void fetchCoupons() {
		// The fragment must be attached, since getActivity() supplies the dialog's context.
		final ProgressDialog pgDialog = ProgressDialog.show(this.getActivity(), "", getString(StringResourceIds.please_wait));
		callback = new CouponsCallback(this, pgDialog);

		final LoadCouponsRunnable serviceUse = new LoadCouponsRunnable(this, callback);
		final Thread serviceThread = new Thread(serviceUse);
		serviceThread.start();
	}

	final void updateList() {
		// Rows are appended rather than replaced, so pages accumulate until reloadCoupons clears
		// the adapter.
		for (final Coupon coupon : coupons) {
			adapter.add(new CouponDto(coupon, false));
		}
		adapter.notifyDataSetChanged();
		// For example, with totalCoupons 10 the footer button is visible while fewer than 10 items are loaded.
		ViewUtils.setVisible(footerView, ViewIds.footer_listview_button, adapter.getCount() < totalCoupons);
	}

	@Override
	public void onAddClicked(final View view) {
		// Refresh stays disabled until a result runnable calls refreshPanel.
		panel.setRefreshEnabled(false);
		reloadCoupons();
	}

	@Override
	public void refreshContent() {
		// Coupons load only on the first call; later calls keep the current list.
		if (firstLoad) {
			reloadCoupons();
			firstLoad = false;
		}
	}

	public void refreshPanel() {
		// The reset is skipped while no panel is attached.
		if (panel != null) {
			panel.reset();
			panel.setRefreshEnabled(true);
		}
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter = new DtoListAdapter<Coupon, CouponDto>(getActivity());
		final ListView listview = (ListView) getView().findViewById(ViewIds.coupon_listview);

		final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(Layout.footer_listview, null);
		listview.addFooterView(footerView);
		footerView.setOnClickListener(new CouponsRefreshClickListener(this));

		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new CouponItemClickListener(this));

		// The host must be one of these two activities, because panel is used right after.
		if (getActivity() instanceof CouponsActivity) {
			panel = ((CouponsActivity) getActivity()).getCouponsPanel();
		} else if (getActivity() instanceof ShoppingContainerActivity) {
			panel = ((ShoppingContainerActivity) getActivity()).getBottomBar();
		}
		panel.attach(listview, this);

		// Inside ShoppingContainerActivity the use and filter controls are hidden; under any other
		// host they are shown and wired up.
		if (getActivity() instanceof ShoppingContainerActivity) {
			getView().findViewById(ViewIds.coupon_use_layout).setVisibility(View.GONE);
			getView().findViewById(ViewIds.coupons_filters_layout).setVisibility(View.GONE);
		} else {
			getView().findViewById(ViewIds.coupon_use_layout).setVisibility(View.VISIBLE);
			getView().findViewById(ViewIds.coupons_filters_layout).setVisibility(View.VISIBLE);
			getView().findViewById(ViewIds.coupon_use_button).setOnClickListener(new StartScannerListener(this));

			getView().findViewById(ViewIds.coupons_filters_new_button).setOnClickListener(new CurrentFilterListener(this));
			getView().findViewById(ViewIds.coupons_filters_used_button).setOnClickListener(new UsedFilterListener(this));
		}

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(Layout.coupons_fragment, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only under CouponsActivity does each resume reload; inside ShoppingContainerActivity
		// loading goes through refreshContent.
		if (getActivity() instanceof CouponsActivity) {
			reloadCoupons();
		}
	}

	@Override
	public void onContentResume() {
		final ActionBar bar = ((ActionBar) getActivity().findViewById(ViewIds.actionbar));
		bar.clearLeftButton();
		bar.clearRightButton();
	}
}
