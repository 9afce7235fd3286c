// Stand-in for CWAC TouchListView's obfuscated drop listener (com.commonsware.cwac.tlv.c): drop(from, to) goes to a(from, to).
package com.commonsware.cwac.tlv;

public interface c extends TouchListView.DropListener {

    void a(int from, int to);

    @Override
    default void drop(int from, int to) {
        a(from, to);
    }
}
