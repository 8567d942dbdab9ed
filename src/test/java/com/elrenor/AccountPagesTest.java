/*
 * Runs whole account flows under Robolectric against an in-process BackendServer. Each test starts
 * a fresh process through AppHost and signs a user in by writing login values into DbUtils. It
 * then clicks views by their id names and follows the activities those clicks open through
 * AppHost.Screens. Results are checked on screen (texts, toasts, the current activity) and in the
 * backend's store. Asynchronous work is waited out with AppHost.waitFor polls, so most checks
 * allow up to a timeout instead of expecting the answer at once.
 */
package com.elrenor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.AppsAcitivity;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CustonActivity;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.ServerCenterAty;
import com.elrenor.home.activity.SettingAty;
import com.elrenor.home.view.ShareDialog;
import com.elrenor.stub.BackendServer;
import com.elrenor.stub.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account pages: profile and avatar, identity, settings, service centre, other pages, push. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountPagesTest {

    private BackendServer backend;
    /**
     * Set by signedIn, or directly by a test. tap, text and the other helpers all go through it,
     * so it must be set before they are used.
     */
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        // Taken after newProcess, so the test reads and seeds the backend of the process just
        // started.
        backend = AppHost.backend();
    }

    /** Signs a new tenant like 1002 (小李) in and opens the tenant home; answers its user_id. */
    private String signedInTenant() {
        // Copies user 1002's record so the new tenant starts with the same profile (nickname,
        // email). deepCopy keeps the edits below from changing 1002's own record.
        JsonObject me = backend.store().user("1002").deepCopy();
        String id = backend.store().nextId();
        me.addProperty("user_id", id);
        // The mobile is built from the new id, so each tenant gets its own number; an id of 1005
        // would give 137001005.
        me.addProperty("mobile", "13700" + id);
        // Adding the copy to the users list is what makes the backend know this user.
        backend.store().list("users").add(me);
        signedIn(id, ClientAty.class);
        return id;
    }

    private void signedIn(String userId, Class<? extends Activity> home) {
        // The login values are stored before the home activity is built, so it starts already
        // signed in. The token is issued by the backend, so its session checks accept it.
        DbUtils.getInstance().putVal("login_user_id", userId);
        DbUtils.getInstance().putVal("login_accesstoken", backend.issueSession(userId));
        DbUtils.getInstance().putVal("login_login", 2);
        // setup drives the activity through create, start and resume before any view is looked up.
        screens = new AppHost.Screens(Robolectric.buildActivity(home).setup());
    }

    /**
     * Clicks, then lets 300 ms pass. The condition is never true, so waitFor always waits the full
     * time. It returns what screens.follow gives, so callers can check which screen the click led
     * to.
     */
    private Activity tap(String idName) {
        screens.find(idName).performClick();
        AppHost.waitFor(300, () -> false);
        return screens.follow();
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    private boolean toastSays(String text) {
        // Polls for up to 8 seconds until the latest toast equals text. Only the latest toast
        // counts, so an earlier toast is no longer seen once a newer one appears.
        return AppHost.waitFor(8000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEditedNicknameAndAvatarComeBackFromTheStandIn() throws Exception {
        String me = signedInTenant();
        tap("client_tab_my");
        assertTrue(AppHost.waitFor(8000, () -> "小李".equals(text("name_text"))));

        tap("icon_img");
        tap("btn_pick_photo");
        // The pick flow is answered twice before the upload's success toast is expected.
        screens.answerPhoto();
        screens.answerPhoto();
        assertTrue(toastSays("上传成功"));
        // Finds the stored image record whose url is now the user's icon_src. If none matches,
        // icon stays null and the type check below fails with an exception rather than an
        // assertion.
        String url = backend.store().user(me).get("icon_src").getAsString();
        JsonObject icon = null;
        for (JsonElement e : backend.store().list("images")) {
            if (e.getAsJsonObject().get("url").getAsString().equals(url)) {
                icon = e.getAsJsonObject();
            }
        }
        assertEquals("icon", icon.get("type").getAsString());
        tap("icon_img");
        tap("btn_take_photo");
        screens.answerPhoto();
        screens.answerPhoto();
        // The second upload, through the camera, must replace icon_src with a different URL than
        // the first.
        assertTrue(AppHost.waitFor(8000, () -> !url.equals(backend.store().user(me).get("icon_src").getAsString())));

        tap("layout_setting");
        tap("userinformation");
        // Waits for the form to show the loaded nickname first, so the typed name is not
        // overwritten when the load answer arrives.
        AppHost.waitFor(8000, () -> "小李".equals(text("name_edit")));
        ((TextView) screens.find("name_edit")).setText("晓梅");
        tap("commit_ok");
        assertTrue(toastSays("编辑成功"));
        // follow and back return to the account page, which must then show the new nickname.
        screens.follow();
        screens.back();
        assertTrue(AppHost.waitFor(8000, () -> "晓梅".equals(text("name_text"))));
    }

    @Test
    public void aRealNameAndAnEmailAreKeptAndABadIdRefused() throws Exception {
        signedInTenant();
        tap("client_tab_my");
        AppHost.waitFor(8000, () -> "小李".equals(text("name_text")));
        tap("layout_setting");
        AppHost.waitFor(8000, () -> "tenant@example.com".equals(text("email_value")));
        tap("username_layout");
        // Each of the three ID photos is set the same way: tap its image, choose the second row of
        // the selection dialog, then answer the photo request.
        for (String photo : new String[] {"image_cancel_zheng", "image_cancel_fan", "image_cancel_tou"}) {
            tap(photo);
            screens.row("select_dialog_listview", 1);
            screens.follow();
            screens.answerPhoto();
        }
        ((TextView) screens.find("identity_edit_name")).setText("李晓梅");
        ((TextView) screens.find("identity_edit_identity")).setText("110101199003071234");
        tap("commit_ok");
        // The first number must be refused with the ID number error toast. The second is accepted
        // and leads back to the settings page.
        assertTrue(toastSays("身份证号码不正确"));
        ((TextView) screens.find("identity_edit_identity")).setText("11010519491231002X");
        tap("commit_ok");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof SettingAty));
        AppHost.waitFor(8000, () -> "李晓梅".equals(text("username_value")));
        tap("username_layout");
        assertTrue(AppHost.waitFor(8000, () -> "11010519491231002X".equals(text("identity_edit_identity"))));
        // Once the identity is verified and reopened, the form hides its submit button.
        assertFalse("verified: nothing to send", screens.find("commit_ok").isShown());
        screens.back();

        tap("email_layout");
        ((TextView) screens.find("email_edit_email")).setText("xiaomei@example");
        tap("commit_ok");
        // An address with no dot after the @ is refused by the format check before the valid one
        // is sent.
        assertTrue(toastSays("邮箱格式不正确"));
        ((TextView) screens.find("email_edit_email")).setText("xiaomei@example.com");
        tap("commit_ok");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof SettingAty
                && "xiaomei@example.com".equals(text("email_value"))));
    }

    @Test
    public void clearingTheImageCacheEmptiesIt() throws Exception {
        // Uploads first, so the account page has an avatar to load and write into the image cache.
        uploadAvatar(signedInTenant());
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        tap("client_tab_my");
        // The cache fills only after the account page loads the avatar, hence the wait before
        // clearing.
        assertTrue(AppHost.waitFor(8000, () -> size(images) > 0));
        tap("layout_setting");
        tap("clear_img_cache_layout");
        // Checked right after the tap with no wait, so the clearing must be done by the time the
        // click handling returns.
        assertEquals(0, size(images));
    }

    @Test
    public void feedbackIsKeptAndEmptyFeedbackRefused() {
        String me = signedInTenant();
        tap("client_tab_my");
        AppHost.waitFor(8000, () -> "小李".equals(text("name_text")));
        tap("layout_service");
        tap("suggest_feed_back");
        tap("rl_select_callback_type");
        // Picks the third row of the type popup; the stored feedback's type is then checked to be
        // "3".
        screens.row("home_popuptop_lv", 2);
        // The served count is read before the empty submit, so the difference shows that no
        // Feedback request went out.
        int sent = backend.served("Feedback");
        tap("commit_ok");
        assertEquals("提交内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.served("Feedback") - sent);
        ((TextView) screens.find("edit_opinion")).setText("地图找房时列表不刷新");
        tap("commit_ok");
        assertTrue(toastSays("提交成功"));
        JsonObject kept = backend.store().find("feedback", "user_id", me);
        assertEquals("3", kept.get("type").getAsString());
        assertEquals("地图找房时列表不刷新", kept.get("content").getAsString());
        assertTrue(screens.follow() instanceof ServerCenterAty);
    }

    @Test
    public void aBookingPushAndAnOrderPushEachOpenTheirScreenOnce() {
        signedIn("1001", LandlordAty.class);
        String booking = "{\"type\":\"103\",\"L1\":\"张江汤臣豪园\",\"L2\":\"6月2日 14:00\",\"book_id\":\"8001\"}";
        // The same booking is pushed through both push paths. The test then expects one booking
        // dialog, and back later returns to that same dialog.
        yunbaPush("{\"title\":\"看房申请\",\"description\":\"小李申请看房\",\"custom_content\":" + booking + "}");
        baiduPush("看房申请", "小李申请看房", booking);
        Activity bookingDialog = screens.follow();
        assertTrue(bookingDialog instanceof CustonActivity);
        assertEquals("张江汤臣豪园", text("dialog_2custon_address"));

        // An order push with L1 3200 and L2 3000. The dialog must show the L2 value as the actual
        // monthly rent.
        baiduPush("租约确认", "小李已确认租约", "{\"type\":\"11\",\"L1\":\"3200\",\"L2\":\"3000\",\"oid\":\"7001\"}");
        // The order push opens its own screen, not the booking dialog again.
        assertNotSame(bookingDialog, screens.follow());
        assertEquals("实际租金:3000元/月", text("dialog_6custon_price_end"));
        tap("dialog_6custon_false");
        assertTrue(onContractTab());

        // Going back from the contract tab lands on the booking dialog still open below it. Its
        // own button must also reach the contract tab.
        screens.back();
        assertSame(bookingDialog, screens.current());
        tap("dialog_2custon_false");
        assertTrue(onContractTab());
    }

    @Test
    public void aBannerOpensItsPromotionPageForItsActivity() {
        // No sign-in here; the tenant home is built directly.
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
        ViewPager banners = (ViewPager) screens.find("find_home_pager");
        assertTrue(AppHost.waitFor(8000, () -> banners.getChildCount() > 0));
        // Jumps to item 3000 without animation. The loop then clicks the child whose left edge
        // equals the scroll offset, which is the page on screen.
        banners.setCurrentItem(3000, false);
        AppHost.pass(screens.current(), 300);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
            }
        }
        assertTrue(screens.follow() instanceof AppsAcitivity);
        assertEquals("五月租房节", text("tv_myview_title"));
        WebView page = (WebView) screens.find("wv_publish_house");
        // The page URL must carry act_id=301 followed by more query parameters.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith("http://api.rental.example/app_h5/activity/may.html?act_id=301&"));
        // Feeds the page's link handler a share redirect, which must open the share dialog.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "lezu://redirect?h5type=share");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    private void yunbaPush(String message) {
        // The category is the app's package name, so the broadcast reaches this app's receiver.
        Intent push = new Intent("io.yunba.android.MESSAGE_RECEIVED_ACTION").addCategory(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push.putExtra("topic", "lezu").putExtra("message", message));
        // Gives the receivers 300 ms to act; nothing is checked here.
        AppHost.waitFor(300, () -> false);
    }

    private void baiduPush(String title, String content, String custom) {
        Intent push = new Intent("com.baidu.android.pushservice.action.RECEIVE")
                .putExtra("method", "com.baidu.android.pushservice.action.notification.ARRIVED");
        RuntimeEnvironment.getApplication().sendBroadcast(push.putExtra("notification_title", title)
                .putExtra("notification_content", content).putExtra("extra_extra_custom_content", custom));
        AppHost.waitFor(300, () -> false);
    }

    /** Whether the landlord home shows its contract tab, which has acted on the code the push set. */
    private boolean onContractTab() {
        // Lets 500 ms pass, then requires the landlord home with its contract tab selected and the
        // application code reset to CODE_INVALID.
        AppHost.pass(screens.current(), 500);
        return screens.current() instanceof LandlordAty && screens.find("landlord_tab_contract").isSelected()
                && LezuApplication.getInstance().getCode() == LezuApplication.CODE_INVALID;
    }

    /** Sends the stand-in an avatar for userId, as the account page's upload does. */
    private void uploadAvatar(String userId) throws Exception {
        // Builds the upload body: a 100 by 100 PNG, Base64 encoded into JSON with type icon, then
        // URL-encoded as the data form field.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject data = new JsonObject();
        data.addProperty("file", Base64.getEncoder().encodeToString(png.toByteArray()));
        data.addProperty("type", "icon");
        // The token is read back from DbUtils, so signedIn must have run first.
        String form = "userId=" + userId + "&accesstoken=" + DbUtils.getInstance().getVal("login_accesstoken", String.class)
                + "&data=" + URLEncoder.encode(data.toString(), "UTF-8");
        assertTrue(backend.answer(new Request("/app/UploadImg", null, form)).isOk());
    }

    /**
     * Size in bytes of a file, or for a directory the sum of everything in it, counted
     * recursively. listFiles returns null for a plain file, and also for a missing path whose
     * length is 0, so a cache directory that does not exist counts as 0.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        long total = children == null ? file.length() : 0;
        for (int i = 0; children != null && i < children.length; i++) {
            total += size(children[i]);
        }
        return total;
    }
}
