/*
 * Custom action bar that inflates its layout once, in each constructor, and keeps a left slot, a
 * right slot and a sub-header frame. Each set method clears a slot, adds one new image or text
 * button and sets the slot's disabled flag. That flag decides whether the slot measures square.
 * The text and typeface setters only change a slot whose first child is already a Button, so they
 * take effect only after a text button has been placed. reset and the clear methods remove the
 * buttons.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.AttrResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class ActionBar extends LinearLayout {

    protected static final String tag = ActionBar.class.getSimpleName();
    /**
     * Kept so the setters can build new buttons after construction.
     */
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * The left and right slots and the sub-header frame are all found by id in inflateViews, so
     * they are null until it has run.
     */
    protected ActionBarButtonLayout leftButtonLayout;
    protected ActionBarButtonLayout rightButtonLayout;
    protected FrameLayout subHeaderFrame;

    public ActionBar(Context context) {
	super(context);
	this.context = context;
	inflateViews();
    }

    public ActionBar(Context context, AttributeSet attrs) {
	super(context, attrs);
	this.context = context;
	inflateViews();
    }

    /**
     * Fills the slot with a styled image button. setDisabled(false) makes the slot reuse its
     * height spec as its width spec, which gives a square icon slot.
     */
    private void setImageButton(int resourceId, OnClickListener listener,
	    ActionBarButtonLayout layout) {
	ImageButton button = new ImageButton(this.context, null,
		AttrResources.imageButtonActionBarStyle);
	button.setImageResource(resourceId);
	button.setOnClickListener(listener);
	layout.setDisabled(false);
	layout.removeAllViews();
	layout.addView(button, new LinearLayout.LayoutParams(
		FrameLayout.LayoutParams.MATCH_PARENT,
		FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Does nothing if the slot is empty or holds an ImageButton.
     */
    private void setButtonTypeface(Typeface type,
	    ActionBarButtonLayout layout) {
	if (layout.getChildCount() > 0
		&& layout.getChildAt(0) instanceof Button) {
	    ((Button) layout.getChildAt(0)).setTypeface(type);
	}
    }

    private void clearLayout(ActionBarButtonLayout layout) {
	layout.removeAllViews();
    }

    /**
     * Text buttons wrap their width, so the slot is marked disabled and keeps its own width spec
     * instead of being squared to the height.
     */
    private void setTextButton(String text, OnClickListener listener,
	    ActionBarButtonLayout layout) {
	Button button = new Button(this.context, null,
		AttrResources.buttonActionBarStyle);
	button.setText(text);
	button.setOnClickListener(listener);
	layout.removeAllViews();
	layout.setDisabled(true);
	layout.addView(button, new LinearLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT,
		FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void setButtonText(String text, ActionBarButtonLayout layout) {
	if (layout.getChildCount() > 0
		&& layout.getChildAt(0) instanceof Button) {
	    ((Button) layout.getChildAt(0)).setText(text);
	}
    }

    /**
     * Same as setImageButton, but the background is transparent, so only the image draws.
     */
    private void setTransparentImageButton(int imageResId,
	    OnClickListener listener, ActionBarButtonLayout layout) {
	ImageButton button = new ImageButton(this.context, null,
		AttrResources.imageButtonActionBarStyle);
	button.setBackgroundResource(android.R.color.transparent);
	button.setImageResource(imageResId);
	button.setOnClickListener(listener);
	layout.setDisabled(false);
	layout.removeAllViews();
	layout.addView(button, new LinearLayout.LayoutParams(
		FrameLayout.LayoutParams.MATCH_PARENT,
		FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called from both constructors. If these ids name other view types, the casts fail with
     * ClassCastException.
     */
    public void inflateViews() {
	this.inflater = (LayoutInflater) this.context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View actionbar_root_layout = this.inflater.inflate(
		Layout.actionbar, null);

	// The inflate call used no root, so XML layout params on that view are not applied; full width
	// and wrapped height are set here instead.
	addView(
		actionbar_root_layout.findViewById(ViewIds.actionbar_layout),
		new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT));

	this.leftButtonLayout = ((ActionBarButtonLayout) actionbar_root_layout
		.findViewById(ViewIds.actionbar_button_left_layout));
	this.rightButtonLayout = ((ActionBarButtonLayout) actionbar_root_layout
		.findViewById(ViewIds.actionbar_button_right_layout));

	subHeaderFrame = (FrameLayout) actionbar_root_layout
		.findViewById(ViewIds.actionbar_sub_header_frame_layout);

    }

    public void setLeftImageButton(int resourceId, OnClickListener listener) {
	setImageButton(resourceId, listener, this.leftButtonLayout);
    }

    /**
     * Makes the sub-header frame visible and sets its image. The first listener goes on the left
     * sub-header button and the last on the right. Nothing in this class hides the frame again.
     */
    public void setSubHeader(OnClickListener stringResScannerListener,
	    int resourceId, OnClickListener qrcodeListener) {

	subHeaderFrame.setVisibility(View.VISIBLE);

	ImageView imageView = (ImageView) ViewUtils.findView(subHeaderFrame,
		ViewIds.actionbar_sub_header_imageview);
	imageView.setImageResource(resourceId);

	View headerBack = subHeaderFrame
		.findViewById(ViewIds.actionbar_sub_header_left_button);
	headerBack.setOnClickListener(stringResScannerListener);

	View headerCart = subHeaderFrame
		.findViewById(ViewIds.actionbar_sub_header_right_button);
	headerCart.setOnClickListener(qrcodeListener);
    }

    public void setLeftTextButton(String text, OnClickListener listener) {
	setTextButton(text, listener, this.leftButtonLayout);
    }

    /**
     * Only removes views; the slot's disabled flag keeps whatever the last setter gave it.
     */
    public void clearLeftButton() {
	clearLayout(this.leftButtonLayout);
    }

    public void setRightTextButton(String text, OnClickListener listener) {
	setTextButton(text, listener, this.rightButtonLayout);
    }

    public void setRightImageButton(int resourceId, OnClickListener listener) {
	setImageButton(resourceId, listener, this.rightButtonLayout);
    }

    public void clearRightButton() {
	clearLayout(this.rightButtonLayout);
    }

    /**
     * Empties both button slots, so a screen that sets no buttons shows none left by the previous
     * one.
     */
    public void reset() {
	clearLeftButton();
	clearRightButton();
    }

    /**
     * Same as setLeftImageButton, except that the image has a transparent background.
     */
    public void setLeftTransparentImageButton(int imageResId,
	    OnClickListener listener) {
	setTransparentImageButton(imageResId, listener, this.leftButtonLayout);
    }

    /**
     * Relabels an existing text button only; see setButtonText.
     */
    public void setLeftButtonText(String text) {
	setButtonText(text, this.leftButtonLayout);
    }

    public void setRightButtonText(String text) {
	setButtonText(text, this.rightButtonLayout);
    }

    /**
     * Same rule as the text setter: only a Button child is affected.
     */
    public void setTypefaceLeftButtonText(Typeface type) {
	setButtonTypeface(type, this.leftButtonLayout);
    }

    public void setTypefaceRightButtonText(Typeface type) {
	setButtonTypeface(type, this.rightButtonLayout);
    }
}
