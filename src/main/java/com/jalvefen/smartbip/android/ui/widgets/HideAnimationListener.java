/*
 * Animation listener that acts only when a hide animation ends. It makes the container invisible,
 * so it keeps its layout space, unlike GONE. It also makes the container non-clickable, so the
 * hidden area stops taking taps.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	
	final InfoBoxFooter footer;
	final ViewGroup container;
	
	HideAnimationListener(InfoBoxFooter footer, ViewGroup container) {
		this.footer = footer;
		this.container = container;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		container.setVisibility(View.INVISIBLE);
		container.setClickable(false);
	}
}
