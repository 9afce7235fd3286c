package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.content.request.ShopAdviceRequest;

import it.app3.android.libs.network.AbstractCall;

class ResultRunnable implements Runnable {
	
	ResultRunnable(ProgressCallback owner, AbstractCall call) {
		this.owner = owner;
		this.call = call;
	}

	@Override
	public void run() {
		this.owner.progressDialog.dismiss();
		// The call must be a ShopAdviceRequest. The advice is stored before showRelated() so the
		// redraw uses it.
		this.owner.fragment.advice = ((ShopAdviceRequest) this.call)
				.getAdvice();
		this.owner.fragment.showRelated();
	}

	final ProgressCallback owner;
	final AbstractCall call;
}
