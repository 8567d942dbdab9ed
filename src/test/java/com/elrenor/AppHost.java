package com.elrenor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.stub.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the app under Robolectric: the backend stand-in, the launcher from the
 * manifest, time passing on the main looper, and reading or drawing the screen.
 */
public final class AppHost {

    private static BackendServer backend;

    private AppHost() {
    }

    /** Starts the backend stand-in once for this JVM and routes http and https through it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.startForApp();
        }
        return backend;
    }

    /**
     * What a new app process starts with: the app keeps its session state (navigation codes, the
     * cached location and lists, the identity) in static singletons, which outlive a test here.
     */
    public static void newProcess() throws Exception {
        setStatic(com.elrenor.home.LezuApplication.class, "application", new com.elrenor.home.LezuApplication());
        setStatic(com.elrenor.home.tool.DentityTool.class, "tool", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Resolves the launcher activity from the manifest and starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main);
        return controller.setup().get();
    }

    /** Lets ms of app time pass in steps, drawing the screen at each step so animations run. */
    public static void pass(Activity activity, long ms) {
        for (long t = 0; t < ms; t += 100) {
            activity.getWindow().getDecorView().invalidate();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            draw(activity);
            sleepALittle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until check holds or ms of real time pass (network answers). */
    public static boolean waitFor(long ms, java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (check.getAsBoolean()) {
                return true;
            }
            sleepALittle();
        }
        return false;
    }

    private static void sleepALittle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown TextViews (and Buttons) under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
