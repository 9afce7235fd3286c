/*
 * Balloon view for one smartlist suggestion. The constructor inflates the balloon layout and shows
 * the description. It uses a brand-specific background when a brand is set, and sends taps on the
 * text to the SuggestionSelectListener through a SuggestionClickListener. getPredictionWidth
 * estimates the text view's width from its margins, padding and measured text, without needing a
 * layout pass.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.smartlist.Suggestion;
import com.jalvefen.smartbip.android.util.BrandResources;

public class SuggestionView extends LinearLayout {
	protected Suggestion suggestion;
	protected LayoutInflater inflater;
	protected TextView descriptionView;
	protected SuggestionSelectListener listener;
	protected Context context;

	public SuggestionView(Context ctx, Suggestion suggestion, SuggestionSelectListener listener) {
		super(ctx);
		this.context = ctx;
		this.suggestion = suggestion;
		this.listener = listener;
		initView();
	}

	public void initView() {
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(Layout.balloon_suggestion, null);
		this.addView(v.findViewById(ViewIds.root_layout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		this.descriptionView = (TextView) v.findViewById(ViewIds.suggestion_description_textview);
		this.descriptionView.setText(this.suggestion.getDescription());
		// With a null or empty brand, the layout's default background stays.
		if (this.suggestion.getBrand() != null && this.suggestion.getBrand().length() > 0) {
			int balloonImageResId = BrandResources.getBalloonDrawable(this.suggestion.getBrand(), this.context);
			this.descriptionView.setBackgroundResource(balloonImageResId);
		}

		// Only the description text is clickable, not the whole balloon.
		this.descriptionView.setOnClickListener(new SuggestionClickListener(this));
	}

	/**
	 * Works before layout because it measures the text with the view's paint. Example: margins 8
	 * and 8, padding 12 and 12, text 100.4 px gives 140.4, truncated to 140.
	 */
	public int getPredictionWidth() {
		// LayoutParams here is LinearLayout.LayoutParams; the cast throws if the text view's
		// parent gives it another kind.
		final LinearLayout.LayoutParams lp = (LayoutParams) this.descriptionView.getLayoutParams();
		float preW = 0;
		preW += lp.leftMargin;
		preW += this.descriptionView.getPaddingLeft();
		preW += this.descriptionView.getPaint().measureText(this.suggestion.getDescription());
		preW += this.descriptionView.getPaddingRight();
		preW += lp.rightMargin;
		return (int) preW;
	}
}
