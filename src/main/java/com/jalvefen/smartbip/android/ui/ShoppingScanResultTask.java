/*
 * UI-thread handler for a successful shopping scan request. It dismisses the progress dialog and
 * plays the success beep, then branches on the call type. A stored item either ends shopping when
 * the cart is frozen or is added to the basket; a deletion closes the scanner once the basket is
 * empty. In the remaining cases it schedules the next result if the activity's scanPaused flag is
 * set, and otherwise closes the scanner.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.DeleteItemCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.StoreItemCall;
import com.jalvefen.smartbip.android.util.BarcodeUtils;
import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.ImageStorage;

import it.app3.android.log.Logger;

class ShoppingScanResultTask implements Runnable {
    
    final ShoppingScannerProgressListener scanDialog;
    final CartCall scanResult;
    
    
    ShoppingScanResultTask(ShoppingScannerProgressListener dialogListener, CartCall result) {
        scanDialog = dialogListener;
        scanResult = result;
    }
    
    
    @Override
    public void run() {
        scanDialog.dialog.dismiss();
        
        BeepPlayer.playOk(scanDialog.activity);
        
        if (scanResult instanceof StoreItemCall) {
            StoreItemCall storeItem = (StoreItemCall) scanResult;
            
            // A frozen cart takes the shop lane from the scanned barcode text, stores it in the
            // cache and ends shopping; the return skips the final schedule-or-close step.
            if (storeItem.isFrozen()) {
                int shopLane = BarcodeUtils.parseCode(scanDialog.barcodeText);
                Logger.debug(ShoppingScannerActivity.TAG, "found shop lane " + shopLane + " in barcode " + scanDialog.barcodeText);
                scanDialog.activity.shoppingCache.setShopLane(Integer.valueOf(shopLane));
                
                scanDialog.activity.endShopping();
                return;
            } else {
                // The preview bitmap is saved under the item's scan code only when a preview was
                // captured.
                if (scanDialog.preview != null) {
                    ImageStorage.saveBitmap(scanDialog.activity.getApplicationContext(), storeItem.getItem().getScanCode(), scanDialog.preview);
                }
                
                scanDialog.activity.addItemToBasket(storeItem.getItem());
                
                // With scanPaused set, the footer totals are refreshed and a non-null item is put
                // at the front of the shopped list.
                if (scanDialog.activity.scanPaused) {
                    scanDialog.activity.updateFooterTotals();
                    
                    if (storeItem.getItem() != null) {
                        scanDialog.activity.prependShoppedItem(storeItem.getItem());
                    }
                }
            }
        } else if (scanResult instanceof DeleteItemCall) {
            DeleteItemCall deleteItem = (DeleteItemCall) scanResult;
            
            // An empty basket after the deletion closes the scanner and returns, skipping the
            // final step.
            if (scanDialog.activity.shoppingCache.getBasket().getBasket().getShoppedItemsNumber() == 0) {
                scanDialog.activity.closeScanner();
                return;
            } else {
                if (scanDialog.activity.scanPaused) {
                    scanDialog.activity.updateFooterTotals();
                    
                    if (deleteItem.getItem() != null) {
                        scanDialog.activity.prependShoppedItem(deleteItem.getItem());
                    }
                }
            }
        }
        
        // scanPaused chooses between scheduling the next result with the listener's decoder and
        // closing the scanner.
        if (scanDialog.activity.scanPaused) {
            scanDialog.activity.scheduleResult(scanDialog.decoder);
        } else {
            scanDialog.activity.closeScanner();
        }
    }
    
}
