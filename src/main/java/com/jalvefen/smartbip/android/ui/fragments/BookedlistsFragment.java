/*
 * Shows the user's booked lists, filtered by the state picked in a radio group. onViewCreated
 * builds the adapter, wires the radio, open, add and refresh listeners, then calls
 * loadBookedlists. That method opens a progress dialog and starts a thread that asks the module
 * for the lists. BookedlistsCallback posts the outcome back to the UI thread, where the success
 * runnable stores bookedlists and calls populateList. The helper classes read and write the
 * package-private fields, so renaming or retyping one of those fields touches the helpers too.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.BookedlistDto;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistComparator;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BookedlistsFragment extends Fragment {

    public static final String TAG = BookedlistsFragment.class.getSimpleName();
    protected final BookedlistModule service = AppRegistry.getSession().getBookedlistModule();
    protected DtoListAdapter<Bookedlist, BookedlistDto> adapter;
    List<Bookedlist> bookedlists;
    /**
     * Passed unchanged to getBookedlists by LoadBookedlistsRunnable.
     */
    Integer selectedId;
    /**
     * Child position of the checked radio button; it is kept across view recreation and reapplied
     * in onViewCreated.
     */
    int selectedIndex;
    /**
     * Taken from the first loaded list before sorting and forwarded by AddBookedlistClickListener.
     */
    String lastShopId;
    String lastShopRetailerId;
    /**
     * One listener instance serves every load, including refreshes.
     */
    final LoggingCallListener callback = new BookedlistsCallback(this);
    /**
     * Replaced by each loadBookedlists call and dismissed by the success or error runnable.
     */
    ProgressDialog progressDialog;
    private ListView listView;

    final void loadBookedlists() {
        // ProgressDialog.show needs an attached activity, so this must run while the fragment is
        // attached.
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
        // The request runs off the UI thread; its result returns only through callback.
        new Thread(new LoadBookedlistsRunnable(this)).start();
    }

    final void populateList() {
        // The footer is updated even when there is nothing to list.
        updateFooterButton();
        
        // With a null or empty result, the adapter is not cleared and keeps the rows it already
        // had.
        if (bookedlists != null && !bookedlists.isEmpty()) {
            lastShopId = bookedlists.get(0).getStoreId();
            lastShopRetailerId = bookedlists.get(0).getRetailerId();
            adapter.clear();
            // Sorting happens in place on the shared list, with a comparator built from the first
            // element.
            Collections.sort(bookedlists, new BookedlistComparator(Objects.requireNonNull(bookedlists.get(0))));
            // Keeps only lists whose state position equals the tab index. For example,
            // selectedIndex 1 keeps lists whose getState().getPosition() is 1.
            for (Bookedlist contact : bookedlists)
                if (selectedIndex == contact.getState().getPosition())
                    adapter.add(new BookedlistDto(contact));
            adapter.notifyDataSetChanged();
        }
    }

    private void updateFooterButton() {
        // The add button shows only on the first tab, index 0.
        ViewUtils.setVisible(getActivity(), ViewIds.bookedlist_footer_add_button, selectedIndex == 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(Layout.bookedlists_fragment, container, false);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof HomeSlidingMenuActivity)
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();

        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_bookedlist_list));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the radio button is checked below, because checking it
        // fires BookedlistRadioListener, which calls populateList.
        adapter = new DtoListAdapter<>(getActivity());

        RadioGroup radioGroup = (RadioGroup) view.findViewById(ViewIds.bookedlist_radiogroup);
        radioGroup.setOnCheckedChangeListener(new BookedlistRadioListener(this));
        ((RadioButton) radioGroup.getChildAt(selectedIndex)).setChecked(true);

        listView = (ListView) view.findViewById(ViewIds.bookedlist_listview);
        listView.setAdapter(adapter);
        adapter.setClickListener(new BookedlistOpenClickListener(this));

        // Both footer buttons are looked up through the activity, not through this fragment's
        // view.
        ViewUtils.setOnClickListener(getActivity(), ViewIds.bookedlist_footer_add_button, new AddBookedlistClickListener(this));
        ViewUtils.setOnClickListener(getActivity(), ViewIds.bookedlist_footer_refresh_button, new RefreshClickListener(this));

        // Runs on every view creation, so returning to this screen reloads the lists.
        loadBookedlists();
    }
}
