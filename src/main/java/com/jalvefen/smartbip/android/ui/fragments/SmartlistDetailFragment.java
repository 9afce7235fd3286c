/*
 * Screen for creating, renaming or deleting a smartlist. A list passed in the arguments switches
 * it from create mode to edit mode. Small listener classes call back into its package-visible
 * methods: save, delete, and delete items. Each path ends in closeEditor, which hides the keyboard
 * and returns to the list screen. The current-list id kept in the preferences is updated on
 * creation, and on deletion by DeleteSmartlistConfirmListener.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class SmartlistDetailFragment extends Fragment {
    /**
     * The manager comes from the session at construction and is shared with
     * DeleteSmartlistConfirmListener, which removes lists through it.
     */
    protected final SmartlistManager smartlistService = AppRegistry.getSession().getSmartlistManager();

    private EditText titleEditText;

    /**
     * Null means a new list is being created; it is only set from the arguments in onViewCreated.
     */
    Smartlist smartlist;

    private void saveSmartlist(Smartlist list) {
        smartlistService.saveList(getActivity(), list);
    }

    /**
     * The list is added before its id is stored as current, so the stored id always names a list
     * that has already been saved.
     */
    protected void createSmartlist(String title) {
        // creo una nuova lista con titolo
        Smartlist list = new Smartlist(title);

        // salvo la lista
        smartlistService.addSmartlist(getActivity(), list);

        // imposto come lista corrente
        SmartBipApplication.getPreferences().setSmartlistId(list.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflating with attachToRoot false lets the fragment manager attach the view while the
        // parent's layout parameters still apply.
        return inflater.inflate(Layout.smartlist_detail_fragment, parent, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the content pane only when the host is a HomeSlidingMenuActivity; other hosts skip
        // this step.
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().showContent();
        }
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_shoplist_detail));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An argument bundle without this key leaves smartlist null, so the screen opens in create
        // mode.
        if (getArguments() != null && getArguments().containsKey("Extra_Smartlist")) {
            smartlist = (Smartlist) getArguments().getSerializable("Extra_Smartlist");
        }
        ViewUtils.setOnClickListener(view, ViewIds.smartlist_detail_confirm_button, new SaveClickListener(this));
        // Both delete buttons are hidden in create mode, so confirmDelete and deleteSelectedItems
        // are only reachable with a list present.
        ViewUtils.setVisible(view, ViewIds.smartlist_detail_delete_button, smartlist != null);
        ViewUtils.setOnClickListener(view, ViewIds.smartlist_detail_delete_button, new DeleteClickListener(this));
        ViewUtils.setVisible(view, ViewIds.smartlist_delete_items_selected_button, smartlist != null);
        ViewUtils.setOnClickListener(view, ViewIds.smartlist_delete_items_selected_button, new DeleteItemsClickListener(this));
        titleEditText = (EditText) view.findViewById(ViewIds.smartlist_detail_title_edittext);
        if (smartlist != null) {
            titleEditText.setText(smartlist.getTitle());
        }
    }

    /**
     * An empty title returns without saving or closing the editor. A title of only spaces has
     * non-zero length and is accepted as it is.
     */
    final void saveTitle() {
        if (titleEditText.getText() == null || titleEditText.getText().toString().length() == 0) {
            return;
        }
        if (smartlist != null) {
            smartlist.setTitle(titleEditText.getText().toString());
            saveSmartlist(smartlist);
        } else {
            createSmartlist(titleEditText.getText().toString());
        }
        closeEditor();

    }

    /**
     * Hides the keyboard using the title field's window token, so it needs onViewCreated to have
     * run. The cast requires the host to be a HomeSlidingMenuActivity.
     */
    public void closeEditor() {
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(titleEditText.getWindowToken(), 0);
        ((HomeSlidingMenuActivity) getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.SmartlistFragment, null), 1);
    }

    /**
     * Goes through every item held by the loaded list, not a separate selection, and removes each
     * one the manager still finds under this list's id.
     */
    final void deleteSelectedItems() {
        for (SmartlistItem smartlistItem : smartlist.getItems()) {
            if (smartlistService.isItemInList(getActivity(), smartlist.getId(), smartlistItem)) {
                smartlistService.removeItem(getActivity(), smartlistItem);
            }
        }
    }

    /**
     * With exactly one list stored, only a toast is shown and nothing is removed; in create mode
     * the method does nothing.
     */
    final void confirmDelete() {
        if (smartlist != null) {
            if (smartlistService.getAllLists(getActivity()).size() > 1) {
                // The list title is inserted into the message through String.format, so the
                // resource string must contain a matching format specifier.
                DialogHelper.showConfirmDialog(getActivity(), String.format(getString(StringResourceIds.smartlist_confirm_delete), smartlist.getTitle()), getString(StringResourceIds.yes_delete), getString(StringResourceIds.no_keep), new DeleteSmartlistConfirmListener(this));
            } else {
                Toast.makeText(getActivity(), "Impossibile eliminare l'unica lista", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
