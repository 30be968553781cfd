package com.welrilor.android.predrive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.FragmentManager;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.welrilor.android.base.stub.BaseApp;
import com.welrilor.android.base.stub.BaseProvider;
import com.welrilor.android.base.stub.CameraActivity;
import com.welrilor.android.base.stub.SignInActivity;

import com.welrilor.android.lib.mediacapture.PhotoCaptureActivity;
import com.welrilor.android.predrive.media.PhotoReviewFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Starts the app under Robolectric beside the base app's stand-ins, and reads what a screen shows. */
public final class AppHarness {
    public static final String COMPANY = "DEMOCO";

    private AppHarness() {
    }

    /** The base app at the given version, seeded from -Dseed (default stubs/seed.sql), member from -Dmember. */
    public static void installBaseApp(int versionCode) throws java.io.IOException {
        PreDriveApp app = (PreDriveApp) RuntimeEnvironment.getApplication();
        FrozenInfiniteAnimations.install();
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

    /** Waits for work on other threads until the activity shows the text; returns what it shows. */
    public static String waitFor(Activity activity, String text) throws InterruptedException {
        await(() -> describe(activity).contains(text));
        return describe(activity);
    }

    /** Runs what is due on the main thread, with Compose content laid out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) layOutCompose(window);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Compose lays out changed content when it draws, which Robolectric does not do: lay it out as its tests do. */
    private static void layOutCompose(View view) {
        if (view instanceof ViewRootForTest) ((ViewRootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOutCompose(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts on screen, in the activity's windows (dialogs and popups too): TextViews and Compose text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]");
        for (View window : windows(activity)) describe(window, out);
        return out.toString();
    }

    /** Clicks the Compose element that shows the text (or its nearest clickable parent). */
    public static void click(Activity activity, String text) {
        for (View window : windows(activity)) {
            SemanticsNode node = find(window, text);
            if (node != null) {
                while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + describe(activity));
    }

    private static List<View> windows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        views.add(decor);
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view != decor && view.isAttachedToWindow() && view.getLayoutParams() instanceof WindowManager.LayoutParams) {
                IBinder token = ((WindowManager.LayoutParams) view.getLayoutParams()).token;
                if (token != null && (token == decor.getWindowToken() || token == activity.getWindow().getAttributes().token)) views.add(view);
            }
        }
        return views;
    }

    private static SemanticsNode find(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode node = find(((ViewGroup) view).getChildAt(i), text);
                if (node != null) return node;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString t : texts) if (t.getText().equals(text)) return node;
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null && descriptions.contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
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

    /**
     * Runs the photo capture that {@code from} started for a result (PhotoCaptureActivity: the base
     * app's URI receiver, the camera, ImageProcessingTask on WorkManager), hands its result back and
     * returns the result extras.
     */
    public static Bundle takePhoto(Activity from) throws InterruptedException {
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.welrilor.android.predrive.androidx-startup");
        }
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        PhotoCaptureActivity capture = Robolectric.buildActivity(PhotoCaptureActivity.class, new Intent(request.intent)).setup().get();
        idle();
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, new Intent(camera)).setup().get();
        shadowOf(capture).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        await(capture::isFinishing);
        shadowOf(from).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(from).clearNextStartedActivities();
        idle();
        return shadowOf(capture).getResultIntent().getExtras();
    }

    /** Runs the main looper until the condition holds (background loaders, filters and work post back to it). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
        }
    }

    /** The first page of the photo pager (PhotoReviewFragment) shown through the given fragment manager, once loaded. */
    public static View photoPage(FragmentManager fragments) throws InterruptedException {
        ViewPager pages = fragments.findFragmentByTag(PhotoReviewFragment.FRAGMENT_NAME).getView().findViewById(R.id.photo_pager_yeah);
        await(() -> pages.getChildCount() > 0);
        return pages.getChildAt(0);
    }
}
