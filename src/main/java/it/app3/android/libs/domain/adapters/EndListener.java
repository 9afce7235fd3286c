/*
 * Callback with one method and no arguments; the listener itself must know which list reached its
 * end.
 */
package it.app3.android.libs.domain.adapters;

/**
 * Told by DtoListAdapter when the last row is shown, so that the next page can be loaded.
 */
public interface EndListener {
	void onEnd();
}
