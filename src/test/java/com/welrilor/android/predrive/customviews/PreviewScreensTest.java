/*
 * Drives three preview screens under Robolectric and checks what a user would see: seek bars
 * snapping to a step with matching labels, the odometer field clearing on focus, and the scribble
 * view drawing, saving, clearing and resizing. Three private helpers do the shared work: one opens
 * a screen through its whole lifecycle, one reads a TextView's text, and one sends a single
 * synthetic touch. Each test builds its own activity, so no state carries over from one test to
 * the next.
 */
package com.welrilor.android.predrive.customviews;

import static com.welrilor.android.predrive.AppHarness.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrilor.android.customviews.LayoutPreviewActivity;
import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.customviews.ScribbleViewDebugging;
import com.welrilor.android.customviews.VectorResourcePreviewActivity;
import com.welrilor.android.predrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewScreensTest {

    /**
     * The explicit Intent plus setup() takes the screen through create, start and resume. The
     * finishing check then catches a screen that closed itself during setup.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        assertFalse(activity.isFinishing());
        return activity;
    }

    /**
     * The cast fails with ClassCastException if the id is not a TextView, and the call fails with
     * NullPointerException if the view is absent from the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call sends one event, with a down time of 0 and meta state 0. A gesture is therefore
     * sent as separate DOWN, MOVE and UP calls, in that order.
     */
    private static void touch(ScribbleView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** The optional-checks preview: seek bars snap to their step and label it; the odometer's "0" clears on focus. */
    @Test
    public void layoutPreviewShowsTheOptionalChecks() {
        LayoutPreviewActivity preview = open(LayoutPreviewActivity.class);
        SeekBar fuel = preview.findViewById(R.id.fuel_reading__seekbar);
        // The bar stores a stepped value rather than the raw one: 37 is read back as 35, and 62
        // below is read back as 60.
        fuel.setProgress(37);
        assertEquals(35, fuel.getProgress());
        assertEquals("35%", text(preview, R.id.fuel_reading__percentage_selected));
        ((SeekBar) preview.findViewById(R.id.battery_charge_reading__seekbar)).setProgress(62);
        assertEquals("60%", text(preview, R.id.battery_charge_reading__percentage_selected));
        ((SeekBar) preview.findViewById(R.id.vehicle_height_reading__seekbar)).setProgress(150);
        // 150 cm is about 59.06 inches (150 / 2.54), which is 4 ft 11 in. The metric and imperial
        // labels both show that one value.
        assertEquals("1 m 50 cm", text(preview, R.id.vehicle_height_reading__metric_value));
        assertEquals("4 ft 11\"", text(preview, R.id.vehicle_height_reading___imperial_value));
        EditText odo = preview.findViewById(R.id.odo__mileage_edit_text);
        // The odometer starts at "0". Focusing the field must leave it empty, so the driver types
        // over nothing.
        odo.requestFocus();
        assertEquals("", odo.getText().toString());
    }

    @Test
    public void vectorPreviewOpens() {
        open(VectorResourcePreviewActivity.class);
    }

    /** The scribble debugger: a stroke draws; a tap on the trash icon clears it. */
    @Test
    public void scribbleDebuggingDrawsAndClears() {
        ScribbleViewDebugging debugging = open(ScribbleViewDebugging.class);
        assertEquals("Debugging", text(debugging, R.id.debug__declaration));
        ScribbleView scribble = debugging.findViewById(R.id.debug__scribble_view);
        // One stroke from (10,10) to (60,40). It is enough to mark the view dirty and to give the
        // save button points to scale.
        touch(scribble, MotionEvent.ACTION_DOWN, 10, 10);
        touch(scribble, MotionEvent.ACTION_MOVE, 60, 40);
        touch(scribble, MotionEvent.ACTION_UP, 60, 40);
        assertTrue(scribble.getDirty());
        debugging.findViewById(R.id.debug__save_button).performClick();
        assertTrue(scribble.getAllPointsScaled().length > 0);

        // The integer arithmetic multiplies before it divides. The laid-out height must equal the
        // width scaled by the view's fixed height-to-width ratio.
        assertEquals(scribble.getWidth() * ScribbleView.getScaledHeight() / ScribbleView.getScaledWidth(), scribble.getHeight());

        // Pressing the trash icon, sliding off the view and lifting there clears nothing, and a later tap draws.
        float x = scribble.getWidth() - 2, y = scribble.getHeight() - 2;
        // The point two pixels in from the bottom-right corner is where the trash icon is pressed.
        touch(scribble, MotionEvent.ACTION_DOWN, x, y);
        touch(scribble, MotionEvent.ACTION_MOVE, x, y + 40);
        touch(scribble, MotionEvent.ACTION_UP, x, y + 40);
        // The press began on the icon but the finger lifted 40 px lower, outside the view, so the
        // stroke stays.
        assertTrue(scribble.getDirty());
        touch(scribble, MotionEvent.ACTION_DOWN, 30, 30);
        touch(scribble, MotionEvent.ACTION_UP, 30, 30);
        // A tap away from the icon still counts as drawing, so the view stays dirty.
        assertTrue(scribble.getDirty());

        touch(scribble, MotionEvent.ACTION_DOWN, x, y);
        touch(scribble, MotionEvent.ACTION_UP, x, y);
        // A press and lift both on the icon clears the drawing, so getDirty turns false.
        assertFalse(scribble.getDirty());

        // A background given once the view is laid out sizes it to the image.
        scribble.setBackgroundImage(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        idle();
        // A 50×50 bitmap makes the view square once idle() has let the new layout pass run.
        assertEquals(scribble.getWidth(), scribble.getHeight());
    }
}
