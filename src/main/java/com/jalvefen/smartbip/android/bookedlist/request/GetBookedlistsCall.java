/*
 * Fetches lists with a paged GET and turns each element of the response array into a Bookedlist,
 * collected in one list. Path and method are set in dismiss(), and the constructors only choose
 * paging.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.PagedJsonCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetBookedlistsCall extends PagedJsonCall {

    private static final String logTag = GetBookedlistsCall.class.getSimpleName();

    private final List<Bookedlist> bookedlists;

    public GetBookedlistsCall()
    {
        bookedlists = new ArrayList<Bookedlist>();
    }

    public GetBookedlistsCall(Integer pageNumber, Integer pageSize)
    {
        // Page number and size go to PagedJsonCall with null as the first argument. The no-arg
        // constructor passes no paging values.
        super(null, pageNumber, pageSize);
        bookedlists = new ArrayList<Bookedlist>();
    }

    public List<Bookedlist> getBookedlists()
    {
        return bookedlists;
    }

    @Override
    public boolean showMessage(String message)
    {
        if( super.showMessage(message) )
        {
            try
            {
                // An empty array leaves the list empty and still returns true. Items are appended
                // and never cleared, so a second successful call adds its items after the first
                // ones.
                int count = data.length();
                for( int i = 0; i < count; i++ )
                {
                    JSONObject json = data.getJSONObject(i);
                    final Bookedlist bookedlist = new Bookedlist();
                    bookedlist.loadFromJson(json);
                    bookedlists.add(bookedlist);
                }
            }
            catch (Exception ex)
            {
                // Elements parsed before the failing one stay in the list, even though false is
                // returned.
                Logger.debug(logTag, ex);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void dismiss()
    {
        method = HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/lists/v1/blists";
    }
}
