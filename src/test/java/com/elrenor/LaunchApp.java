package com.elrenor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elrenor.stub.BackendServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: boots the app as Android would (the Application from the manifest, then the
 * launcher activity) with the backend stand-in running, lets it run, prints the texts the screen
 * shows and saves target/screen.png. Run with -Dtest=LaunchApp; not one of the tests.
 * -Dsteps="a;b;..." acts as a user would, step by step: tap:ID (a view's id name), type:ID=TEXT
 * (TEXT "sms:MOBILE" is the code the stand-in printed for that number), page:ID=N (a pager's page),
 * wait:MS. A screen that a step starts is opened and becomes the current one. The device is at
 * -Dlocation=LAT,LON (by default in Shanghai's Zhangjiang).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppHost.backend();
        String[] where = System.getProperty("location", "31.2050,121.5870").split(",");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(where[0]));
        here.setLongitude(Double.parseDouble(where[1]));
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity screen = AppHost.launch();
        AppHost.pass(screen, Long.getLong("run.ms", 3000));
        screen = follow(screen);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            String[] verb = step.trim().split(":", 2);
            String[] arg = verb[1].split("=", 2);
            if (verb[0].equals("wait")) {
                AppHost.pass(screen, Long.parseLong(verb[1]));
            } else if (verb[0].equals("tap")) {
                find(screen, arg[0]).performClick();
            } else if (verb[0].equals("type")) {
                String text = arg[1].startsWith("sms:") ? smsCode(backend, arg[1].substring(4)) : arg[1];
                ((TextView) find(screen, arg[0])).setText(text);
            } else if (verb[0].equals("page")) {
                ((ViewPager) find(screen, arg[0])).setCurrentItem(Integer.parseInt(arg[1]));
            }
            AppHost.waitFor(1500, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            AppHost.pass(screen, 500);
            screen = follow(screen);
            System.out.println("After " + step + ": " + screen.getClass().getSimpleName()
                    + (ShadowToast.getLatestToast() != null ? " (toast: " + ShadowToast.getTextOfLatestToast() + ")" : ""));
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppHost.texts(screen.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        AppHost.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Opens the screens started meanwhile; the last one is shown. */
    private static Activity follow(Activity screen) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            AppHost.pass(screen, 500);
        }
        return screen;
    }

    private static View find(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : screen.findViewById(id);
    }

    private static String smsCode(BackendServer backend, String mobile) {
        String code = "";
        for (JsonElement sent : backend.store().list("sms_codes")) {
            if (mobile.equals(sent.getAsJsonObject().get("mobile").getAsString())) {
                code = sent.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }
}
