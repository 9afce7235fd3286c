/*
 * Turns amounts into display strings with comma decimals and dot grouping, such as "1.234,50".
 * formatEuro and formatAmount each build a fresh format from createFormat, and formatItemsAmount
 * fills a string resource with a count.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;

import com.jalvefen.smartbip.android.StringResourceIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CurrencyFormatter
{
    public static String formatEuro(Context context, double money)
    {
    	return "\u20ac" + " " + createFormat().format(money);
    }
    
    public static String formatItemsAmount(Context context, int amount)
    {
    	return String.format(context.getString(StringResourceIds.formatter_items_amount), amount);
    }
    
    public static DecimalFormat createFormat()
    {
	DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
	otherSymbols.setDecimalSeparator(',');
	otherSymbols.setGroupingSeparator('.');
	// The pattern always shows two decimals and at least one integer digit: 0.5 gives "0,50" and
	// 1234567.891 gives "1.234.567,89".
	DecimalFormat format = new DecimalFormat("#,##0.00", otherSymbols);
	format.setGroupingSize(3);
	return format;
    }


    public static String formatAmount(Context context, double money)
    {
        return createFormat().format(money);
    }

}
