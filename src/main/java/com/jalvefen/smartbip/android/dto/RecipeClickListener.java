/*
 * Forwards a click on a recipe row to the list adapter's notifyClick with the recipe DTO and the
 * clicked view.
 */
package com.jalvefen.smartbip.android.dto;

import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;

class RecipeClickListener implements View.OnClickListener {
	
	final RecipeDto dto;
	final DtoListAdapter listener;
	
	RecipeClickListener(RecipeDto aRecipe, DtoListAdapter aListener) {
		this.dto = aRecipe;
		this.listener = aListener;
	}
	
	@Override
	public void onClick(View v) {
		listener.notifyClick(dto, v);
	}
}
