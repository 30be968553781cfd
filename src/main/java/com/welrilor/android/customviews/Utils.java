/*
 * Converts between dp and pixels using the display dpi over the 160 dpi baseline.
 */
package com.welrilor.android.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

class Utils
{
	static float ConvertDpToPixel( float dp, Context context )
	{
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// At 480 dpi the factor is 3, so 20 dp becomes 60 px.
		return dp * ( metrics.densityDpi / 160.f );
	}
	
	static float ConvertPixelsToDp( float px, Context context )
	{
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return px / ( metrics.densityDpi / 160.f );
	}
}
