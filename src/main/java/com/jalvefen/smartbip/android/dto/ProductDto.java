/*
 * Renders one product as a list row with its image, title and brand badge, and attaches a click
 * listener. The product list view is read from the app session when the DTO is built and supplies
 * the prefix joined to each image URL.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.util.BrandResources;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ProductDto extends AbstractDto<Product> {

	private static final long serialVersionUID = -4968706356370030462L;
	
	protected final ProductListView producsService = AppRegistry.getSession().getProductListView();
	
	private Picasso picasso;
	
	public ProductDto(Picasso picasso, Product product) {
		super(product);
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		// Zero here; the row layout is chosen in createView instead.
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<Product, AbstractDto<Product>> dtoAdapter) {
		View view = LayoutInflater.from(context).inflate(Layout.product_row, null);
		return view;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Product, AbstractDto<Product>> dtoAdapter) {
		// The image URL is the string from getSortOrder followed by the product's image URL,
		// joined with no separator.
		String imageUrl = producsService.getSortOrder() + getItem().getImageUrl();
		picasso.load(imageUrl).placeholder(DrawableResources.placeholder).into((ImageView) view.findViewById(ViewIds.product_imageview));
		
		ViewUtils.setText(view, ViewIds.product_row_textview, getItem().getTitle());
		
		ImageView brandView = (ImageView) ViewUtils.findView(view, ViewIds.product_brand_badge_imageview);
		// BrandResources maps the product's brand to a drawable resource id for the badge.
		brandView.setImageResource(BrandResources.getBrandDrawable(getItem().getBrand(), context));
		
		// The listener receives this DTO, the adapter and the row view.
		view.setOnClickListener(new ProductClickListener(this, dtoAdapter, view));
	}
}
