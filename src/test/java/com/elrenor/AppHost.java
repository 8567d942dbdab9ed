package com.elrenor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.elrenor.stub.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * Starts the backend stand-in once and routes http and https through it. Robolectric loads
     * this class once per sandbox (test classes of another graphics mode get their own), so the
     * JVM's routing is pointed back at this sandbox's stand-in whenever another one took it.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.startForApp();
        } else if (!String.valueOf(backend.port()).equals(System.getProperty("http.proxyPort"))) {
            backend.routeJvm();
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

    /** Puts the device at that place, as its location service reports it. */
    public static void deviceAt(double lat, double lon) {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The app as its login screens leave it for that user, with a live session of the stand-in. */
    public static void signIn(String userId) {
        com.elrenor.db.DbUtils.getInstance().putVal("login_user_id", userId);
        com.elrenor.db.DbUtils.getInstance().putVal("login_accesstoken", backend().issueSession(userId));
        com.elrenor.db.DbUtils.getInstance().putVal("login_login", 2);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Resolves the launcher activity from the manifest and starts it. */
    public static Activity launch() {
        return launchScreens().current();
    }

    /** Starts the launcher activity as the first of the app's screens. */
    public static Screens launchScreens() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        return new Screens(Robolectric.buildActivity(activityClass(found.get(0).activityInfo.name), main).setup());
    }

    private static Class<? extends Activity> activityClass(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone's media provider, as far as a camera's file:// output needs it: Android 15 has the
     * file scanned as the intent leaves the app, and the camera gets the content: URI it answers,
     * here one whose path is the file's.
     */
    public static final class MediaProvider extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String path, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY).path(path).build());
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The app's screens as Android stacks them: a screen that one starts opens over it (which is
     * paused and stopped); a screen that finishes closes, and the one below comes back with the
     * result the closed one set when it was started for a result.
     */
    public static final class Screens {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
        private ShadowActivity.IntentForResult asked;

        public Screens(ActivityController<? extends Activity> first) {
            stack.add(first);
            Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        }

        public Activity current() {
            return stack.get(stack.size() - 1).get();
        }

        /** Opens the screens started meanwhile and closes those that finished; returns the current one. */
        public Activity follow() {
            for (boolean changed = true; changed; ) {
                changed = false;
                // Robolectric hands out the screen started last first; Android opens them in turn, the last on top.
                List<ShadowActivity.IntentForResult> started = new ArrayList<>();
                ShadowActivity.IntentForResult last;
                while ((last = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    started.add(0, last);
                }
                for (ShadowActivity.IntentForResult next : started) {
                    if (next.intent.getComponent() == null) {
                        asked = next; // another app's screen: the gallery, the camera, the dialler
                        continue;
                    }
                    open(next);
                    changed = true;
                }
                for (int i = stack.size() - 2; i >= 0; i--) {
                    if (stack.get(i).get().isFinishing()) {
                        ActivityController<? extends Activity> closed = stack.remove(i);
                        handResult(closed, i > 0 ? stack.get(i - 1).get() : null);
                        closed.destroy();
                    }
                }
                if (stack.size() > 1 && current().isFinishing()) {
                    ActivityController<? extends Activity> closed = stack.remove(stack.size() - 1);
                    closed.pause();
                    handResult(closed, current());
                    stack.get(stack.size() - 1).restart().resume();
                    closed.stop().destroy();
                    pass(current(), 500);
                    changed = true;
                }
            }
            return current();
        }

        /** Ends every screen, top first, as the end of the app's process does (maps stop their tile threads). */
        public void closeAll() {
            for (boolean top = true; !stack.isEmpty(); top = false) {
                ActivityController<? extends Activity> screen = stack.remove(stack.size() - 1);
                if (top) {
                    screen.pause().stop();
                }
                screen.destroy();
            }
        }

        /** What the back key does: the current screen handles it (most close), then as follow(). */
        public Activity back() {
            current().onBackPressed();
            shadowOf(getMainLooper()).idle();
            return follow();
        }

        private void open(ShadowActivity.IntentForResult next) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.pause();
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(activityClass(next.intent.getComponent().getClassName()), next.intent).setup();
            below.stop();
            stack.add(opened);
            requestCodes.put(opened.get(), next.requestCode);
            pass(opened.get(), 500);
        }

        private void handResult(ActivityController<? extends Activity> closed, Activity to) {
            Integer code = requestCodes.remove(closed.get());
            if (to != null && code != null && code >= 0) {
                ShadowActivity result = shadowOf(closed.get());
                shadowOf(to).receiveResult(closed.getIntent(), result.getResultCode(), result.getResultIntent());
            }
        }

        /**
         * Answers the picture the current screen asked another app for, as the phone's gallery,
         * camera or crop screen would: a plain square photo, cropped to the size asked for.
         */
        public Activity answerPhoto() throws Exception {
            Intent ask = asked.intent;
            asked = null;
            Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF4682B4);
            Intent result = new Intent();
            if ("com.android.camera.action.CROP".equals(ask.getAction())) {
                result.putExtra("data", Bitmap.createScaledBitmap(photo, ask.getIntExtra("outputX", 100), ask.getIntExtra("outputY", 100), true));
            } else {
                Uri out = ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                File file = out != null ? new File(out.getPath()) : new File(current().getExternalCacheDir(), "photo.png");
                file.getParentFile().mkdirs();
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                result.setData(Uri.fromFile(file));
            }
            shadowOf(current()).receiveResult(ask, Activity.RESULT_OK, result);
            pass(current(), 300);
            return follow();
        }

        /**
         * The shown view with that id name (the app's, else Android's, as an alert's
         * select_dialog_listview): in a popup or dialog over the current screen first.
         */
        public View find(String idName) {
            Activity screen = current();
            int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
            id = id != 0 ? id : screen.getResources().getIdentifier(idName, "id", "android");
            List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
            for (int i = roots.size() - 1; i >= 0 && roots.get(i) != screen.getWindow().getDecorView(); i--) {
                View view = roots.get(i).findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            View view = screen.findViewById(id);
            return view != null ? view : scrolledTo(screen.getWindow().getDecorView(), id, null);
        }

        /**
         * A view (showing text, unless null) in a row of a list that is not shown yet: the list is
         * scrolled down to it, as a finger would.
         */
        private static View scrolledTo(View view, int id, String text) {
            for (int i = 0; view instanceof AbsListView && i < ((AbsListView) view).getCount(); i++) {
                ((AbsListView) view).setSelection(i);
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                View found = text == null ? view.findViewById(id) : withText(view, id, text);
                if (found != null) {
                    return found;
                }
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrolledTo(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        /**
         * Taps row n of the list or grid with that id name (or the one inside it; of a plain
         * layout, its child n), as a finger would: a row that handles clicks itself takes the tap,
         * else the list's item click runs. Positions count the list's header rows. A pager turns
         * to page n, which is tapped.
         */
        public void row(String idName, int n) {
            View view = find(idName);
            if (view instanceof ViewPager) {
                ((ViewPager) view).setCurrentItem(n, false);
                pass(current(), 100);
                for (int i = 0; i < ((ViewPager) view).getChildCount(); i++) {
                    if (((ViewPager) view).getChildAt(i).getLeft() == view.getScrollX()) {
                        ((ViewPager) view).getChildAt(i).performClick();
                    }
                }
                return;
            }
            while (!(view instanceof AdapterView) && firstAdapterViewIn((ViewGroup) view) != null) {
                view = firstAdapterViewIn((ViewGroup) view);
            }
            if (!(view instanceof AdapterView)) {
                ((ViewGroup) view).getChildAt(n).performClick();
                return;
            }
            AdapterView<?> list = (AdapterView<?>) view;
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) {
                row = list.getAdapter().getView(n, null, list);
            }
            if (row.hasOnClickListeners()) {
                row.performClick();
            } else {
                list.performItemClick(row, n, list.getAdapter().getItemId(n));
            }
        }

        /**
         * Taps the view with that id name that shows that text (itself or in its children; one in
         * a list's row is scrolled to); on a map, the marker of that title.
         */
        public void tap(String idName, String text) {
            View first = find(idName);
            if (first instanceof MapView) {
                tapMarker(idName, text);
                return;
            }
            View view = withText(first.getRootView(), first.getId(), text);
            view = view != null ? view : scrolledTo(first.getRootView(), first.getId(), text);
            if (view == null) {
                throw new IllegalArgumentException("no " + idName + " showing " + text);
            }
            view.performClick();
        }

        /** Turns the shown wheel that offers TEXT (a column of a picker over the screen) to it, as a finger would. */
        public void pick(String text) {
            List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
            for (int i = roots.size() - 1; i >= 0; i--) {
                if (turned(roots.get(i), text)) {
                    return;
                }
            }
            throw new IllegalArgumentException("no wheel offers " + text);
        }

        private static boolean turned(View view, String text) {
            if (view instanceof NumberPicker && view.isShown() && ((NumberPicker) view).getDisplayedValues() != null) {
                int at = Arrays.asList(((NumberPicker) view).getDisplayedValues()).indexOf(text);
                if (at >= 0) {
                    ReflectionHelpers.callInstanceMethod(view, "setValueInternal",
                            ReflectionHelpers.ClassParameter.from(int.class, at), ReflectionHelpers.ClassParameter.from(boolean.class, true));
                    return true;
                }
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                if (turned(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        }

        private static View withText(View view, int id, String text) {
            if (!view.isShown()) {
                return null;
            }
            if (view.getId() == id && texts(view).contains(text)) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        /**
         * Touches the marker with that title on the map with that id name, as drawn, as a finger
         * would; the map takes a single tap once the time for a second one has passed.
         */
        public void tapMarker(String idName, String title) {
            pass(current(), 300);
            MapView view = (MapView) find(idName);
            for (Marker marker : view.getMap().getMapScreenMarkers()) {
                if (title.equals(marker.getTitle())) {
                    Point at = view.getMap().getProjection().toScreenLocation(marker.getPosition());
                    float y = at.y - 12 * view.getResources().getDisplayMetrics().density;
                    long now = SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, y, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, y, 0));
                    pass(current(), 400);
                    return;
                }
            }
            throw new IllegalArgumentException("no marker " + title);
        }

        private static View firstAdapterViewIn(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof AdapterView || child instanceof ViewGroup && firstAdapterViewIn((ViewGroup) child) != null) {
                    return child;
                }
            }
            return null;
        }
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

    /** A finger's drag down the view from fromY to toY (up, where toY is the smaller). */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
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
