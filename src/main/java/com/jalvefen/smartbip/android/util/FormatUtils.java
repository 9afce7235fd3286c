/*
 * Converts dates and decimals to and from the app's string formats. Four SimpleDateFormat
 * instances are shared statically across calls, while the long-date, day-first-date and time
 * methods build a new one on each call. Format methods return null for null input. Date parsers
 * return null for null, empty or unparseable text, and parseDecimal returns zero in those cases.
 */
package com.jalvefen.smartbip.android.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils
{
    public static final String TAG = FormatUtils.class.getSimpleName();

    /**
     * The patterns take the default locale at class load; the ISO one is switched to GMT on each
     * use, and the others keep the device time zone.
     */
    static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    static final SimpleDateFormat dayFirstFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());


    public static String formatDecimal(BigDecimal value)
    {
	String output = null;
	// Only the decimal point changes: 1234.50 gives "1234,50" with no grouping, and a value
	// BigDecimal prints in exponent form, such as 1E+3, keeps that form.
	if (value != null) output = value.toString().replace(".",",");
	return output;
    }


    /** Convert date into a format like "2011-09-01T19:54:30.400+0000" (GMT) */
    public static String formatIso(Date value)
    {
	String output = null;
	if (value != null)
	{
	    // Set on every call because the instance is shared, so the output always ends in "+0000".
	    isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	    output = isoFormat.format(value);
	}
	return output;
    }


    /** Parse a date in iso format (like "2011-09-01T19:54:30.400+0000") */
    public static Date parseIso(String value)
    {
	Date output = null;
	if ((value != null) && !"".equals(value))
	{
	    try
	    {
		isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Parse failures are swallowed, so malformed text gives null, the same as empty text.
		output = isoFormat.parse(value);
	    }
	    catch (Exception ex)
	    {
	    }
	}
	return output;
    }


    /** Convert date into a format like "2014-09-01 12:30:00.000" */
    public static String formatTimestamp(Date value)
    {
	String output = null;
	if (value != null) output = timestampFormat.format(value);
	return output;
    }


    /** Parse a date in a format like "2011-09-01 12:30:00.000" */
    public static Date parseTimestamp(String value)
    {
	Date output = null;
	if ((value != null) && !"".equals(value))
	{
	    try
	    {
		output = timestampFormat.parse(value);
	    }
	    catch (Exception ex)
	    {
	    }
	}
	return output;
    }


    /** Convert date into a format like "2014-09-01" */
    public static String formatDate(Date date)
    {
	String output = null;
	if (date != null) output = dateFormat.format(date);
	return output;
    }


    /** Parse a date in a format like "2014-01-30" */
    public static Date parseDate(String value)
    {
	Date output = null;
	if ((value != null) && !"".equals(value))
	{
	    try
	    {
		output = dateFormat.parse(value);
	    }
	    catch (Exception ex)
	    {
	    }
	}
	return output;
    }


    public static String formatDayFirst(Date date)
    {
	String output = null;
	if (date != null) output = dayFirstFormat.format(date);
	return output;
    }
    
    public static BigDecimal parseDecimal(String value) {    	
    	BigDecimal bd=BigDecimal.ZERO;
    	if(value!=null && !"".equals(value)){
    		try
		    {
    			// Commas become dots before parsing: "12,5" gives 12.5, but "1.234,5" becomes
    			// "1.234.5", fails, and yields zero.
    			bd=new BigDecimal(value.replace(",", "."));
		    }
		    catch (Exception ex)
		    {
		    	bd=BigDecimal.ZERO;
		    }
    	}
    	  	
    	return bd;
    }
    
    public static String formatLongDate(Date date) {
    	String output = null;
    	if (date != null) {
    		// The E field adds the abbreviated weekday name in the default locale.
    		SimpleDateFormat dfm=new SimpleDateFormat("E dd-MM-yyyy HH:mm:ss",Locale.getDefault());
    		output = dfm.format(date); 
    	}
		return output;
    }
    
    public static String formatDayFirstDate(Date date) {
    	String output = null;
    	if (date != null){
    		// Same pattern as dayFirstFormat, but a new instance on each call.
    		SimpleDateFormat dfm=new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
    		output = dfm.format(date); 
    	}
    	return output;
    }
    
    public static String formatTime(Date date) {
    	String output = null;
    	if (date != null){
    		SimpleDateFormat dfm=new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
    		output = dfm.format(date); 
    	}
    	return output;
    }

}
