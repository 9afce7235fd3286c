/*
 * Shows one booked list as rows of items with a header, totals and a footer, and sends the user on
 * to the item detail, booking, list detail and scanner screens. The list arrives serialized in the
 * fragment arguments under "Extra_Bookedlist"; onViewCreated reads it, derives editable from its
 * state, wires the listeners and fills the adapter. The listener classes each keep this fragment:
 * they call openItemDetail, openBookFragment and openScanner, and read editable and bookedlist
 * directly. Each navigation puts the current bookedlist in a Bundle, has the activity factory
 * create the target fragment and shows it through HomeSlidingMenuActivity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.BookedlistItemDto;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;
import it.app3.android.libs.domain.adapters.DtoListAdapter;

public class BookedlistFragment extends Fragment {
  protected final BookedlistModule bookedlistRepository = AppRegistry.getSession().getBookedlistModule();
  protected final ShopService shopRepository = AppRegistry.getSession().getShopService();
  protected DtoListAdapter<BookedlistItem, BookedlistItemDto> adapter;
  /**
   * True for NEW or TO_BE_PREPARED lists; it gates the footer, header clicks and row clicks.
   */
  boolean editable;
  Bookedlist bookedlist;

  public static final String TAG = BookedlistFragment.class.getSimpleName();


  public BookedlistFragment() {
  }

  /**
   * Looks up the list's shop by store and retailer ids and passes its retailer id to the scanner;
   * tablets get the landscape scanner activity. Request code 14 is the one onActivityResult
   * accepts.
   */
  final void openScanner() {
    Shop selectedShop = shopRepository.findShop(bookedlist.getStoreId(), bookedlist.getRetailerId());
    Intent intent;
    if (SmartBipApplication.getPreferences().isTablet()) {
      intent = new Intent(this.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.BookedlistScannerLandscape));
    } else {
      intent = new Intent(this.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.BookedlistScanner));
    }
    intent.putExtra("EXTRA_RETAILERID", selectedShop.getRetailerId());
    startActivityForResult(intent, 14);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Anything else, such as a cancelled scan or a result without the item extra, is ignored.
    if (requestCode == 14 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("EXTRA_SCANNERRESULT_BOOKEDLISTITEM")) {
      BookedlistItem itemFromScanner = (BookedlistItem) data.getSerializableExtra("EXTRA_SCANNERRESULT_BOOKEDLISTITEM");
      // a scanned item already in the list gets one more unit
      if (this.bookedlist.getItems() != null) {
        for (BookedlistItem iBookedlistItem : this.bookedlist.getItems()) {
          // Items match by id through equals, so the list's items must have non-null ids.
          if (iBookedlistItem.getId().equals(itemFromScanner.getId())) {
            iBookedlistItem.setAmount(iBookedlistItem.getAmount() + 1);
            // The existing item opens with its amount already raised and fromScanner false, e.g.
            // amount 2 shows as 3.
            openItemDetail(iBookedlistItem, false);
            return;
          }
        }
      }
      // A scan with no match in the list opens as a new item, with fromScanner true.
      openItemDetail(itemFromScanner, true);
    }
  }

  /**
   * A null item means a new entry; the three keys are the ones
   * BookedlistItemFragment.onViewCreated reads, and the cast needs HomeSlidingMenuActivity as the
   * host.
   */
  final void openItemDetail(BookedlistItem item, boolean fromScanner) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("Extra_Bookedlist", bookedlist);
    bundle.putSerializable("Extra_Bookedlist_Item", item);
    bundle.putSerializable("Extra_From_Scanner", fromScanner);
    final HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) this.getActivity();
    activity.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistItemFragment, bundle), 3);
  }

  final void openBookFragment() {
    // A null or empty item list cannot be booked, so a help dialog is shown instead.
    if (bookedlist.getItems() == null || bookedlist.getItems().isEmpty()) {
      DialogHelper.showHelpDialog(this.getActivity(), "Inserire almeno un prodotto in lista.", (DialogInterface.OnClickListener) null);
    } else {
      Bundle bundle = new Bundle();
      bundle.putSerializable("Extra_Bookedlist", bookedlist);
      final HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) this.getActivity();
      activity.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistBookFragment, bundle), 3);
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View view = inflater.inflate(Layout.bookedlist_fragment, container, false);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Other hosts skip the sliding-menu step; the screen view is still reported.
    if (this.getActivity() instanceof HomeSlidingMenuActivity) {
      HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) this.getActivity();
      activity.getSlidingMenu().showContent();
    }
    AnalyticsHelper.sendScreenView(this.getActivity(), getString(StringResourceIds.ga_screen_bookedlist_detail));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Later lines read bookedlist without a null check, so the fragment must be created with a
    // list under this key.
    if (this.getArguments() != null && this.getArguments().containsKey("Extra_Bookedlist")) {
      this.bookedlist = (Bookedlist) this.getArguments().getSerializable("Extra_Bookedlist");
      // Example: a TO_BE_PREPARED list is editable but, by the book-button rule below, cannot be
      // booked.
      this.editable = bookedlist.getState() == Bookedlist.State.NEW || bookedlist.getState() == Bookedlist.State.TO_BE_PREPARED;
    }
    adapter = new DtoListAdapter<BookedlistItem, BookedlistItemDto>(getActivity());
    ListView listView = (ListView) view.findViewById(ViewIds.bookedlist_listview);
    // Header
    View header = LayoutInflater.from(getActivity()).inflate(Layout.bookedlist_header, null);
    header.setOnClickListener(new BookedlistHeaderClickListener(this));
    ViewUtils.setText(header, ViewIds.bookedlist_header_title_textview, bookedlist.getTitle());
    // The header is added before setAdapter, which older Android versions require for header
    // views.
    listView.addHeaderView(header);
    listView.setAdapter(adapter);
    // risposta ai click sulle righe
    adapter.setClickListener(new BookedlistItemClickListener(this));
    // Footer add/book button
    ViewUtils.setVisible(view, ViewIds.bookedlist_footer_add_button, editable);
    ViewUtils.setOnClickListener(getActivity(), ViewIds.bookedlist_footer_add_button, new AddItemClickListener(this));
    // Only NEW lists show the book button; the whole footer is then hidden when the list is not
    // editable.
    ViewUtils.setVisible(view, ViewIds.bookedlist_footer_book_button, bookedlist.getState() == Bookedlist.State.NEW);
    ViewUtils.setOnClickListener(getActivity(), ViewIds.bookedlist_footer_book_button, new BookButtonClickListener(this));
    ViewUtils.setOnClickListener(getActivity(), ViewIds.bookedlist_footer_camera_button, new CameraButtonClickListener(this));
    ViewUtils.setVisible(view, ViewIds.bookedlist_footer_layout, editable);
    // Notes are shown only when non-empty; otherwise the view keeps its layout visibility.
    if (bookedlist.getOperatorNotes() != null && bookedlist.getOperatorNotes().length() > 0) {
      ViewUtils.setVisible(view, ViewIds.bookedlist_notes_textview, true);
      ViewUtils.setText(view, ViewIds.bookedlist_notes_textview, "NOTE OPERATORE:\n" + bookedlist.getOperatorNotes());
    }
    // Both read bookedlist.getItems(); a null item list leaves an empty adapter and zero totals.
    refreshList();
    updateTotals();
  }

  /**
   * Sums each item's resolveQuantity and calculateTotalPrice; e.g. items with quantities 2 and 1
   * and totals 3.00 and 1.50 show 3 items and 4.50 euro.
   */
  private void updateTotals() {
    double total = 0;
    int totalQty = 0;
    if (bookedlist.getItems() != null) {
      for (BookedlistItem item : this.bookedlist.getItems()) {
        totalQty += item.resolveQuantity();
        total += item.calculateTotalPrice();
      }
    }
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_qty_textview, CurrencyFormatter.formatItemsAmount(getActivity(), totalQty));
    ViewUtils.setText(getActivity(), ViewIds.bookedlist_total_textview, CurrencyFormatter.formatEuro(getActivity(), total));
  }

  /**
   * Clearing first keeps repeated calls from duplicating rows; each row's DTO also holds the list.
   */
  private void refreshList() {
    if (bookedlist.getItems() != null) {
      adapter.clear();
      for (BookedlistItem iItem : this.bookedlist.getItems()) {
        BookedlistItemDto iDto = new BookedlistItemDto(iItem, bookedlist);
        adapter.add(iDto);
      }
      adapter.notifyDataSetChanged();
    }
  }
}
