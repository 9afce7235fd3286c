/*
 * List adapter that keeps an ordered list of DTOs and lets each DTO build and fill its own row
 * view. getView asks the DTO to create a view when none can be reused, or when the recycled view's
 * Integer tag names a different view type. It then binds the view and signals the end listener
 * when the last position is bound. Row clicks come back through notifyClick, which forwards them
 * with this adapter to the click listener. Adding, inserting, removing and clearing do not notify
 * observers; only a change of selectable invalidates, so callers must notify after other edits.
 */
package it.app3.android.libs.domain.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import it.app3.android.libs.domain.models.AbstractModel;
import it.app3.android.libs.ui.dto.AbstractDto;

import java.util.ArrayList;

public class DtoListAdapter<T extends AbstractModel, TDto extends AbstractDto<T>> extends BaseAdapter {
	protected final ArrayList<TDto> items;
	protected final Context context;
	protected boolean selectable;
	protected DtoClickListener clickListener;
	protected EndListener endListener;

	public DtoListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<TDto>();
	}

	public int indexOf(AbstractDto<T> item) {
		return items.indexOf(item);
	}

	/**
	 * Linear search that matches on getLayoutId, not on list position; returns the first match, or
	 * null.
	 */
	public TDto findById(int id) {
		TDto result = null;
		for (int i = 0; i < getCount(); i++) {
			if (this.items.get(i).getLayoutId() == id) {
				result = this.items.get(i);
				break;
			}
		}
		return result;
	}

	public void setClickListener(DtoClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Index must lie between 0 and getCount() inclusive, else ArrayList throws.
	 */
	public void insertAt(TDto dto, int index) {
		this.items.add(index, dto);
	}

	public void notifyClick(AbstractDto<?> item, View view) {
		if (clickListener != null) {
			clickListener.onItemClick(item, this, view);
		}
	}

	public void setSelectable(boolean selectable) {
		// Invalidates only on an actual change, so setting the same value again triggers no
		// redraw.
		if (this.selectable != selectable) {
			this.selectable = selectable;
			notifyDataSetInvalidated();
		}
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void clear() {
		this.items.clear();
	}

	/**
	 * Removes only the first DTO whose layout id matches; does nothing when none matches.
	 */
	public void removeById(int id) {
		TDto dto = this.findById(id);
		if (dto != null) {
			this.items.remove(dto);
		}
	}

	public void add(TDto item) {
		this.items.add(item);
	}

	/**
	 * Returns a new list holding the same DTO objects. Edits to this list don't reach the adapter,
	 * but changes to the DTOs do.
	 */
	public ArrayList<TDto> getItems() {
		ArrayList<TDto> clone = new ArrayList<TDto>();
		for (int i = 0; i < this.items.size(); i++) {
			clone.add(this.items.get(i));
		}
		return clone;
	}

	public void remove(TDto item) {
		this.items.remove(item);
	}

	/**
	 * Collects each DTO's model, in list order.
	 */
	public ArrayList<T> getModels() {
		ArrayList<T> res = new ArrayList<T>();
		for (int i = 0; i < this.items.size(); i++) {
			res.add(this.items.get(i).getItem());
		}
		return res;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the DTO's layout id, so DTOs that share a layout id get equal row ids.
		return items.get(position).getLayoutId();
	}

	/**
	 * The DTOs take the adapter under their own base type.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private DtoListAdapter<T, AbstractDto<T>> self() {
		return (DtoListAdapter) this;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbstractDto<T> dto = items.get(position);
		if (convertView == null) {
			convertView = dto.createView(context, self());
		} else {
			// A recycled view whose tag isn't an Integer is kept as is; only an Integer tag that
			// differs from getViewType forces a fresh view.
			if (convertView.getTag() instanceof Integer && ((Integer) convertView.getTag()) != dto.getViewType()) {
				// previous view is of wrong type, destroy it and create a new one
				convertView = dto.createView(context, self());
			}
		}
		
		dto.bindView(context, convertView, position, self());
		
		// the last item has been reached
		if (position == getCount() - 1 && endListener != null) {
			// Fires every time the last row is bound, so scrolling back to that row fires it
			// again.
			endListener.onEnd();
		}
		
		return convertView;
	}
}
