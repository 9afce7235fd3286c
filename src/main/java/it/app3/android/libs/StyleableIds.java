/*
 * Groups attribute identifiers into one array per styleable, and gives each attribute its index in
 * that array. Each index lies within its array: the three AsyncImageView indexes cover 0 to 2 and
 * the five numberpicker indexes cover 0 to 4. CustomButton and CustomTextView each hold the same
 * single value, read at index 0.
 */
package it.app3.android.libs;

public final class StyleableIds {
   public static final int[] AsyncImageView = new int[]{
      0x7f010033,
      0x7f010034,
      0x7f010035
   };
   public static final int AsyncImageView_cropRadius = 2;
   public static final int AsyncImageView_cropToHeight = 1;
   public static final int AsyncImageView_cropToWidth = 0;
   public static final int[] CustomButton = new int[]{
      0x7f010032
   };
   public static final int CustomButton_typefaceName = 0;
   public static final int[] CustomTextView = new int[]{
      0x7f010032
   };
   public static final int CustomTextView_typefaceName = 0;
   public static final int[] numberpicker = new int[]{
      0x7f010036,
      0x7f010037,
      0x7f010038,
      0x7f010039,
      0x7f01003a
   };
   public static final int numberpicker_defaultValue = 2;
   public static final int numberpicker_endRange = 1;
   public static final int numberpicker_maxValue = 3;
   public static final int numberpicker_startRange = 0;
   public static final int numberpicker_wrap = 4;
}
