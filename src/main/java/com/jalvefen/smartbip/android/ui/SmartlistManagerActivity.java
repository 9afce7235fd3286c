/*
 * Lists the user's shopping lists and lets them create, rename or delete lists through one edit
 * dialog. Each change goes through the session's smartlist manager and is followed by
 * reloadAdapter, which rebuilds the adapter from getAllLists. onResume also reloads, so the screen
 * shows lists changed elsewhere, and onSmartlistClick opens the dialog for the clicked list.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.SmartlistDto;
import com.jalvefen.smartbip.android.dto.SmartlistListener;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

import java.util.List;

public class SmartlistManagerActivity extends Activity implements SmartlistListener {
	private DtoListAdapter<Smartlist, SmartlistDto> adapter;
	protected final SmartlistManager smartlistService = AppRegistry.getSession().getSmartlistManager();

	/**
	 * Clearing first makes each reload replace the rows instead of adding duplicates.
	 */
	final void reloadAdapter() {
		adapter.clear();

		List<Smartlist> all = smartlistService.getAllLists(this);

		for (Smartlist smartlist : all) {

			adapter.add(new SmartlistDto(smartlist, this));
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * A null list does nothing. Otherwise the list's title is formatted into the confirm message,
	 * and DeleteSmartlistListener acts if the user confirms.
	 */
	final void confirmDelete(Smartlist smartlist) {
		if (smartlist != null) {
			DialogHelper.showConfirmDialog(this, String.format(getString(StringResourceIds.smartlist_confirm_delete), smartlist.getTitle()), getString(StringResourceIds.yes_delete),
					getString(StringResourceIds.no_keep), new DeleteSmartlistListener(this, smartlist));
		}
	}

	/**
	 * Stores the list as passed through saveList, then rebuilds the adapter from the stored lists.
	 */
	final void deleteSmartlist(Smartlist smartlist) {
		smartlistService.saveList(this, smartlist);
		reloadAdapter();
	}

	public void setupActionBar() {
		ActionBar ab = (ActionBar) findViewById(ViewIds.actionbar);
		if (ab != null) {
			ab.setLeftTransparentImageButton(DrawableResources.ic_actionbar_slide_back, new CloseManagerListener(this));
		}
	}

	@Override
	public void onSmartlistClick(Smartlist smartlist) {

		showEditDialog(smartlist);
	}

	/**
	 * Adds a new list with the given name and reloads, so it appears right away.
	 */
	protected void createSmartlist(String listName) {
		Smartlist list = new Smartlist(listName);
		smartlistService.addSmartlist(this, list);
		reloadAdapter();
	}

	/**
	 * One dialog serves both cases. With null it is an empty create dialog; with a list it is
	 * filled with the title and gets an extra delete button. The OK listener receives the EditText
	 * and the list, which is null when creating.
	 */
	public void showEditDialog(final Smartlist smartlist) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(getString(StringResourceIds.app_name));
		LayoutInflater factory = getLayoutInflater();
		View dialogView = factory.inflate(Layout.dialog_edit_list, null);

		final EditText edit = (EditText) dialogView.findViewById(ViewIds.dialog_list_edittext);
		if (smartlist != null) {

			edit.setText(smartlist.getTitle());
		}

		alert.setView(dialogView);

		alert.setPositiveButton(getString(StringResourceIds.ok), new RenameSmartlistListener(this, edit, smartlist));

		if (smartlist != null) {

			alert.setNeutralButton("Elimina Lista", new DeleteConfirmListener(this, smartlist));
		}

		// Cancel has no listener, so it only closes the dialog.
		alert.setNegativeButton(getString(StringResourceIds.cancel), null);
		alert.create().show();
	}

	public void onAddButtonClick(View v) {

		showEditDialog(null);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.smartlist_manager_activity);

		adapter = new DtoListAdapter<Smartlist, SmartlistDto>(this);
		ListView list = (ListView) findViewById(ViewIds.smartlist_manager_listview);

		// The header is added before setAdapter, which ListView required on older platform levels;
		// it also moves row positions by one.
		View header = LayoutInflater.from(this).inflate(Layout.smartlist_manager_header, null);
		list.addHeaderView(header);
		list.setAdapter(adapter);

		adapter.setClickListener(new SmartlistItemClickListener(this));

		setupActionBar();

	}

	@Override
	public void onResume() {

		super.onResume();
		// onResume runs after onCreate, so reloading here also fills the list the first time it is
		// shown.
		reloadAdapter();
	}
}
