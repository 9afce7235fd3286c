package com.jalvefen.smartbip.android.wishlist.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list of SyncRecord objects. The constructor stores the caller's list itself, so changes
 * made through getRecords are visible to that caller.
 */
public class SyncBatch {

    private List<SyncRecord> records = new ArrayList<SyncRecord>();

    public SyncBatch(List<SyncRecord> records) {
        this.records = records;
    }

    public List<SyncRecord> getRecords() {
        return records;
    }

}
