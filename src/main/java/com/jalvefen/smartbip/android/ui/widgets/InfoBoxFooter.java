/*
 * Basket footer that shows the basket counters text and a disclosure button that toggles a
 * discount panel. showDiscount rotates the button, slides the panel up into view and schedules a
 * FooterHideRunnable after 3 seconds. hideDiscount rotates the button back and slides the panel
 * down, and a HideAnimationListener gets the panel. cancelHideCallbacks drops whatever is still
 * scheduled on the handler.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.AnimationIds;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class InfoBoxFooter extends LinearLayout {
	final private Context context;
	
	public InfoBoxFooter(Context context) {
		super(context);
		this.context = context;
		setupViews();
	}

	public InfoBoxFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	/**
	 * Created on the first showDiscount and bound to that thread's looper; stays null until then.
	 */
	Handler handler;

 	final void showDiscount() {
 		Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.rotate_button_footer_show);
		// Fill-after keeps the button in its rotated end position once the animation finishes.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setFillEnabled(true);
		
		View v = ViewUtils.findView(this, ViewIds.footer_disclosure_button);
		v.startAnimation(rotateAnimation);
		
		View discountLayout = ViewUtils.findView(this, ViewIds.basket_discount_layout);
		if (discountLayout != null) {
			// Starts one panel height below its final place and slides up to it over 200 ms.
			TranslateAnimation anim = new TranslateAnimation(0, 0, discountLayout.getHeight(), 0);
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.setDuration(200);
			anim.setFillAfter(true);
			// The panel is made visible and clickable before the animation, so it can be tapped
			// while sliding in.
			discountLayout.setClickable(true);
			discountLayout.setVisibility(View.VISIBLE);
			discountLayout.startAnimation(anim);
			
			if (handler == null) {
				handler = new Handler();
			}
			
			// Each call posts another delayed hide and keeps earlier ones, so two calls within 3
			// seconds leave two hides pending.
			handler.postDelayed(new FooterHideRunnable(this), 3000);
		}
	}

	final void hideDiscount() {
		Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.rotate_button_footer_hide);

		rotateAnimation.setFillAfter(true);
		rotateAnimation.setFillEnabled(true);
		
		View v = ViewUtils.findView(this, ViewIds.footer_disclosure_button);
		v.startAnimation(rotateAnimation);
		
		ViewGroup discountLayout = (ViewGroup) ViewUtils.findView(this, ViewIds.basket_discount_layout);
		if (discountLayout != null) {
			// Slides from its place down by its own height; fill-after is off, so the panel
			// returns to its place after the animation unless the listener changes it.
			TranslateAnimation anim = new TranslateAnimation(0, 0, 0, discountLayout.getHeight());
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.setDuration(200);
			anim.setFillAfter(false);
			anim.setAnimationListener(new HideAnimationListener(this, discountLayout));
			discountLayout.startAnimation(anim);
		}
	}

	public void setupViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View actionbar_root_layout = inflater.inflate(Layout.info_box_footer, null);
		addView(actionbar_root_layout.findViewById(ViewIds.root_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// The counters text is read from the session's basket once, when the view is built.
		ViewUtils.setText(actionbar_root_layout, ViewIds.basket_counters_layout, AppRegistry.getSession().getCartHandler().getBasket().getCountersText());
		
		final View button = ViewUtils.findView(this, ViewIds.footer_disclosure_button);
		button.setOnClickListener(new FooterToggleClickListener(this));
	}
	
	/**
	 * Passing null removes every pending callback and message on this handler, including the
	 * delayed hide; before the first showDiscount there is nothing to remove.
	 */
	public void cancelHideCallbacks() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}
