/*
 * Callback that receives the clicked DTO, the adapter holding it and the clicked view.
 */
package it.app3.android.libs.domain.adapters;

import android.view.View;

import it.app3.android.libs.ui.dto.AbstractDto;

public interface DtoClickListener {
	void onItemClick(AbstractDto<?> item, DtoListAdapter<?, ?> adapter, View view);
}
