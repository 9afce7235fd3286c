/*
 * Screen that shows the current wishlist as one list of rows. loadWishlists builds a section row,
 * then generic items, each followed by its suggestion rows when expanded, then promo items. A
 * header adds new names and a footer shows the promo count. Row edits go first to the wishlist
 * service's stored list and then to the adapter; after that the footer total is recomputed and the
 * service listeners are notified. Loading starts in onViewCreated through syncAndLoad, which reads
 * local data, searches suggestions on a worker thread, or syncs with the shop behind a progress
 * dialog. UI updates are posted back with runOnUiThread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.dto.WishlistBaseItemDto;
import com.jalvefen.smartbip.android.dto.WishlistDto;
import com.jalvefen.smartbip.android.dto.WishlistGenericItemDto;
import com.jalvefen.smartbip.android.dto.WishlistPromoItemDto;
import com.jalvefen.smartbip.android.dto.WishlistSectionItemDto;
import com.jalvefen.smartbip.android.dto.WishlistSectionListener;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.WishlistPromoDialog;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;
import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.List;
import java.util.UUID;

public class WishlistFragment extends BaseFragment implements
		WishlistSectionListener {

	protected static final String TAG = WishlistFragment.class.getSimpleName();

	protected final WishlistService wishlistService = AppRegistry.getSession()
			.getWishlistService();

	protected final ProfileApi profileApi = AppRegistry.getSession()
			.getProfileApi();

	protected final PromoDataSource promoDataSource = AppRegistry.getSession()
			.getPromoDataSource();

	/**
	 * True while the screen is in edit mode. onToggle flips it and refreshContent resets it.
	 * setInputsEnabled disables the header and footer inputs while it is set.
	 */
	private boolean editMode;

	/**
	 * Rows of the main list. It is package-private so that the runnables and listeners in this
	 * package can read and change it, and it is null until onViewCreated runs.
	 */
	DtoListAdapter<WishlistBaseItem, WishlistBaseItemDto> adapter;

	/**
	 * Rows of the change-wishlist dialog; they are cleared and refilled each time that dialog
	 * opens.
	 */
	private DtoListAdapter<Wishlist, WishlistDto> wishlistAdapter;

	Context context;

	/**
	 * Suggestion sets matched by exact name onto generic items in loadWishlists; while this is
	 * null, no suggestions are attached.
	 */
	List<WishlistGenericItem> suggestions;

	// The services hold their listeners only weakly, so the screen keeps the pending ones.
	WishlistSuggestionCallback callback;
	LoginSyncCallback listener;

	private Picasso picasso;

	/**
	 * Promo items get a row that loads images through picasso, and every other item gets a generic
	 * row. Only rows built here get a WishlistItemActionCallback; suggestion rows built in
	 * expandGenericItem get an AddPromoItemListener instead.
	 */
	private WishlistBaseItemDto createItemDto(final WishlistBaseItem item) {
		final WishlistBaseItemDto value;
		if (item instanceof WishlistPromoItem) {
			value = new WishlistPromoItemDto(picasso, item, this);
		} else {
			value = new WishlistGenericItemDto(item, this);
		}
		value.setListener(new WishlistItemActionCallback(this, value));
		return value;
	}

	/**
	 * The item is deleted from storage first, so the footer total and the empty check read the
	 * list after removal. For example, removing the last item leaves getItems() empty, so the row
	 * with section id 3 (the one loadWishlists adds) is removed as well as the item's own row.
	 */
	final void removeItem(final WishlistBaseItemDto dto, final WishlistBaseItem item) {

		wishlistService.removeItem(context, item);

		wishlistService.notifyListeners();

		final Wishlist wishlist = wishlistService.getCurrentWishlist(context);

		// The footer counts promo items only, never generic items; a null promo list shows 0.
		final int size = (wishlist.getPromoItems() != null) ? wishlist
				.getPromoItems().size() : 0;

		final TextView totalText = (TextView) ViewUtils.findView(
				getActivity(), ViewIds.wishlist_footer_total_textview);

		totalText.setText(String.valueOf(size));

		// no more items - remove the section header
		if (wishlistService.getCurrentWishlist(context).getItems().isEmpty()) {
			adapter.removeById(3);
		}

		adapter.remove(dto);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reads the text field of the rename dialog layout. An empty name leaves the title unchanged,
	 * but the keyboard is hidden in either case.
	 */
	void renameWishlist(final View view) {

		EditText wishlistName = ((EditText)view.findViewById(ViewIds.dialog_rename_wishlist_edittext));

		String newWishlistName = wishlistName.getText().toString();

		if(newWishlistName != null && !newWishlistName.equals(""))
			wishlistService.renameWishlist(getActivity(), newWishlistName);

		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(((EditText)view.findViewById(ViewIds.dialog_rename_wishlist_edittext)).getWindowToken(), 0);

	}

	/**
	 * Inserts one row per suggestion directly below the generic row, in suggestion order. With the
	 * generic row at index 4 and three suggestions, the new rows land at 5, 6 and 7. Each
	 * suggestion row gets an AddPromoItemListener, so a click moves that suggestion into the list.
	 */
	void expandGenericItem(final WishlistBaseItemDto dto) {

		int position = adapter.indexOf(dto);
		for (final WishlistPromoItem suggestion : ((WishlistGenericItem) dto
				.getItem()).getSuggestions()) {

			final WishlistBaseItemDto suggestionDto = new WishlistPromoItemDto(
					picasso, suggestion, this);
			suggestionDto
					.setListener(new AddPromoItemListener(this, dto, suggestion,
							suggestionDto));
			adapter.insertAt(suggestionDto, ++position);
		}

		// show "hide suggestion"
		((WishlistGenericItemDto) dto)
				.setSuggestionDisplayed(!((WishlistGenericItem) dto.getItem())
						.getSuggestions().isEmpty());

		// Without an activity the posted step is skipped, but the rows inserted above stay in the
		// adapter.
		if (getActivity() == null) return;
		getActivity().runOnUiThread(new ExpandRefreshRunnable(this));
	}

	/**
	 * The clicked item is tagged with the current list id before the duplicate check, so the check
	 * runs against the current wishlist. A new item is set to type PROMO and taken out of the
	 * generic item's suggestions. Its suggestion row is replaced by a fresh row appended at the
	 * end.
	 */
	final void addPromoItem(final WishlistBaseItemDto dto,
			final WishlistPromoItem suggestion,
			final WishlistBaseItemDto suggestionDto, final WishlistBaseItem selectedItem) {

		selectedItem.setInternalListId(wishlistService.getCurrentWishlistId(context));

		if (wishlistService.isItemInWishlist(context, selectedItem)) {
			DialogHelper.showHelpDialog(getActivity(),
					getString(StringResourceIds.wishlist_product_already_insert),
					null);
		} else {

			((WishlistPromoItem) selectedItem)
					.setType(WishlistPromoItem.Type.PROMO);

			// add the promo header if needed
			if (wishlistService.getCurrentWishlist(context).getPromoItems().isEmpty()) {
				// This is checked before saveItem below, so the promo section row (id 2) is
				// appended only when the first promo item goes in.
				adapter.add(new WishlistSectionItemDto(
						2, null, this));
			}

			adapter.remove(suggestionDto);

			((WishlistGenericItem) dto.getItem()).getSuggestions().remove(
					suggestion);

			// hide "hide suggestions" if needed
			if (((WishlistGenericItem) dto.getItem()).getSuggestions()
					.isEmpty()) {
				((WishlistGenericItemDto) dto).setSuggestionDisplayed(false);
			}

			// The new row comes from createItemDto, so it gets the normal item callback rather
			// than the AddPromoItemListener of the suggestion row it replaces.
			final WishlistBaseItemDto newDto = createItemDto(selectedItem);

			adapter.add(newDto);

			wishlistService.saveItem(context, selectedItem);

			adapter.notifyDataSetChanged();

			final ListView listView = (ListView) getActivity().findViewById(
					ViewIds.wishlist_listview);
			// Scrolls to the row just appended, which is the last adapter position.
			listView.setSelection(adapter.getCount() - 1);

			wishlistService.notifyListeners();

			final Wishlist wishlist = wishlistService.getCurrentWishlist(context);

			final int size = (wishlist.getPromoItems() != null) ? wishlist
					.getPromoItems().size() : 0;

			final TextView totalText = (TextView) ViewUtils.findView(
					getActivity(), ViewIds.wishlist_footer_total_textview);

			totalText.setText(String.valueOf(size));
		}
	}

	/**
	 * Rebuilds every row from the stored current wishlist; an empty wishlist leaves no rows at
	 * all, not even the section row. The refresh, scrolling, footer update or expansion happens
	 * later in WishlistsLoadedRunnable on the UI thread. The argument travels there as the name of
	 * a generic item to expand, or null to refresh only.
	 */
	void loadWishlists(final String selectedShop) {
		final Wishlist wishlist = wishlistService.getCurrentWishlist(context);

		adapter.clear();

		if (!wishlist.getItems().isEmpty()) {
			adapter.add(new WishlistSectionItemDto(
					3, null,
					this));

			if (!wishlist.getGenericItems().isEmpty()) {
				for (final WishlistGenericItem item : wishlist.getGenericItems()) {

					if (suggestions != null) {
						for (final WishlistGenericItem suggestedItem : suggestions) {
							// The loop does not stop at a match, so when several entries share a
							// name, the last one's suggestions win.
							if (item.getName().equals(suggestedItem.getName())) {
								item.setSuggestions(suggestedItem
										.getSuggestions());
							}
						}
					}
					adapter.add(createItemDto(item));
				}
			}

			if (!wishlist.getPromoItems().isEmpty()) {
				for (final WishlistPromoItem item : wishlist.getPromoItems()) {

					final WishlistBaseItemDto itemDto = createItemDto(item);
					adapter.add(itemDto);
				}
			}
		}

		if (getActivity() == null) return;
		getActivity().runOnUiThread(
				new WishlistsLoadedRunnable(this, selectedShop, wishlist));
	}

	/**
	 * Entering edit mode removes suggestion rows first, so they never show while editing; leaving
	 * edit mode keeps the rows as they are.
	 */
	private void setEditMode(final boolean editModeActive) {

		// hide suggestions on editing mode
		if (editModeActive) {
			hideSuggestions();
		}

		this.editMode = editModeActive;

		adapter.notifyDataSetChanged();

		// set edit mode dependent views
		setInputsEnabled();
	}

	/**
	 * Suggestion rows sit right after the generic row, so the method removes position + 1 once per
	 * suggestion. With the row at 4 and three suggestions, the rows at 5, 6 and 7 are removed in
	 * turn. The suggestion list must still have the size it had when the item was expanded.
	 */
	void collapseGenericItem(final WishlistBaseItemDto dto) {

		final int position = adapter.indexOf(dto);

		for (int i = 0; i < ((WishlistGenericItem) dto.getItem())
				.getSuggestions().size(); i++) {

			// cast not needed, but explicit in code to avoid confusion
			adapter.remove(((WishlistBaseItemDto) adapter
					.getItem(position + 1)));
		}

		// hide "hide suggestion"
		((WishlistGenericItemDto) dto).setSuggestionDisplayed(false);

		if (getActivity() == null) return;
		getActivity().runOnUiThread(new CollapseRefreshRunnable(this));
	}

	/**
	 * Any dismissal rebuilds all rows from storage through ReloadOnDismissListener.
	 */
	void showPromoDialog(final WishlistBaseItem selectedItem) {

		WishlistPromoDialog dialog = new WishlistPromoDialog(getActivity(),
				((WishlistPromoItem) selectedItem));

		dialog.setOnDismissListener(new ReloadOnDismissListener(this));

		dialog.show();
	}

	/**
	 * Three paths. Without a favorite shop, local data loads at once. With a shop but no login, a
	 * suggestion search runs for that shop. With a shop and a login, a worker thread syncs behind
	 * a progress dialog. Only the last path hands wishlistName on, to WishlistLoadCallback.
	 */
	void syncAndLoad(final String wishlistName) {
		final Shop shop = SmartBipApplication.loadFavoriteShop();

		if (shop == null) {

			// find wishlist
			loadWishlists(null);
		} else {

			if (!profileApi.isLoggedIn()) {
				searchWishlists(shop.getId());
			} else {

				final ProgressDialog progressDialog = ProgressDialog.show(
						getActivity(), "",
						getString(StringResourceIds.please_wait));

				final WishlistLoadCallback listener = new WishlistLoadCallback(
						this, progressDialog, wishlistName);

				new Thread(new WishlistShopSyncRunnable(this, shop, listener)).start();
			}
		}
	}

	/**
	 * Opens the sliding menu only when the host is a HomeSlidingMenuActivity.
	 */
	private void refreshSlidingMenu() {

		if (getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) getActivity()).getSlidingMenu()
					.showMenu();
		}
	}

	/**
	 * The progress dialog is shown on the calling thread, and the callback is stored in the field
	 * before the search thread starts.
	 */
	private void searchWishlists(final String shopId) {

		final ProgressDialog progressDialog = ProgressDialog.show(
				getActivity(), "", getString(StringResourceIds.please_wait));

		callback = new WishlistSuggestionCallback(
				this, progressDialog);

		new Thread(new WishlistSearchRunnable(this, shopId,
				callback)).start();
	}

	/**
	 * Reads the header field, and an empty name does nothing. A name equal, ignoring case, to an
	 * existing generic item shows the already-inserted message. Otherwise a new generic item with
	 * a random id is saved into the current list, the header is cleared on the UI thread, and
	 * syncAndLoad reloads the list with the name passed on.
	 */
	final void addWishlist() {

		final String listName = ((EditText) ViewUtils.findView(getView(),
				ViewIds.wishlist_header_edittext)).getText()
				.toString();

		if (listName != null && !"".equals(listName)) {

			final Wishlist wishlist = wishlistService.getCurrentWishlist(context);
			boolean addList = true;

			// NON inserire più volte le stesso liste della spesa nella lista della spesa
			for (final WishlistBaseItem item : wishlist.getItems()) {
				if (item instanceof WishlistGenericItem) {
					final WishlistGenericItem listItem = (WishlistGenericItem) item;
					if (listName
							.equalsIgnoreCase(listItem.getName())) {
						addList = false;
						break;
					}
				}
			}

			if (!addList) {

				DialogHelper.showHelpDialog(
						getActivity(),
						getString(StringResourceIds.wishlist_product_already_insert),
						null);
			} else {
				final WishlistGenericItem newList = new WishlistGenericItem();

				newList.setInternalId(UUID.randomUUID().toString());
				newList.setName(listName);
				newList.setInternalListId(wishlist.getInternalId());

				wishlistService.saveItem(context, newList);

				getActivity().runOnUiThread(new ClearHeaderRunnable(this));

				// load wishlists
				syncAndLoad(listName);
			}
		}
	}

	/**
	 * Stored credentials take priority over a stored graph user. With neither, or with a graph
	 * user but no open Facebook session, no thread starts and the callback is only stored.
	 */
	final void syncWithLogin(final String wishlistName) {

		// prepare the sync
		listener = new LoginSyncCallback(this,
				wishlistName);

		if (SmartBipApplication.loadCredentials() != null) {

			new Thread(new NetworkCallRunnable(this,
					listener)).start();
		} else if (SmartBipApplication.loadGraphUser() != null) {

			Session session = Session.getActiveSession();
			// Falls back to the cached session when none is active; the result is checked again
			// because it can still be null.
			if (session == null) {
				session = Session.openActiveSessionFromCache(getActivity());
			}

			if (session != null && session.isOpened()) {
				new Thread(new NetworkCallWithActivityRunnable(this, listener)).start();
			}
		}
	}

	/**
	 * Removes rows whose promo item has type SUGGESTION and clears the suggestion flag on every
	 * generic row. The suggestion lists inside the items are kept, so a later expandGenericItem
	 * rebuilds those rows.
	 */
	private void hideSuggestions() {

		for (final WishlistBaseItemDto dto : adapter.getItems()) {
			if (dto instanceof WishlistPromoItemDto) {
				if (((WishlistPromoItem) dto.getItem()).getType() == WishlistPromoItem.Type.SUGGESTION) {
					adapter.remove(dto);
				}
			}

			if (dto instanceof WishlistGenericItemDto) {
				((WishlistGenericItemDto) dto).setSuggestionDisplayed(false);
			}
		}

		if (getActivity() == null) return;
		getActivity().runOnUiThread(new HideSuggestionsRefreshRunnable(this));
	}

	/**
	 * The dialog lists the stored wishlists for which belongsToCurrentUser() returns false. It is
	 * shown only when at least one qualifies; otherwise nothing appears.
	 */
	final void showChangeWishlistDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View dialogLayout = inflater.inflate(
				Layout.dialog_change_wishlist, null);
		builder.setView(dialogLayout);

		ListView listView = (ListView) dialogLayout.findViewById(ViewIds.wishlist_listview);
		listView.setAdapter(wishlistAdapter);

		final AlertDialog dialog = builder.create();

		wishlistAdapter
				.setClickListener(new WishlistSaveCallback(this, dialog));

		dialogLayout.findViewById(ViewIds.dialog_change_wishlist_cancel_button).setOnClickListener(
				new CloseDialogClickListener(this, dialog));

		final List<Wishlist> savedWishlists = wishlistService
				.getAllWishlists(context);

		wishlistAdapter.clear();
		for (final Wishlist wishlist : savedWishlists) {
			if (!wishlist.belongsToCurrentUser()) {
				wishlistAdapter.add(new WishlistDto(wishlist, null));
			}
		}

		wishlistAdapter.notifyDataSetChanged();

		dialog.setOnDismissListener(new ClearStateDismissListener(this));

		// The no-title feature is requested before show(), because window features must be set
		// before the content is shown.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (!wishlistAdapter.isEmpty()) {
			dialog.show();
		}

	}

	/**
	 * Removes every stored item and clears all rows, section rows included. It then notifies the
	 * listeners and refreshes the footer total from the stored list.
	 */
	final void clearWishlist() {

		for (final WishlistBaseItem item : wishlistService.getCurrentWishlist(
				getActivity()).getItems()) {
			wishlistService.removeItem(getActivity(), item);
		}

		adapter.clear();
		adapter.notifyDataSetChanged();

		wishlistService.notifyListeners();

		final int size = (wishlistService.getCurrentWishlist(getActivity())
				.getPromoItems() != null) ? wishlistService
				.getCurrentWishlist(getActivity()).getPromoItems().size() : 0;

		final TextView totalText = (TextView) ViewUtils.findView(
				getActivity(), ViewIds.wishlist_footer_total_textview);

		totalText.setText(String.valueOf(size));
	}

	/**
	 * Looks the views up through the activity, so the header and footer must already be attached;
	 * all four are disabled while editMode is true.
	 */
	private void setInputsEnabled() {

		getActivity().findViewById(ViewIds.wishlist_header_edittext)
				.setEnabled(!editMode);
		getActivity().findViewById(ViewIds.wishlist_add_button)
				.setEnabled(!editMode);
		getActivity().findViewById(ViewIds.wishlist_emptylist_textview)
				.setEnabled(!editMode);
		getActivity().findViewById(ViewIds.wishlist_changelist_textview)
				.setEnabled(!editMode);
	}

	/**
	 * The field starts with the current title, the save and cancel buttons each get a listener
	 * that holds the dialog, and the keyboard is requested before show().
	 */
	final void showRenameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View dialogLayout = inflater.inflate(Layout.dialog_rename_wishlist, null);
		builder.setView(dialogLayout);

		AlertDialog dialog = builder.create();

		EditText wishlistName = (EditText)dialogLayout.findViewById(ViewIds.dialog_rename_wishlist_edittext);
		Wishlist wishlist = wishlistService.getCurrentWishlist(getActivity());
		wishlistName.setText(wishlist.getTitle());

		dialogLayout.findViewById(ViewIds.dialog_rename_wishlist_cancel_button).setOnClickListener(
				new RenameCancelClickListener(this, dialog));

		dialogLayout.findViewById(ViewIds.dialog_rename_wishlist_save_button).setOnClickListener(
				new ViewClearDialogClickListener(this, dialogLayout, dialog));

		dialog.setOnDismissListener(new EmptyDismissListener(this));

		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput((EditText)dialogLayout.findViewById(ViewIds.dialog_rename_wishlist_edittext), 1);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	@Override
	public boolean isToggled() {
		return editMode;
	}

	/**
	 * Leaves edit mode without re-enabling the inputs, unlike setEditMode(false), which calls
	 * setInputsEnabled.
	 */
	@Override
	public void refreshContent() {
		this.editMode = false;
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup group,
			final Bundle savedInstanceState) {
		return inflater.inflate(Layout.wishlist_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();

		refreshSlidingMenu();

		AnalyticsHelper.sendScreenView(getActivity(),
				getString(StringResourceIds.ga_screen_smartlist));
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// context, picasso and both adapters are set here; syncAndLoad at the end of this method,
		// and every later row operation, depend on them.
		context = getActivity();
		picasso = PicassoProvider.createPicasso(getActivity());
		wishlistAdapter = new DtoListAdapter<>(getActivity());
		adapter = new DtoListAdapter<WishlistBaseItem, WishlistBaseItemDto>(
				getActivity());

		ListView wishlistView = (ListView) view.findViewById(ViewIds.wishlist_listview);

		View wishlistHeader = LayoutInflater
				.from(getActivity()).inflate(
						Layout.wishlist_header, null);

		// Adding the header as not selectable means position 0 of the ListView is this header;
		// both header and footer are added before setAdapter.
		wishlistView.addHeaderView(wishlistHeader, null, false);

		View wishlistFooter = LayoutInflater.from(
				getActivity()).inflate(Layout.wishlist_footer,
				null);

		wishlistView.addFooterView(wishlistFooter);

		wishlistView.setAdapter(adapter);

		final EditText addEdittext = (EditText) wishlistHeader.findViewById(
				ViewIds.wishlist_header_edittext);

		wishlistHeader.findViewById(ViewIds.wishlist_add_button).setOnClickListener(
				new AddWishlistClickListener(this, addEdittext));

		addEdittext.setOnKeyListener(new EnterKeyListener(this));

		wishlistFooter.findViewById(ViewIds.wishlist_emptylist_textview).setOnClickListener(
				new EmptyListClickListener(this));

		wishlistFooter.findViewById(ViewIds.wishlist_changelist_textview).setOnClickListener(
				new OpenSearchClickListener(this));

		wishlistFooter.findViewById(ViewIds.wishlist_rename_textview).setOnClickListener(
				new OpenOffersClickListener(this));

		// The change-list link is visible only while a user is stored.
		ViewUtils.setVisible(wishlistFooter, ViewIds.wishlist_changelist_textview, SmartBipApplication.loadUser() != null);

		adapter.setClickListener(new WishlistItemClickCallback(this));

		// hide outside shopping things
		if (getActivity() instanceof ShoppingContainerActivity) {
			// Inside the shopping container, the not-in-shopping part of the header is hidden.
			wishlistHeader.findViewById(
					ViewIds.wishlist_header_not_in_shopping_layout)
					.setVisibility(View.GONE);
		}

		syncAndLoad(null);
	}

	@Override
	public void onContentResume() {
		// Only the shopping container gets a sub header with the list drawable and a tab click
		// listener.
		if (getActivity() instanceof ShoppingContainerActivity) {
			((ActionBar) getActivity().findViewById(ViewIds.actionbar))
					.setSubHeader(
							null,
							DrawableResources.shopping_header_list,
							new ShoppingTabClickListener(this));
		}
	}

	@Override
	public void onToggle() {
		setEditMode(!editMode);
	}

}
