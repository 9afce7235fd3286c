/*
 * Edits one shopping-list item: its quantity, its free-text description and, for branded products,
 * a brand badge. onCreate takes the item from the intent extra or makes a new one with quantity 1,
 * binds the views, fills them and sets up the description input. refreshBrand compares the entered
 * text with the stored description and either keeps the brand or clears it and fetches suggestions
 * on a new thread. showSuggestions lays those out in wrapping rows, and confirming copies the
 * fields into the item and returns it under the same extra key.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AnimationIds;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.models.smartlist.Suggestion;
import com.jalvefen.smartbip.android.models.smartlist.Suggestion.SuggestionType;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.SuggestionView;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.BrandResources;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;
import java.util.UUID;

public class SmartlistItemDetailActivity extends Activity {

	/**
	 * The item being edited. onCreate replaces it with the passed or new item, and returnResult
	 * sends it back in the result intent.
	 */
	protected SmartlistItem item;
	protected final SmartlistManager smartlistService = AppRegistry.getSession().getSmartlistManager();

	/**
	 * Built in the constructor, so this SuggestionCallback already exists before onCreate runs.
	 */
	final LoggingCallListener callback;
	ScrollView suggestionScroll;
	EditText descriptionEdit;
	ImageView brandBadge;

	public SmartlistItemDetailActivity() {
		callback = new SuggestionCallback(this);

	}

	/**
	 * If the item has no suggestion type, or its description differs from code, its type, brand
	 * and description are cleared and new suggestions are fetched for code. Otherwise the badge
	 * follows the stored brand and the suggestions are hidden. Example: an item with a type and
	 * description "milk" keeps its badge while code is "milk", but "milks" clears it.
	 */
	void refreshBrand(String code) {
		if ((item.getType() == null) || (!item.getDescription().equals(code))) {

			brandBadge.setVisibility(View.GONE);
			item.setType((SuggestionType) null);
			item.setBrand(null);
			// With the type now null, every later call takes this branch until a type is set
			// again.
			item.setDescription(null);
			fetchSuggestions(code);

		}
		else {

			// A null or empty brand hides the badge and loads no drawable.
			if ((item.getBrand() != null) && (item.getBrand().length() > 0)) {
				brandBadge.setVisibility(View.VISIBLE);
				brandBadge.setImageResource(BrandResources.getBrandDrawable(item.getBrand(), this));
			}
			else {
				brandBadge.setVisibility(View.GONE);
			}

			// INVISIBLE hides the scroll but keeps its space in the layout.
			suggestionScroll.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Rebuilds the suggestion area from list. Views go left to right, and a new row starts when
	 * the next view would reach the scroll's measured width. An empty list still resizes the area
	 * and leaves it empty.
	 */
	void showSuggestions(List<Suggestion> list) {
		suggestionScroll.fullScroll(ScrollView.FOCUS_UP);
		// Hidden while it is rebuilt; resizeSuggestionScroll makes it visible again.
		suggestionScroll.setVisibility(View.INVISIBLE);

		RelativeLayout layout = (RelativeLayout) findViewById(ViewIds.shoplist_detail_suggestions_layout);
		layout.removeAllViews();

		resizeSuggestionScroll();

		// Ids start at 1 so each view can anchor on the one before it as lastId - 1; the first
		// view's anchor, 0, matches none of them.
		int lastId = 0;
		int totalW = 0;
		for (Suggestion current : list) {

			SuggestionView suggestion = new SuggestionView(this, current, new SuggestionSelectionListener(this));
			lastId++;
			suggestion.setId(lastId);

			int suggestionW = suggestion.getPredictionWidth();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Example: with a scroll 480 wide and a row already 300 wide, a 150-wide view joins
			// the row (450 < 480). A 200-wide view instead goes below the previous one at the left
			// edge and starts a new row 200 wide.
			if (totalW + suggestionW < suggestionScroll.getMeasuredWidth()) {

				params.addRule(RelativeLayout.RIGHT_OF, lastId - 1);
				params.addRule(RelativeLayout.ALIGN_BOTTOM, lastId - 1);

				totalW += suggestionW;
			}
			else {
				params.addRule(RelativeLayout.BELOW, lastId - 1);
				// -1 is the value RelativeLayout uses for "true" in its boolean rules.
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);

				totalW = suggestionW;
			}

			layout.addView(suggestion, params);
			// Each suggestion plays the balloon animation as it is added.
			suggestion.startAnimation(AnimationUtils.loadAnimation(this, AnimationIds.balloon_animation));

		}

	}

	/**
	 * The action bar may be missing from the layout, so the back button is set up only when it is
	 * found.
	 */
	private void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(ViewIds.actionbar);
		if (ab != null) {
			ab.setLeftTransparentImageButton(DrawableResources.ic_actionbar_slide_back, new CloseActivityListener(this));
		}
	}

	/**
	 * Each call starts a new thread for the suggestion query, so the query does not run on the UI
	 * thread.
	 */
	private void fetchSuggestions(String code) {

		Thread thread = new Thread(new SuggestionQueryTask(this, code));
		thread.start();
	}

	/**
	 * A branded item gets its badge shown and its description field disabled, with focus and the
	 * keyboard removed.
	 */
	private void populateFields() {

		ViewUtils.setText(this, ViewIds.shoplist_detail_description_edittext, item.getDescription());
		ViewUtils.setText(this, ViewIds.shoplist_detail_amount_textview, Integer.toString(item.getAmount()));
		if (item.isBrandedProduct()) {
			brandBadge.setVisibility(View.VISIBLE);
			brandBadge.setImageResource(BrandResources.getBrandDrawable(item.getBrand(), this));
			descriptionEdit.setEnabled(false);
			descriptionEdit.clearFocus();
			hideKeyboard();
		}

	}

	/**
	 * Sizes the suggestion scroll to fill from below the quantity row to the bottom of the root,
	 * with BOTTOM gravity. h = root − qty height − 4 − qty top − bar; with root 800, qty top 100,
	 * qty height 60 and bar 50 this gives 586. If the result is under 160, the qty height and the
	 * 4 are dropped: root 360 gives 146, so it becomes 360 − 100 − 50 = 210. It reads measured
	 * sizes, so it needs a finished layout.
	 */
	private void resizeSuggestionScroll() {
		suggestionScroll.setVisibility(View.VISIBLE);
		FrameLayout rootLayout = (FrameLayout) findViewById(ViewIds.shoplist_detail_root_framelayout);
		ActionBar ab = (ActionBar) findViewById(ViewIds.actionbar);
		LinearLayout qtyLayout = (LinearLayout) findViewById(ViewIds.shoplist_detail_qty_layout);
		int h = rootLayout.getMeasuredHeight() - qtyLayout.getMeasuredHeight() - 4 - qtyLayout.getTop() - ab.getMeasuredHeight();
		if (h < 160) {
			h = rootLayout.getMeasuredHeight() - qtyLayout.getTop() - ab.getMeasuredHeight();
		}

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
		params.gravity = Gravity.BOTTOM;
		suggestionScroll.setLayoutParams(params);
	}

	/**
	 * Copies the screen into the item: a fresh UUID code if it has none, the description text, the
	 * displayed amount and the current list id from preferences. The amount view is set from an
	 * int by populateFields and by the plus and minus handlers.
	 */
	private void saveItem() {
		TextView amount = (TextView) findViewById(ViewIds.shoplist_detail_amount_textview);
		if (item.getCode() == null) {
			item.setCode(UUID.randomUUID().toString());
		}
		item.setDescription(descriptionEdit.getText().toString());
		item.setAmount(Integer.parseInt(amount.getText().toString()));
		item.setListId(SmartBipApplication.getPreferences().getSmartlistId());

	}

	/**
	 * A null or empty description shows an error and keeps the screen open. Otherwise the item
	 * goes back under "EXTRA_SHOPLISTITEM", the key onCreate reads, with RESULT_OK.
	 */
	private void returnResult() {
		if ((item.getDescription() == null) || (item.getDescription().length() == 0)) {
			DialogHelper.showHelpDialog((Activity) this, getString(StringResourceIds.smartlist_error_product),
					(DialogInterface.OnClickListener) null);
		}
		else {
			Intent intent = new Intent();
			intent.putExtra("EXTRA_SHOPLISTITEM", item);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(descriptionEdit.getWindowToken(), 0);
	}

	/**
	 * Queues LayoutWatcherTask on the root view so it runs later on the UI thread, not inside
	 * onCreate. Only non-branded items get focus and the text watcher, to match the field disabled
	 * in populateFields.
	 */
	protected void setupDescriptionInput() {
		View rootView = findViewById(ViewIds.shoplist_detail_root_framelayout);
		rootView.post(new LayoutWatcherTask(this, rootView));
		if (!item.isBrandedProduct()) {
			descriptionEdit.requestFocus();
			descriptionEdit.addTextChangedListener(new DescriptionTextWatcher(this));
		}
	}

	/**
	 * onClick listener for confirm button.
	 */
	public void onConfirmButtonClick(View v) {
		// saveItem must run first because returnResult checks the description it copies into the
		// item.
		saveItem();

		returnResult();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.smartlist_item_detail_activity);

		// Without the extra, a new item with quantity 1 is made and the delete button is hidden;
		// with the extra, the passed item is edited and delete is shown.
		Bundle extras = getIntent().getExtras();
		if (extras == null || !extras.containsKey("EXTRA_SHOPLISTITEM")) {
			item = new SmartlistItem();
			item.setAmount(1);
			ViewUtils.setVisible(this, ViewIds.shoplist_delete_button, false);
		}
		else {
			item = (SmartlistItem) extras.getSerializable("EXTRA_SHOPLISTITEM");
			ViewUtils.setVisible(this, ViewIds.shoplist_delete_button, true);
		}

		setupActionBar();
		descriptionEdit = (EditText) findViewById(ViewIds.shoplist_detail_description_edittext);
		suggestionScroll = (ScrollView) findViewById(ViewIds.shoplist_detail_scrollview_layout);
		brandBadge = (ImageView) findViewById(ViewIds.shoplist_detail_brand_badge_imageview);
		// The views must be bound before populateFields and setupDescriptionInput, which use
		// descriptionEdit and brandBadge.
		populateFields();
		setupDescriptionInput();

	}

	/**
	 * onClick listener for delete button
	 */
	public void onDeleteButtonClick(View v) {

		// The delete happens in ConfirmOkListener, and only after the user confirms.
		DialogHelper.showConfirmDialog(this, getString(StringResourceIds.shoplist_confirm_delete), getString(StringResourceIds.yes_delete), getString(StringResourceIds.no_keep), new ConfirmOkListener(this));

	}

	/**
	 * onClick listener for minus button.
	 */
	public void onMinusButtonClick(View v) {
		// The quantity stays in 1 to 99, since minus stops at 1 and plus at 99. The text view is
		// updated only when the value changes.
		if (item.getAmount() > 1) {
			item.setAmount(item.getAmount() - 1);

			TextView amount = (TextView) findViewById(ViewIds.shoplist_detail_amount_textview);
			amount.setText(Integer.toString(item.getAmount()));

		}
	}

	@Override
	protected void onPause() {
		hideKeyboard();
		super.onPause();
	}

	/**
	 * onClick listener for plus button
	 */
	public void onPlusButtonClick(View v) {
		// The upper limit of 99 matches the lower limit of 1 in onMinusButtonClick.
		if (item.getAmount() < 99) {
			item.setAmount(item.getAmount() + 1);

			TextView amount = (TextView) findViewById(ViewIds.shoplist_detail_amount_textview);
			amount.setText(Integer.toString(item.getAmount()));

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.sendScreenView(this, getString(StringResourceIds.ga_screen_shoplist_item_detail));
	}
}
