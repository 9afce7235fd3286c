/*
 * Keeps smart lists, their items, favorites, history, categories and basket selections in the
 * database opened through SmartlistDbHelper. A local edit changes the data tables and, in the same
 * transaction, updates or inserts a pending_operations row keyed by the list id or favorite code.
 * getPendingOperations later reads those rows by type and deletePendingOperations clears them. The
 * replace methods swap a whole table for a given list and stamp the matching column of the single
 * pending_updates row, which getPendingUpdate returns. open must succeed before any other call,
 * and close releases the helper.
 */
package com.jalvefen.smartbip.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.models.smartlist.Category;
import com.jalvefen.smartbip.android.models.smartlist.PendingOperation;
import com.jalvefen.smartbip.android.models.smartlist.PendingUpdate;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.models.smartlist.Suggestion.SuggestionType;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmartlistStore
{
	/**
	 * Tag for Logger; only clearAll logs with it.
	 */
	private static final String	TAG	= SmartlistStore.class.getSimpleName();

	/**
	 * Shared by all methods. Android nests transactions on one connection, so touchSmartlist can
	 * run inside another method's transaction and commits only when the outermost one ends.
	 */
	private SQLiteDatabase		db;
	/**
	 * Kept so close can shut what open obtained.
	 */
	private SmartlistDbHelper	dbHelper;

	/**
	 * Upsert keyed on code. If update finds a row, only its description and time change, so
	 * scanning code X twice leaves one history row holding the later time. insert runs only when
	 * update matched zero rows.
	 */
	public void addHistoryItem( ShoppedItem item )
	{
		Date d = new Date();

		db.beginTransaction();
		try
		{
			ContentValues cv = new ContentValues();
			cv.put( "code", item.getScanCode() );
			cv.put( "description", item.getDescription() );
			cv.put( "updated", FormatUtils.formatIso( d ) );

			if ( db.update( "history_items", cv, "code=?", new String[] { String.valueOf( item.getScanCode() ) } ) <= 0 )
			{
				db.insert( "history_items", null, cv );
			}

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Renames the item that matches both list id and scan code. Only when a row changed does it
	 * queue an Upsert for the whole list and refresh the list's updated time, so a code absent
	 * from the list writes nothing.
	 */
	public void updateItemDescription( ShoppedItem item, String smartlistId )
	{
		db.beginTransaction();
		try
		{
			ContentValues cv = new ContentValues();
			cv.put( "description", item.getDescription() );

			if ( db.update( "smartlists_items", cv, "listId=? AND code=?",
					new String[] { String.valueOf( smartlistId ), String.valueOf( item.getScanCode() ) } ) > 0 )
			{
				ContentValues opcv = new ContentValues();
				opcv.put( "type", PendingOperation.Type.Smartlist.name() );
				opcv.put( "id", smartlistId );
				opcv.put( "updated", FormatUtils.formatIso( new Date() ) );
				opcv.put( "operation", PendingOperation.Operation.Upsert.name() );

				// Updating by id before inserting keeps one queued row per id. A list edited three
				// times before a sync still has a single Upsert carrying the last time.
				if ( db.update( "pending_operations", opcv, "id=?", new String[] { String.valueOf( smartlistId ) } ) <= 0 )
				{
					db.insert( "pending_operations", null, opcv );
				}

				touchSmartlist( smartlistId );
			}

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Reads the five timestamp columns of the current row. Each stays NULL after creation or
	 * clearAll until the matching replace method writes it, and this class never writes the custom
	 * column.
	 */
	private PendingUpdate cursorToPendingUpdate( final Cursor c )
	{
		PendingUpdate ret = new PendingUpdate();
		ret.setLists( FormatUtils.parseIso( c.getString( c.getColumnIndex( "lists" ) ) ) );
		ret.setCategories( FormatUtils.parseIso( c.getString( c.getColumnIndex( "categories" ) ) ) );
		ret.setFavorites( FormatUtils.parseIso( c.getString( c.getColumnIndex( "favorites" ) ) ) );
		ret.setCustom( FormatUtils.parseIso( c.getString( c.getColumnIndex( "custom" ) ) ) );
		ret.setHistory( FormatUtils.parseIso( c.getString( c.getColumnIndex( "history" ) ) ) );

		return ret;
	}

	/**
	 * Builds an item from the current row, then calls isSelected for the in-basket flag, so
	 * mapping n rows costs n extra queries on selected_smartlists_items.
	 */
	private SmartlistItem cursorToSmartlistItem( final Cursor c )
	{
		SmartlistItem ret = new SmartlistItem();
		ret.setListId( c.getString( c.getColumnIndex( "listId" ) ) );
		ret.setCode( c.getString( c.getColumnIndex( "code" ) ) );
		ret.setDescription( c.getString( c.getColumnIndex( "description" ) ) );
		ret.setAmount( c.getInt( c.getColumnIndex( "amount" ) ) );
		ret.setBrand( c.getString( c.getColumnIndex( "brand" ) ) );

		// type stays NULL when an item was saved without one, and Enum.valueOf throws on a null
		// name, hence the check.
		if ( c.getString( c.getColumnIndex( "type" ) ) != null )
		{
			ret.setType( SuggestionType.valueOf( c.getString( c.getColumnIndex( "type" ) ) ) );
		}

		ret.setUpdated( FormatUtils.parseIso( c.getString( c.getColumnIndex( "updated" ) ) ) );
		ret.setInBasket( isSelected( ret.getListId(), ret ) );

		return ret;
	}

	private PendingOperation cursorToPendingOperation( final Cursor c )
	{
		PendingOperation ret = new PendingOperation();
		// Every pending_operations row this class writes has type and operation set from enum
		// names, so no null check is made here. A name outside the enums would make valueOf throw
		// IllegalArgumentException.
		ret.setType( PendingOperation.Type.valueOf( c.getString( c.getColumnIndex( "type" ) ) ) );
		ret.setId( c.getString( c.getColumnIndex( "id" ) ) );
		ret.setUpdated( FormatUtils.parseIso( c.getString( c.getColumnIndex( "updated" ) ) ) );
		ret.setOperation( PendingOperation.Operation.valueOf( c.getString( c.getColumnIndex( "operation" ) ) ) );

		return ret;
	}

	/**
	 * Returns a new Smartlist with nothing set when no row matches; if several rows share the id,
	 * the last one read wins. Its items come from getSmartlistItems, sorted by description.
	 */
	public Smartlist getSmartlist( final String id )
	{
		Smartlist ret = new Smartlist();
		Cursor q = db.query( "smartlists", null, "id=?", new String[] { String.valueOf( id ) }, null, null, null, null );
		while ( q != null && q.moveToNext() )
		{
			ret.setId( q.getString( q.getColumnIndex( "id" ) ) );
			ret.setTitle( q.getString( q.getColumnIndex( "title" ) ) );
			ret.setUpdated( FormatUtils.parseIso( q.getString( q.getColumnIndex( "updated" ) ) ) );
			ret.setCreated( FormatUtils.parseIso( q.getString( q.getColumnIndex( "created" ) ) ) );

			List<SmartlistItem> items = getSmartlistItems( q.getString( q
					.getColumnIndex( "id" ) ) );
			ret.setItems( items );
		}
		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Returns the queued operations of one type in table order, or an empty list when none are
	 * queued.
	 */
	public List<PendingOperation> getPendingOperations( final PendingOperation.Type type )
	{
		List<PendingOperation> ret = new ArrayList<PendingOperation>();
		Cursor q = db.query( "pending_operations", null, "type=?", new String[] { type.name() }, null, null, null, null );
		while ( q != null && q.moveToNext() )
		{
			ret.add( cursorToPendingOperation( q ) );
		}
		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Closing the helper closes the database that open obtained.
	 */
	public void close()
	{
		dbHelper.close();
	}

	/**
	 * Inserts the list row without its items. The queued Upsert is stamped with the list's
	 * creation time rather than now, and the stored updated time is taken from the object as
	 * given, with no touchSmartlist call.
	 */
	public void insertSmartlist( final Smartlist sl )
	{
		final Date d = sl.getCreated();

		db.beginTransaction();

		try
		{
			{
				ContentValues cv = new ContentValues();
				cv.put( "id", sl.getId() );
				cv.put( "title", sl.getTitle() );
				cv.put( "created", FormatUtils.formatIso( sl.getCreated() ) );
				cv.put( "updated", FormatUtils.formatIso( sl.getUpdated() ) );
				db.insert( "smartlists", null, cv );
			}

			{
				ContentValues cv = new ContentValues();
				cv.put( "type", PendingOperation.Type.Smartlist.name() );
				cv.put( "id", sl.getId() );
				cv.put( "updated", FormatUtils.formatIso( d ) );
				cv.put( "operation", PendingOperation.Operation.Upsert.name() );

				if ( db.update( "pending_operations", cv, "id=?", new String[] { String.valueOf( sl.getId() ) } ) <= 0 )
				{
					db.insert( "pending_operations", null, cv );
				}
			}

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Matches on description rather than code, so every item of the list with that description is
	 * removed, along with its basket selections. The list is then queued for Upsert and touched.
	 */
	public void removeItemByDescription( final SmartlistItem item )
	{
		final Date d = new Date();
		final String description = String.valueOf( item.getDescription() );

		db.beginTransaction();
		try
		{
			db.delete(
					"smartlists_items",
					"listId=? AND description=?",
					new String[] { String.valueOf( item.getListId() ), description } );
			db.delete(
					"selected_smartlists_items",
					"listId=? AND description=?",
					new String[] { String.valueOf( item.getListId() ), description } );

			ContentValues cv = new ContentValues();
			cv.put( "type", PendingOperation.Type.Smartlist.name() );
			cv.put( "id", item.getListId() );
			cv.put( "updated", FormatUtils.formatIso( d ) );
			cv.put( "operation", PendingOperation.Operation.Upsert.name() );

			if ( db.update( "pending_operations", cv, "id=?", new String[] { String.valueOf( item.getListId() ) } ) <= 0 )
			{
				db.insert( "pending_operations", null, cv );
			}

			touchSmartlist( item.getListId() );

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Same flow as removeItemByDescription but keyed on code, so only that code's item and
	 * selection rows go.
	 */
	public void removeItem( final SmartlistItem item )
	{
		final Date d = new Date();

		db.beginTransaction();
		try
		{
			db.delete( "smartlists_items", "listId=? AND code=?",
					new String[] { String.valueOf( item.getListId() ), String.valueOf( item.getCode() ) } );
			db.delete( "selected_smartlists_items", "listId=? AND code=?",
					new String[] { String.valueOf( item.getListId() ), String.valueOf( item.getCode() ) } );

			ContentValues cv = new ContentValues();
			cv.put( "type", PendingOperation.Type.Smartlist.name() );
			cv.put( "id", item.getListId() );
			cv.put( "updated", FormatUtils.formatIso( d ) );
			cv.put( "operation", PendingOperation.Operation.Upsert.name() );

			if ( db.update( "pending_operations", cv, "id=?", new String[] { String.valueOf( item.getListId() ) } ) <= 0 )
			{
				db.insert( "pending_operations", null, cv );
			}

			touchSmartlist( item.getListId() );

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Empties one list's basket; its items, the list row and the pending queue stay untouched.
	 */
	public void clearSelected( String smartlistId )
	{
		db.beginTransaction();
		try
		{
			db.delete( "selected_smartlists_items", "listId=?", new String[] { String.valueOf( smartlistId ) } );

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Upserts the item on list id and code, queues an Upsert for its list stamped with the item's
	 * own updated time, and touches the list.
	 */
	public void saveItem( final SmartlistItem item )
	{
		db.beginTransaction();

		try
		{
			ContentValues cv = new ContentValues();
			cv.put( "listId", item.getListId() );
			cv.put( "code", item.getCode() );
			cv.put( "description", item.getDescription() );
			cv.put( "amount", item.getAmount() );
			cv.put( "updated", FormatUtils.formatIso( item.getUpdated() ) );
			cv.put( "brand", item.getBrand() );

			// type is written only when set. On update a null type keeps the stored one; on insert
			// the column stays NULL, which cursorToSmartlistItem skips.
			if ( item.getType() != null )
				cv.put( "type", item.getType().name() );

			if ( db.update( "smartlists_items", cv, "listId=? AND code=?",
					new String[] { String.valueOf( item.getListId() ), String.valueOf( item.getCode() ) } ) < 1 )
			{
				db.insert( "smartlists_items", null, cv );
			}

			{
				ContentValues opcv = new ContentValues();
				opcv.put( "type", PendingOperation.Type.Smartlist.name() );
				opcv.put( "id", item.getListId() );
				opcv.put( "updated", FormatUtils.formatIso( item.getUpdated() ) );
				opcv.put( "operation", PendingOperation.Operation.Upsert.name() );

				if ( db.update( "pending_operations", opcv, "id=?", new String[] { String.valueOf( item.getListId() ) } ) <= 0 )
				{
					db.insert( "pending_operations", null, opcv );
				}
			}

			touchSmartlist( item.getListId() );

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Acts only when the wanted state differs from what isFavorite finds, so repeated calls add no
	 * duplicate row and queue nothing. Both branches queue a Favorite operation keyed by code.
	 * Favoriting and then unfavoriting before a sync leaves one row whose operation is Delete.
	 */
	public void setFavorite( final SmartlistItem item, boolean favorite )
	{
		if ( isFavorite( item ) != favorite )
		{
			final Date d = new Date();

			db.beginTransaction();

			try
			{
				PendingOperation.Operation op;
				if ( favorite )
				{
					ContentValues cv = new ContentValues();
					cv.put( "code", item.getCode() );
					cv.put( "description", item.getDescription() );
					cv.put( "updated", FormatUtils.formatIso( d ) );

					db.insert( "favorites", null, cv );

					op = PendingOperation.Operation.Upsert;
				} else
				{
					db.delete( "favorites", "code=?", new String[] { String.valueOf( item.getCode() ) } );

					op = PendingOperation.Operation.Delete;
				}

				{
					ContentValues opcv = new ContentValues();
					opcv.put( "type", PendingOperation.Type.Favorite.name() );
					opcv.put( "id", item.getCode() );
					opcv.put( "updated", FormatUtils.formatIso( d ) );
					opcv.put( "operation", op.name() );

					if ( db.update( "pending_operations", opcv, "id=?", new String[] { String.valueOf( item.getCode() ) } ) <= 0 )
					{
						db.insert( "pending_operations", null, opcv );
					}
				}

				db.setTransactionSuccessful();
			} finally
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * Same change-only guard as setFavorite, applied to the basket, so this method adds at most
	 * one selection row per list and code. Nothing is queued for sync.
	 */
	public void setSelected( final String smartlistId, final SmartlistItem item, boolean selected )
	{
		if ( isSelected( smartlistId, item ) != selected )
		{
			db.beginTransaction();
			try
			{
				if ( selected )
				{
					ContentValues cv = new ContentValues();
					cv.put( "listId", smartlistId );
					cv.put( "code", item.getCode() );
					cv.put( "description", item.getDescription() );

					db.insert( "selected_smartlists_items", null, cv );
				} else
				{
					db.delete( "selected_smartlists_items", "listId=? AND code=?",
							new String[] { String.valueOf( smartlistId ), String.valueOf( item.getCode() ) } );
				}
				db.setTransactionSuccessful();
			} finally
			{
				db.endTransaction();
			}
		}
	}

	/**
	 * Drops the whole queue for one type in a single statement, outside any transaction.
	 */
	public void deletePendingOperations( final PendingOperation.Type type )
	{
		db.delete( "pending_operations", "type=?", new String[] { type.name() } );
	}

	/**
	 * Swaps the history table for the given items and stamps the history column in one
	 * transaction, so a failure keeps the previous rows and time. An empty list empties the table
	 * yet still records the time.
	 */
	public void replaceHistory( final ArrayList<SmartlistItem> history, final Date updated )
	{
		db.beginTransaction();
		try
		{
			db.delete( "history_items", null, null );

			for ( SmartlistItem item : history )
			{
				ContentValues cv = new ContentValues();
				cv.put( "code", item.getCode() );
				cv.put( "description", item.getDescription() );
				cv.put( "updated", FormatUtils.formatIso( item.getUpdated() ) );

				db.insert( "history_items", null, cv );
			}

			ContentValues cv = new ContentValues();
			cv.put( "history", FormatUtils.formatIso( updated ) );

			// With no WHERE clause every row is updated, which is the single seeded row that
			// onCreate and clearAll insert.
			db.update( "pending_updates", cv, null, null );
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Same replace-and-stamp pattern as replaceHistory; categories carry only code and
	 * description.
	 */
	public void replaceCategories( final List<Category> categories, final Date updated )
	{
		db.beginTransaction();
		try
		{
			db.delete( "categories", null, null );

			for ( Category category : categories )
			{
				ContentValues cv = new ContentValues();
				cv.put( "code", category.getCode() );
				cv.put( "description", category.getDescription() );
				db.insert( "categories", null, cv );
			}

			ContentValues cv = new ContentValues();
			cv.put( "categories", FormatUtils.formatIso( updated ) );

			db.update( "pending_updates", cv, null, null );
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Deletes all items and lists, then rebuilds both, using each list's id as the listId of its
	 * items. Items go in without an updated time. Basket selections and pending operations are
	 * left as they were.
	 */
	public void replaceSmartlists( final List<Smartlist> smartLists, final Date updated )
	{
		db.beginTransaction();
		try
		{
			db.delete( "smartlists_items", null, null );
			db.delete( "smartlists", null, null );

			for ( Smartlist sl : smartLists )
			{
				{
					ContentValues cv = new ContentValues();
					cv.put( "id", sl.getId() );
					cv.put( "title", sl.getTitle() );
					cv.put( "created", FormatUtils.formatIso( sl.getCreated() ) );
					cv.put( "updated", FormatUtils.formatIso( sl.getUpdated() ) );
					db.insert( "smartlists", null, cv );
				}

				for ( SmartlistItem item : sl.getItems() )
				{
					ContentValues cv = new ContentValues();
					cv.put( "listId", sl.getId() );
					cv.put( "code", item.getCode() );
					cv.put( "description", item.getDescription() );
					cv.put( "amount", item.getAmount() );
					cv.put( "brand", item.getBrand() );

					if ( item.getType() != null )
					{
						cv.put( "type", item.getType().name() );
					}

					db.insert( "smartlists_items", null, cv );
				}
			}

			ContentValues cv = new ContentValues();
			cv.put( "lists", FormatUtils.formatIso( updated ) );

			db.update( "pending_updates", cv, null, null );
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Same pattern for favorites; each keeps its own updated time, and the favorites column is
	 * stamped.
	 */
	public void replaceFavorites( final List<SmartlistItem> favorites, final Date updated )
	{
		db.beginTransaction();
		try
		{
			db.delete( "favorites", null, null );

			for ( SmartlistItem fav : favorites )
			{
				ContentValues cv = new ContentValues();
				cv.put( "code", fav.getCode() );
				cv.put( "description", fav.getDescription() );
				cv.put( "updated", FormatUtils.formatIso( fav.getUpdated() ) );

				db.insert( "favorites", null, cv );
			}

			ContentValues cv = new ContentValues();
			cv.put( "favorites", FormatUtils.formatIso( updated ) );

			db.update( "pending_updates", cv, null, null );
			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Reads only the first row. If the table is empty, a new PendingUpdate with nothing set is
	 * returned.
	 */
	public PendingUpdate getPendingUpdate()
	{
		PendingUpdate ret = new PendingUpdate();
		Cursor q = db.query( "pending_updates", null, null, null, null, null, null, null );
		if ( q != null && q.moveToFirst() )
		{
			ret = cursorToPendingUpdate( q );
		}
		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * True when any favorites row has the item's code; description plays no part.
	 */
	public boolean isFavorite( SmartlistItem item )
	{
		boolean ret = false;
		Cursor q = db.query( "favorites", null, "code=?", new String[] { String.valueOf( item.getCode() ) }, null, null, null,
				null );

		if ( q != null && q.moveToFirst() )
			ret = true;

		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * The smartlistId argument decides the list, not the item's own list id.
	 */
	public boolean isSelected( String smartlistId, SmartlistItem item )
	{
		boolean ret = false;
		Cursor q = db.query(
				"selected_smartlists_items",
				null,
				"listId=? AND code=?",
				new String[] { String.valueOf( smartlistId ), String.valueOf( item.getCode() ) },
				null,
				null,
				null,
				null );

		if ( q != null && q.moveToFirst() )
			ret = true;

		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Looks up by description within one list. Returns null when nothing matches; with several
	 * matches the loop keeps the last row read.
	 */
	public SmartlistItem findItemByDescription( String smartlistId, SmartlistItem item )
	{
		SmartlistItem ret = null;
		Cursor q = db.query(
				"smartlists_items",
				null,
				"listId=? AND description=?",
				new String[] { String.valueOf( smartlistId ), String.valueOf( item.getDescription() ) },
				null,
				null,
				null,
				null );

		while ( q != null && q.moveToNext() )
			ret = cursorToSmartlistItem( q );

		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Items come ordered by description, each with its in-basket flag filled by
	 * cursorToSmartlistItem.
	 */
	public List<SmartlistItem> getSmartlistItems( final String id )
	{
		List<SmartlistItem> ret = new ArrayList<SmartlistItem>();
		Cursor q = db.query( "smartlists_items", null, "listId=?", new String[] { String.valueOf( id ) }, null, null,
				"description ASC", null );
		while ( q != null && q.moveToNext() )
		{
			ret.add( cursorToSmartlistItem( q ) );
		}
		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Lists come ordered by title with id, title and times only; unlike getSmartlist, items are
	 * not loaded.
	 */
	public List<Smartlist> getAllSmartlists()
	{
		List<Smartlist> ret = new ArrayList<Smartlist>();

		Cursor q = db.query( "smartlists", null, null, null, null, null, "title ASC", null );
		while ( q != null && q.moveToNext() )
		{
			Smartlist sl = new Smartlist();

			sl.setId( q.getString( q.getColumnIndex( "id" ) ) );
			sl.setTitle( q.getString( q.getColumnIndex( "title" ) ) );
			sl.setUpdated( FormatUtils.parseIso( q.getString( q.getColumnIndex( "updated" ) ) ) );
			sl.setCreated( FormatUtils.parseIso( q.getString( q.getColumnIndex( "created" ) ) ) );

			ret.add( sl );
		}
		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Reads the list's items first and deletes them one code at a time, then deletes the list row.
	 * It queues a Delete for the id, which replaces a pending Upsert for the same id.
	 */
	public void deleteSmartlist( final Smartlist smartlist )
	{
		final Date d = new Date();

		db.beginTransaction();
		try
		{
			{
				for ( SmartlistItem sli : getSmartlistItems( smartlist.getId() ) )
				{
					db.delete( "smartlists_items", "listId=? AND code=?",
							new String[] { String.valueOf( smartlist.getId() ), String.valueOf( sli.getCode() ) } );
				}
			}

			db.delete( "smartlists", "id=?", new String[] { String.valueOf( smartlist.getId() ) } );

			ContentValues cv = new ContentValues();
			cv.put( "type", PendingOperation.Type.Smartlist.name() );
			cv.put( "id", smartlist.getId() );
			cv.put( "updated", FormatUtils.formatIso( d ) );
			cv.put( "operation", PendingOperation.Operation.Delete.name() );

			if ( db.update( "pending_operations", cv, "id=?", new String[] { String.valueOf( smartlist.getId() ) } ) <= 0 )
			{
				db.insert( "pending_operations", null, cv );
			}

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Writes only the title and a fresh updated time; created and items stay as stored. An id with
	 * no row changes nothing in smartlists but still queues an Upsert.
	 */
	public void updateSmartlist( final Smartlist sl )
	{
		final Date d = new Date();

		db.beginTransaction();

		try
		{
			{
				ContentValues cv = new ContentValues();
				cv.put( "title", sl.getTitle() );
				cv.put( "updated", FormatUtils.formatIso( d ) );
				db.update( "smartlists", cv, "id=?", new String[] { String.valueOf( sl.getId() ) } );
			}

			{
				ContentValues cv = new ContentValues();
				cv.put( "type", PendingOperation.Type.Smartlist.name() );
				cv.put( "id", sl.getId() );
				cv.put( "updated", FormatUtils.formatIso( d ) );
				cv.put( "operation", PendingOperation.Operation.Upsert.name() );

				if ( db.update( "pending_operations", cv, "id=?", new String[] { String.valueOf( sl.getId() ) } ) <= 0 )
				{
					db.insert( "pending_operations", null, cv );
				}
			}

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Sets the list's updated time to now. When saveItem, updateItemDescription or the remove
	 * methods call it, it runs nested, so its write commits or rolls back with theirs.
	 */
	public void touchSmartlist( final String smartlistId )
	{
		final Date d = new Date();

		db.beginTransaction();

		try
		{
			ContentValues cv = new ContentValues();

			cv.put( "updated", FormatUtils.formatIso( d ) );
			db.update( "smartlists", cv, "id=?", new String[] { String.valueOf( smartlistId ) } );

			db.setTransactionSuccessful();
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Returns an empty SmartlistItem, not null, when the code is not a favorite. Only code,
	 * description and updated are filled.
	 */
	public SmartlistItem getFavorite( final String code )
	{
		SmartlistItem ret = new SmartlistItem();

		Cursor q = db.query( "favorites", null, "code=?", new String[] { String.valueOf( code ) }, null, null, null, null );
		while ( q != null && q.moveToNext() )
		{
			ret.setCode( q.getString( q.getColumnIndex( "code" ) ) );
			ret.setDescription( q.getString( q.getColumnIndex( "description" ) ) );
			ret.setUpdated( FormatUtils.parseIso( q.getString( q.getColumnIndex( "updated" ) ) ) );
		}
		if ( q != null && !q.isClosed() )
			q.close();

		return ret;
	}

	/**
	 * Empties all eight tables and re-seeds the blank pending_updates row. An exception is logged
	 * and swallowed, and because setTransactionSuccessful is then skipped, endTransaction rolls
	 * everything back.
	 */
	public void clearAll()
	{
		db.beginTransaction();
		try
		{
			db.delete( "pending_updates", null, null );
			db.delete( "categories", null, null );
			db.delete( "smartlists", null, null );
			db.delete( "smartlists_items", null, null );
			db.delete( "favorites", null, null );
			db.delete( "history_items", null, null );
			db.delete( "pending_operations", null, null );
			db.delete( "selected_smartlists_items", null, null );

			// Without this row the replace methods' updates would match nothing and their
			// timestamps would not be kept.
			db.execSQL( "INSERT INTO pending_updates VALUES(NULL, NULL, NULL, NULL, NULL)" );

			db.setTransactionSuccessful();
		} catch ( Exception e )
		{
			Logger.error( TAG, "Error clear db " + e );
		} finally
		{
			db.endTransaction();
		}
	}

	/**
	 * Returns false on any failure and leaves db unset, so every other method needs a successful
	 * open first. getWritableDatabase runs onCreate when the file is new; stores opening together
	 * on several threads (a login's sync and the screen it returns to) take turns, so only the
	 * first creates the tables.
	 */
	public boolean open( Context context )
	{
		boolean ret = false;
		try
		{
			this.dbHelper = new SmartlistDbHelper( context );
			synchronized ( SmartlistStore.class ) { this.db = dbHelper.getWritableDatabase(); }
			// Reached only after getWritableDatabase returns, so true means db is set.
			ret = true;
		} catch ( Exception e )
		{

		}

		return ret;
	}
}
