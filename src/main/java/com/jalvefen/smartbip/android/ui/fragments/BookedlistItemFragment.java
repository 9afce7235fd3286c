/*
 * Lets the user add, edit or delete one item of a booked list. The arguments carry the list, the
 * item and a scanner flag; with no item the screen offers an editable name field and a suggestions
 * list, with one it shows price, units, quantity and image. onViewCreated wires listener classes
 * that each keep this fragment and call back into it. Product results from suggestionsCallback
 * reach loadSuggestions through AdapterRefreshRunnable on the UI thread. saveItem and deleteItem
 * show a progress dialog and send the request from a new thread; on success itemCallback closes
 * the dialog and returns to the list screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.BookedlistItemSuggestionDto;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.squareup.picasso.Picasso;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

public class BookedlistItemFragment extends Fragment {
  static final String TAG = BookedlistItemFragment.class.getSimpleName();
  private Picasso picasso;
  protected final BookedlistModule bookedlistService = AppRegistry.getSession().getBookedlistModule();
  protected final ProductListView configRepository = AppRegistry.getSession().getProductListView();
  protected final ShopService shopRepository = AppRegistry.getSession().getShopService();
  BookedlistItem item;
  Bookedlist bookedlist;
  /**
   * True only when the arguments carried an item with Extra_From_Scanner false; SaveItemRunnable
   * then updates instead of adding, and the delete button shows.
   */
  boolean fromScanner;
  boolean loading;
  EditText nameEditText;
  private ImageButton cancelEditButton;
  private ListView suggestionsListView;
  /**
   * Set by saveItem and deleteItem; ItemCallbackUiRunnable dismisses it.
   */
  ProgressDialog progressDialog;
  DtoListAdapter<BookedlistItem, BookedlistItemSuggestionDto> suggestionsAdapter;

  /**
   * One callback instance of each kind serves every request this fragment makes.
   */
  final LoggingCallListener suggestionsCallback = new SuggestionsCallback(this);
  final LoggingCallListener itemCallback = new ItemCallback(this);

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(Layout.bookedlist_item_fragment, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    hideKeyboard();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.getActivity() instanceof HomeSlidingMenuActivity) {
      HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) this.getActivity();
      activity.getSlidingMenu().showContent();
    }
    // The keyboard comes up only for a new entry, where the name field is used.
    if (this.item == null) {
      showKeyboard();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    picasso = PicassoProvider.createPicasso(getActivity());
    // The item is read only when both keys are present; otherwise item stays null and the screen
    // acts as a new entry.
    if (this.getArguments() != null && this.getArguments().containsKey("Extra_Bookedlist_Item") && this.getArguments().containsKey("Extra_From_Scanner")) {
      this.item = (BookedlistItem) this.getArguments().getSerializable("Extra_Bookedlist_Item");
      // Example: BookedlistFragment sends true for a newly scanned item, giving false here and an
      // add; it sends false for a listed item, giving true and an update.
      this.fromScanner = this.item != null && !this.getArguments().getBoolean("Extra_From_Scanner");
    }
    if (this.getArguments() != null && this.getArguments().containsKey("Extra_Bookedlist")) {
      this.bookedlist = (Bookedlist) this.getArguments().getSerializable("Extra_Bookedlist");
    }
    final String title;
    // The add title embeds the list title, so bookedlist must be present.
    if (this.item == null) {
      title = String.format(getString(StringResourceIds.booked_list_add_item_title), bookedlist.getTitle());
    } else {
      title = getString(StringResourceIds.booked_list_detail_item_title);
    }
    ViewUtils.setText(view, ViewIds.bookedlist_item_title_textview, title);
    ViewUtils.setVisible(view, ViewIds.bookedlist_item_delete_button, fromScanner);
    ViewUtils.setOnClickListener(view, ViewIds.bookedlist_item_delete_button, new DeleteItemClickListener(this));
    ViewUtils.setOnClickListener(view, ViewIds.bookedlist_item_confirm_button, new ForwardClickListener(this));
    // modifica del prodotto
    cancelEditButton = (ImageButton) view.findViewById(ViewIds.bookedlist_item_cancel_edit_button);
    cancelEditButton.setOnClickListener(new ClearSelectionClickListener(this));
    nameEditText = ((EditText) view.findViewById(ViewIds.bookedlist_item_title_edittext));
    suggestionsAdapter = new DtoListAdapter<BookedlistItem, BookedlistItemSuggestionDto>(getActivity());
    suggestionsAdapter.setClickListener(new BookedlistItemSelectListener(this));
    suggestionsListView = (ListView) view.findViewById(ViewIds.bookedlist_suggestion_listview);
    suggestionsListView.setAdapter(suggestionsAdapter);
    nameEditText.addTextChangedListener(new ShopSearchWatcher(this));
    ViewUtils.setOnClickListener(view, ViewIds.bookedlist_item_plus_button, new IncrementClickListener(this));
    ViewUtils.setOnClickListener(view, ViewIds.bookedlist_item_minus_button, new DecrementClickListener(this));
    // setLoading runs before updateView because updateView reads loading to show the cancel-edit
    // button.
    setLoading(item != null);
    updateView();
    // With an item, updateView has just shown that button, so it is hidden again here; this must
    // follow updateView.
    if (item != null) {
      ViewUtils.setVisible(view, ViewIds.bookedlist_item_cancel_edit_button, false);
    }
    ViewUtils.setOnClickListener(view, ViewIds.bookedlist_radiobutton_pz, new CancelEditClickListener(this, view));
    ViewUtils.setOnClickListener(view, ViewIds.bookedlist_radiobutton_kg, new ConfirmEditClickListener(this, view));
  }

  /**
   * Loading hides the suggestions, disables the name field and shows the footer; false reverses
   * all three.
   */
  public void setLoading(boolean loading) {
    this.loading = loading;
    ViewUtils.setVisible(getActivity(), ViewIds.bookedlist_item_footer_layout, loading);
    this.suggestionsListView.setVisibility(loading ? View.GONE : View.VISIBLE);
    this.nameEditText.setEnabled(!loading);
  }

  /**
   * A null item blanks the text fields, shows quantity 0 and hides the radio group.
   */
  final void updateView() {
    this.nameEditText.setText(this.item == null ? "" : this.item.getDescriptionShort());
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_item_price_textview, this.item == null ? "" : CurrencyFormatter.formatEuro(getActivity(), this.item.getPrice()));
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_item_um_price_textview, this.item == null ? "" : "al " + this.item.getUm().name());
    ViewUtils.setVisible(getActivity(), ViewIds.bookedlist_item_cancel_edit_button, this.loading);
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_item_qty_textview, String.valueOf(this.item == null ? 0 : this.item.getAmount()));
    // items without an image get a placeholder picture
    String cc = "error";
    if (this.item != null) {
      if (this.item.getImageUrl().length() == 0) {
        cc = "http://lorempixel.com/100/100/food/";
      } else {
        // A non-empty image path is appended to the value from configRepository.getSortOrder().
        cc = configRepository.getSortOrder() + this.item.getImageUrl();
      }
    }
    picasso.load(cc).placeholder(DrawableResources.placeholder).into((ImageView) (getActivity().findViewById(ViewIds.bookedlist_item_imageview)));
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_item_um_qty_textview, this.item == null ? "" : (item.getAmountUm() == null ? "" : item.getAmountUm().name()));
    // Example: average weight 0.5 with units A and B reads "0.5 A al B"; a zero weight leaves it
    // blank, and a non-zero one needs getAmountUm non-null.
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_item_average_textview, this.item == null ? "" : (this.item.getAverageWeight() == 0 ? "" : String.valueOf(this.item.getAverageWeight()) + " " + this.item.getUm().name() + " al " + this.item.getAmountUm().name()));
    // The radio group is shown only for items of type FOURTH.
    ViewUtils.setVisible(getActivity(), ViewIds.radiogroup, this.item == null ? false : this.item.getType() == BookedlistItem.Type.FOURTH);
  }

  /**
   * Called from onPause so the soft keyboard does not outlive the screen.
   */
  final void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(this.nameEditText.getWindowToken(), 0);
  }

  final void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Linear scan by id through equals; bookedlist.getItems() must be non-null here.
   */
  private boolean isInBookedlist(BookedlistItem item) {
    for (BookedlistItem iBookedListitem : this.bookedlist.getItems()) {
      if (iBookedListitem.getId().equals(item.getId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Runs through AdapterRefreshRunnable on the UI thread. Suggestions already in the list are
   * dropped: with items X, Y, Z and Y already listed, X and Z are shown; a null result leaves the
   * list empty.
   */
  void loadSuggestions(List<BookedlistItem> items) {
    this.suggestionsAdapter.clear();
    if (items != null) {
      for (BookedlistItem iItem : items) {
        if (!isInBookedlist(iItem)) {
          this.suggestionsAdapter.add(new BookedlistItemSuggestionDto(iItem, picasso));
        }
      }
    }
    this.suggestionsAdapter.notifyDataSetChanged();
  }

  /**
   * The dialog is kept in progressDialog so ItemCallbackUiRunnable can dismiss it after the
   * request on the new thread finishes.
   */
  final void saveItem() {
    this.progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
    new Thread(new SaveItemRunnable(this)).start();
  }

  final void deleteItem() {
    this.progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
    new Thread(new DeleteItemRunnable(this)).start();
  }

  /**
   * The new amount must be strictly between 0 and 99: amount 98 with delta +1 gives 99 and is
   * ignored, amount 1 with delta -1 gives 0 and is ignored.
   */
  void changeQuantity(int delta) {
    if (this.item != null) {
      int current = this.item.getAmount();
      if (current + delta < 99 && current + delta > 0) {
        this.item.setAmount(this.item.getAmount() + delta);
        ViewUtils.setText(getActivity(), ViewIds.bookedlist_item_qty_textview, String.valueOf(this.item.getAmount()));
      }
    }
  }
}
