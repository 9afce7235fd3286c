/*
 * Base for calls on a single list item. It keeps the list and the item so subclasses can build
 * paths and bodies from them. On a successful reply it replaces the list with one parsed from the
 * response JSON.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.calls.JsonResponseCall;

public class BookedlistItemCall extends JsonResponseCall {

    private static final String logTag = BookedlistItemCall.class.getSimpleName();

    protected Bookedlist bookedlist;
    protected BookedlistItem bookedlistItem;

    public BookedlistItemCall(Bookedlist bookedlist, BookedlistItem bookedlistItem)
    {
        this.bookedlist = bookedlist;
        this.bookedlistItem = bookedlistItem;
    }

    @Override
    public boolean showMessage(String message)
    {
        if( super.showMessage(message) )
        {
            try
            {
                // The field is swapped for a new Bookedlist before parsing. After a parse failure,
                // getBookedlist() therefore returns that new, partly filled object rather than the
                // one passed in.
                bookedlist = new Bookedlist();
                bookedlist.loadFromJson(json);
            }
            catch (Exception ex)
            {
                Logger.debug(logTag, ex);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void dismiss() {

    }

    public Bookedlist getBookedlist() {
        return bookedlist;
    }
}
