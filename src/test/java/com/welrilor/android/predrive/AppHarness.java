package com.welrilor.android.predrive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.welrilor.android.base.stub.BaseApp;
import com.welrilor.android.base.stub.BaseProvider;
import com.welrilor.android.base.stub.SignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

/** Starts the app under Robolectric beside the base app's stand-ins, and reads what a screen shows. */
public final class AppHarness {
    public static final String COMPANY = "DEMOCO";

    private AppHarness() {
    }

    /** The base app at the given version, seeded from -Dseed (default stubs/seed.sql), member from -Dmember. */
    public static void installBaseApp(int versionCode) throws java.io.IOException {
        PreDriveApp app = (PreDriveApp) RuntimeEnvironment.getApplication();
        BaseApp.install(app, versionCode);
        BaseProvider.seed(app, new File(System.getProperty("seed", "stubs/seed.sql")));
        String[] member = System.getProperty("member", "D1001:Jo:Driver").split(":");
        SignInActivity.memberCode = member[0];
        SignInActivity.firstName = member[1];
        SignInActivity.surname = member[2];
        SignInActivity.companyCode = System.getProperty("company", COMPANY);
        SignInActivity.companyLetter = "A";
        SignInActivity.siteNumber = "1";
    }

    /** The activity that the given one started, created and shown. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    /** Runs the activity that {@code from} started for a result, then hands its result back. */
    public static <T extends Activity> void answer(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        T target = Robolectric.buildActivity(type, new Intent(request.intent)).setup().get();
        shadowOf(from).receiveResult(request.intent, shadowOf(target).getResultCode(),
                shadowOf(target).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts on screen: TextViews, and the text of Compose content. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewRootForTest) {
            describe(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void describe(SemanticsNode node, StringBuilder out) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString text : texts) out.append("\n  ").append(text.getText());
        for (SemanticsNode child : node.getChildren()) describe(child, out);
    }

    /** Runs the main looper until the condition holds (background loaders, filters and work post back to it). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
        }
    }
}
