package com.welrilor.android.util.conversion;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ViewUtils {
        /**
         This method converts dp unit to equivalent pixels, depending on device density.
         <p/>
         @returns float
         @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
         @param context Context to get resources and device specific display metrics
         */
        static float ConvertDpToPixel(float dp, Context context)
        {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            // 160 dpi is the baseline where 1dp equals 1px. For example, 10dp at 480 dpi is 10 * 3
            // = 30px. The 160f keeps the division in float, since densityDpi / 160 in int
            // arithmetic gives 0 below 160 dpi.
            float px = dp * (metrics.densityDpi / 160f);
            return px;
        }

        /**
         This method converts device specific pixels to density independent pixels.

         @returns dp A float value to represent dp equivalent to px value
         @param px A value in px (pixels) unit. Which we need to convert into dp
         @param context Context to get resources and device specific display metrics
         */
        static float ConvertPixelsToDp(float px, Context context)
        {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            // Inverse of ConvertDpToPixel: 30px at 480 dpi gives 10dp.
            float dp = px / (metrics.densityDpi / 160f);
            return dp;
        }

}
