/*
 * Declares what a smartlist module offers: reading lists, editing items and lists, recording
 * shopped items, searching and running queued network calls, mostly against an Android Context.
 * Extending ModuleLifecycle ties every implementation to that lifecycle contract as well.
 */
package com.jalvefen.smartbip.android.sync;

import android.content.Context;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;

import it.app3.android.libs.network.CallQueueListener;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

public interface SmartlistManager extends ModuleLifecycle {
	public List<Smartlist> getAllLists(Context context);

	public void runCall(Context context, CallQueueListener listener);

	public void loadItems(String mCurrentListId, LoggingCallListener loggingCallListener);

	public boolean hasPendingChanges();

	public void refresh(Context context);

	public Smartlist getMainList(Context context);

	public void deleteItem(Context context, SmartlistItem item);

	public void removeItem(Context context, SmartlistItem item);

	public void addItem(Context context, SmartlistItem item);

	/**
	 * The boolean immediate_sync is passed through unchanged; its effect on when the change is
	 * sent is up to the implementation.
	 */
	public void updateItem(Context context, SmartlistItem item, boolean immediate_sync);

	public void clearCache(Context context);

	public void addSmartlist(Context context, Smartlist smartlist);

	public void saveList(Context context, Smartlist smartlist);

	public void removeList(Context context, Smartlist smartlist);

	public void addShoppedItem(Context context, ShoppedItem item);
	
	public void addShoppedItemToList(Context context, ShoppedItem item, String id);

	/**
	 * Membership is set from a boolean, so one call both adds and removes; isItemInList below
	 * reads the same state back.
	 */
	public void setItemInList(Context context, String listID, SmartlistItem item, boolean toBePresent);

	public boolean isItemInList(Context context, String listID, SmartlistItem item);

	public Smartlist getSmartlist(Context context, String mCurrentListId);

	public SmartlistItem resolveItem(Context context, SmartlistItem item);

	/**
	 * search receives the query as a SearchQuery, which is itself a CallQueueListener, plus a
	 * separate LoggingCallListener.
	 */
	public void search(Context context, SearchQuery searchQuery, LoggingCallListener loggingCallListener);
}
