/*
 * View contract: show a shop at a position among count, a title, messages, dismissal.
 */
package com.jalvefen.smartbip.android.shops;

import com.jalvefen.smartbip.android.models.shop.Shop;

public interface ShopView {

    String getTitle();

    void showShop(final Shop shop, int position, int count);

    void showMessage(String s);

    void dismiss();

}
