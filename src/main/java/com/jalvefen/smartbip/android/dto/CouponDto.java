/*
 * Represents a coupon as a list row showing its title, its description, its reward value in euro,
 * and an icon fetched through the active network client, with an optional selection checkbox. The
 * selection state lives in the dto instead of the row, so it survives row reuse. bindView pushes
 * the stored value into the checkbox and the checkbox listener writes changes back, and callers
 * read the final choice through isSelected.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.ui.dto.AbstractDto;
import it.app3.android.libs.ui.widgets.AsyncImageView;

/**
 * Represents a coupon in the list
 */
public class CouponDto extends AbstractDto<Coupon> {

    private static final long serialVersionUID = 5431459243796082490L;

    /** Whether the coupon can be selected or not */
    private final boolean isSelectable;

    /** The checkbox representing coupon selection */
    private CheckBox checkBox;

    /** Whether this coupon is selected. Every coupon starts selected, as its checkbox does. */
    private boolean selected = true;


    public CouponDto(Coupon item, boolean isSelectable) {
        super(item);
        this.isSelectable = isSelectable;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(Context context, DtoListAdapter<Coupon, AbstractDto<Coupon>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.coupon_row, null);
        return view;
    }

    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<Coupon, AbstractDto<Coupon>> adapter) {
        ((TextView) view.findViewById(ViewIds.coupon_title_textview)).setText(getItem().getTitle());
        ((TextView) view.findViewById(ViewIds.coupon_description_textview)).setText(getItem().getDescription());
        ((TextView) view.findViewById(ViewIds.coupon_value_textview)).setText(CurrencyFormatter.formatEuro(context, getItem().getReward().getValue()));

        final NetworkClient client = SmartBipApplication.getActiveClient();
        // The icon address is the active client's base URL followed by the artwork's resource
        // path.
        final String url = client.getUrl() + getItem().getIconArtwork().getResource();
        if (url != null) {
            ((AsyncImageView) view.findViewById(ViewIds.coupon_asyncimageview)).load(client, url);
        }

        checkBox = (CheckBox) view.findViewById(ViewIds.coupon_checkbox);
        // For a coupon that cannot be selected, the checkbox is hidden with GONE, but its checked
        // state is still bound.
        checkBox.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked because a recycled row still carries the
        // listener of the coupon it showed before. Setting the state would otherwise write into
        // that other dto's selected field.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selected);
        // The listener for this dto is attached only after the stored state is applied, so only
        // later user taps update selected.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selected = isChecked;
            }
        });
    }

    /**
     * Returns the selection state kept for this coupon, independent of which row view shows it.
     */
    public boolean isSelected() {
        return selected;
    }
    
}
