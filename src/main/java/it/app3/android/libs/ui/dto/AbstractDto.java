package it.app3.android.libs.ui.dto;

import android.content.Context;
import android.view.View;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.domain.models.AbstractModel;

import java.io.Serializable;

/**
 * A data transfer object wrapping a model item, which creates and binds its
 * own list item view.
 * 
 * Implementing a DTO is pretty simple. All you have to do is:
 * 
 * 1. Implement all the abstract methods defined in this class.
 * 
 * 2. Use {@link #bindView(Context, View, int, DtoListAdapter)} to apply the
 * data of the model to an existing view.
 * 
 * 3. Use {@link #createView(Context, DtoListAdapter)} to define the view
 * hierarchy for the item.
 */
public abstract class AbstractDto<T extends AbstractModel> implements Serializable {

	private static final long serialVersionUID = -8778252302183746360L;

	/**
	 * Serialized with the DTO, so a non-null model must itself be serializable for the DTO to be
	 * written.
	 */
	protected T item;

	public AbstractDto(T item) {
		this.item = item;
	}

	/**
	 * @return layout ID
	 */
	public abstract int getLayoutId();

	/**
	 * @return the view type of this item, 0 by default
	 */
	public int getViewType() {
		// Override this when the items of one adapter need different layouts.
		return 0;
	}

	/**
	 * Applies the data of the model to the given view.
	 */
	public abstract void bindView(Context context, View convertView, int position, DtoListAdapter<T, AbstractDto<T>> adapter);

	/**
	 * Creates the view for this item.
	 * 
	 * @return ready layout
	 */
	public abstract View createView(Context context, DtoListAdapter<T, AbstractDto<T>> adapter);
	
	public T getItem() {
		return item;
	}

}
