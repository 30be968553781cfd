/*
 * Holds the app's fixed colour palette as static final values, each built once by Compose's
 * Color(long) when the class loads, and exposes every one through its own static getter. Callers
 * only read these constants, so no call order or shared mutable state is involved, and the day
 * colours and a separate night set sit side by side.
 */
package com.welrilor.android.predrive.compose.theme;

/**
 * All members are static, so callers reach the colours through the class name without an instance.
 */
public final class ColorKt {
    /**
     * Values stay in the long form returned by Color(long). Hand them on unchanged rather than mixing
     * them with raw int colours.
     */
    private static final long Orange = androidx.compose.ui.graphics.ColorKt.Color(4293886720L);
    /**
     * Each literal is a 32-bit ARGB value held in a long, because values with the top bit set
     * exceed Integer.MAX_VALUE and would not fit a positive int literal.
     */
    private static final long OrangeDark = androidx.compose.ui.graphics.ColorKt.Color(4287910432L);
    private static final long OrangeAccent = androidx.compose.ui.graphics.ColorKt.Color(4294210072L);
    private static final long LightGrey = androidx.compose.ui.graphics.ColorKt.Color(4294506744L);
    private static final long MidpointGrey = androidx.compose.ui.graphics.ColorKt.Color(4292993505L);
    private static final long DarkGrey = androidx.compose.ui.graphics.ColorKt.Color(4290690750L);
    private static final long Silver = androidx.compose.ui.graphics.ColorKt.Color(4290822336L);
    private static final long TextPrimary = androidx.compose.ui.graphics.ColorKt.Color(4280693304L);
    private static final long TextSecondary = androidx.compose.ui.graphics.ColorKt.Color(4284374621L);
    private static final long Green = androidx.compose.ui.graphics.ColorKt.Color(4286494530L);
    private static final long Yellow = androidx.compose.ui.graphics.ColorKt.Color(4294958336L);
    private static final long PredriveBlue = androidx.compose.ui.graphics.ColorKt.Color(4278208912L);
    private static final long PredriveLightBlue = androidx.compose.ui.graphics.ColorKt.Color(4283998699L);
    
    // Night mode colors
    private static final long NightRed = androidx.compose.ui.graphics.ColorKt.Color(4291559424L);
    /**
     * Night colours are built the same way and read through their own getters below.
     */
    private static final long NightRedDim = androidx.compose.ui.graphics.ColorKt.Color(4287102976L);
    private static final long NightRedFaint = androidx.compose.ui.graphics.ColorKt.Color(4281532416L);
    private static final long NightSurface = androidx.compose.ui.graphics.ColorKt.Color(4278848010L);
    private static final long NightBackground = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);

    /**
     * Each getter just returns its stored field, so repeated calls yield the identical value with
     * no allocation or conversion.
     */
    public static final long getOrange() {
        return Orange;
    }

    public static final long getOrangeDark() {
        return OrangeDark;
    }

    public static final long getOrangeAccent() {
        return OrangeAccent;
    }

    public static final long getLightGrey() {
        return LightGrey;
    }

    public static final long getMidpointGrey() {
        return MidpointGrey;
    }

    public static final long getDarkGrey() {
        return DarkGrey;
    }

    public static final long getSilver() {
        return Silver;
    }

    public static final long getTextPrimary() {
        return TextPrimary;
    }

    public static final long getTextSecondary() {
        return TextSecondary;
    }

    public static final long getGreen() {
        return Green;
    }

    public static final long getYellow() {
        return Yellow;
    }

    public static final long getPredriveBlue() {
        return PredriveBlue;
    }

    public static final long getPredriveLightBlue() {
        return PredriveLightBlue;
    }

    /**
     * The night getters follow the same pattern, and nothing in this class picks between day and
     * night values.
     */
    public static final long getNightRed() {
        return NightRed;
    }

    public static final long getNightRedDim() {
        return NightRedDim;
    }

    public static final long getNightRedFaint() {
        return NightRedFaint;
    }

    public static final long getNightSurface() {
        return NightSurface;
    }

    public static final long getNightBackground() {
        return NightBackground;
    }
}
