package com.jalvefen.smartbip.android.models;

import java.util.Comparator;

/**
 * 
 *         The type Bookedlist comparator.
 */
public class BookedlistComparator implements Comparator<Bookedlist> {

    final Bookedlist bookedlist;

    /**
     * Instantiates a new Bookedlist comparator.
     * 
     * @param bookedlist
     *            the bookedlist
     */
    public BookedlistComparator(final Bookedlist bookedlist) {
        super();
        this.bookedlist = bookedlist;
    }

    /**
     * Compare bookedlists int.
     * 
     * @param bookedlist
     *            the bookedlist
     * @param another
     *            the another
     * @return the int
     */
    public int compareBookedlists(final Bookedlist bookedlist, final Bookedlist another) {
        // Orders by the natural order of getState(), ascending. Both bookedlists and their states
        // must be non-null.
        return bookedlist.getState().compareTo(another.getState());
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(final Bookedlist b1, final Bookedlist b2) {
        return compareBookedlists(b1, b2);
    }

}
