/*
 * Opens the detail screen for a tapped promo. It takes the Promo from the clicked PromoDto and
 * puts it in a Bundle under "Extra_Promo", the key PromoDetailFragment reads. It then asks the
 * activity factory for a PromoDetailFragment with those arguments and hands it to the
 * HomeSlidingMenuActivity host to show.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.dto.PromoDto;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class PromoItemClickListener implements DtoClickListener {
	final PromoFragment fragment;
	
	PromoItemClickListener(PromoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AbstractDto<?> dto,
			DtoListAdapter<?, ?> listAdapter, View v) {

		// The cast assumes the adapter holds only PromoDto rows, as PromoFragment's adapter does.
		PromoDto item = (PromoDto) dto;
		
		Promo promo = item.getItem();

		// show promo detail
		Bundle args = new Bundle();
		args.putSerializable("Extra_Promo", promo);
		HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) fragment.getActivity();
		
		// main menu activity
		activity.showFragment(AppRegistry
		        .getActivityFactory().createFragment(ActivityType.PromoDetailFragment, args),
				2);
	}

}
