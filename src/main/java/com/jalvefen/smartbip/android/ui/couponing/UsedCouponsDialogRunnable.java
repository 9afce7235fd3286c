/*
 * Runs on the UI thread when coupon processing completes. It builds a list dialog of the rewards
 * the call returned, each titled with its formatted value, and hands the call's total back as the
 * activity result once the dialog is dismissed.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.app.AlertDialog;
import android.app.Dialog;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.coupons.calls.ProcessTermCall;
import com.jalvefen.smartbip.android.models.couponing.Reward;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class UsedCouponsDialogRunnable implements Runnable {
    final CouponingProcessCallback callback;
    final AbstractCall call;

    UsedCouponsDialogRunnable(CouponingProcessCallback callback, AbstractCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();

        // The cast requires the completed call to be a ProcessTermCall; the total is kept for the
        // dismiss listener.
        Double total = ((ProcessTermCall) call).getTotal();
        List<Reward> rewards = ((ProcessTermCall) call).getRewards();

        String[] couponTitles;
        // With no rewards, a single fixed entry is shown so the list is never empty. For example,
        // two rewards give two lines, each made of a title, a dash and an amount.
        if (rewards.size() != 0) {
            couponTitles = new String[rewards.size()];

            for (int i = 0; i < rewards.size(); i++) {
                couponTitles[i] = rewards.get(i).getCouponTitle()
                        + " - " + CurrencyFormatter.formatAmount(callback.activity, rewards.get(i).getValue());
            }
        } else {
            couponTitles = new String[]{"NESSUN COUPON UTILIZZATO"};
        }

        AlertDialog.Builder listDialog = new AlertDialog.Builder(callback.activity);
        listDialog.setTitle(callback.activity.getString(StringResourceIds.used_coupons));
        listDialog.setItems(couponTitles, null);
        listDialog.setNeutralButton(callback.activity.getString(StringResourceIds.ok), null);

        Dialog dialog = listDialog.create();
        dialog.show();

        dialog.setOnDismissListener(new UsedCouponsDismissListener(this, total));
    }
}
