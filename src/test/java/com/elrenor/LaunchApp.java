package com.elrenor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.elrenor.stub.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: boots the app as Android would (the Application from the manifest, then the
 * launcher activity) with the backend stand-in running, lets it run, prints the texts the screen
 * (and a dialog or popup over it) shows and saves target/screen.png. Run with -Dtest=LaunchApp; not one of the tests.
 * -Dsteps="a;b;..." acts as a user would, step by step: tap:ID (a view's id name; tap:ID=TEXT
 * taps the one showing TEXT, itself or in a child, on the map ID the marker of that title), type:ID=TEXT
 * (TEXT "sms:MOBILE" is the code the stand-in printed for that number), page:ID=N (a pager's page),
 * row:ID=N (taps row N of that list or grid; of a pager, page N), link:ID=URL (the page in the web view ID follows a
 * link to URL, as a tap on one of its links does), pick:TEXT (turns the shown picker's wheel that
 * offers TEXT to it; its 确定 is button1), back (closes the current screen, handing the one
 * below its result), wait:MS, photo (the phone's gallery, camera or crop screen answers the
 * picture asked for), push:JSON (the YunBa push service delivers that message), chat:USER=JSON (the
 * chat platform's "admin" sends USER a message: JSON's "text", its other fields the attributes). A screen that a
 * step starts is opened and becomes the current one; one that finishes closes. The device is at
 * -Dlocation=LAT,LON (by default in Shanghai's Zhangjiang).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppHost.backend();
        // The value is read as LAT,LON and defaults to Zhangjiang. A value without a comma fails
        // at where[1].
        String[] where = System.getProperty("location", "31.2050,121.5870").split(",");
        AppHost.deviceAt(Double.parseDouble(where[0]), Double.parseDouble(where[1]));
        AppHost.Screens screens = AppHost.launchScreens();
        // run.ms (3000 by default) is the time the launch screens get before the first step.
        AppHost.pass(screens.current(), Long.getLong("run.ms", 3000));
        // Any screen started during that time becomes the current one.
        Activity screen = screens.follow();
        for (String step : System.getProperty("steps", "").split(";")) {
            // Empty steps, from a missing -Dsteps or a trailing ';', are skipped.
            if (step.trim().isEmpty()) {
                continue;
            }
            // The limit of 2 keeps later ':' and '=' inside the argument. For example,
            // "type:phone=sms:138" gives verb[1] "phone=sms:138", and then arg is {"phone",
            // "sms:138"}.
            String[] verb = step.trim().split(":", 2);
            // Steps without an argument, such as back and photo, get an empty array.
            String[] arg = verb.length > 1 ? verb[1].split("=", 2) : new String[0];
            if (verb[0].equals("wait")) {
                // wait, pick and push use verb[1] whole, because arg is split at '='.
                AppHost.pass(screen, Long.parseLong(verb[1]));
            } else if (verb[0].equals("tap") && arg.length > 1) {
                screens.tap(arg[0], arg[1]);
            } else if (verb[0].equals("tap")) {
                screens.find(arg[0]).performClick();
            } else if (verb[0].equals("type")) {
                String text = arg[1].startsWith("sms:") ? smsCode(backend, arg[1].substring(4)) : arg[1];
                TextView field = (TextView) screens.find(arg[0]);
                // The field is focused first, as typing would do, so code that reads the focused
                // field sees this one.
                field.requestFocus();
                field.setText(text);
            } else if (verb[0].equals("page")) {
                ((ViewPager) screens.find(arg[0])).setCurrentItem(Integer.parseInt(arg[1]));
            } else if (verb[0].equals("row")) {
                screens.row(arg[0], Integer.parseInt(arg[1]));
            } else if (verb[0].equals("link")) {
                WebView page = (WebView) screens.find(arg[0]);
                // The web view client's override is called directly, as a tap on a link in the
                // page would reach it.
                shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, arg[1]);
            } else if (verb[0].equals("pick")) {
                screens.pick(verb[1]);
            } else if (verb[0].equals("back")) {
                screens.back();
            } else if (verb[0].equals("photo")) {
                screens.answerPhoto();
            } else if (verb[0].equals("push")) {
                // The push service's broadcast is addressed by the app's package as its category,
                // with topic "lezu".
                Intent push = new Intent("io.yunba.android.MESSAGE_RECEIVED_ACTION").addCategory(screen.getPackageName());
                screen.sendBroadcast(push.putExtra("topic", "lezu").putExtra("message", verb[1]));
            } else if (verb[0].equals("chat")) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.setReceipt(arg[0]);
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(arg[1]).getAsJsonObject().entrySet()) {
                    if (field.getKey().equals("text")) {
                        message.addBody(new TextMessageBody(field.getValue().getAsString()));
                    } else {
                        message.setAttribute(field.getKey(), field.getValue().getAsString());
                    }
                }
                // The chat SDK sends this as "admin", and the receipt set above makes USER the
                // recipient.
                EMChatManager.getInstance().sendMessage("admin", message, null);
            }
            // Up to 1.5 s is allowed for a screen start, then 0.5 s more, so the current screen
            // settles before follow.
            AppHost.waitFor(1500, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            AppHost.pass(screens.current(), 500);
            screen = screens.follow();
            System.out.println("After " + step + ": " + screen.getClass().getSimpleName()
                    + (ShadowToast.getLatestToast() != null ? " (toast: " + ShadowToast.getTextOfLatestToast() + ")" : ""));
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppHost.texts(screen.getWindow().getDecorView()));
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Windows added after the screen's decor view are the dialogs and popups over it. If the
        // decor view is not listed, indexOf's -1 makes every window print.
        for (int i = windows.indexOf(screen.getWindow().getDecorView()) + 1; i < windows.size(); i++) {
            System.out.println("Over it: " + AppHost.texts(windows.get(i)));
        }
        File png = new File("target/screen.png");
        AppHost.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static String smsCode(BackendServer backend, String mobile) {
        String code = "";
        // The store is read under its own lock, because the backend runs alongside the app.
        synchronized (backend.store()) {
            for (JsonElement sent : backend.store().list("sms_codes")) {
                if (mobile.equals(sent.getAsJsonObject().get("mobile").getAsString())) {
                    // The last code sent to that number wins. If none was sent, nothing is typed.
                    code = sent.getAsJsonObject().get("code").getAsString();
                }
            }
        }
        return code;
    }
}
