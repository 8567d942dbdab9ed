package com.elrenor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.LoginAty;
import com.elrenor.home.activity.QuickLoginAty;
import com.elrenor.home.activity.ReStartPasswordAty;
import com.elrenor.home.activity.ReStartsActivity;
import com.elrenor.home.activity.SettingAty;
import com.elrenor.home.activity.UpdatePasswordAty;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.stub.BackendServer;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by all tests in this sandbox; smsCode and the assertions read its store directly.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Resets the app's static singletons so no session state from an earlier test survives.
        AppHost.newProcess();
        backend = AppHost.backend();
        app = RuntimeEnvironment.getApplication();
        // Only the sign-in flag is removed, so a refused login can be checked by it staying null.
        DbUtils.getInstance().DeleteVal("login_login");
    }

    /** The login gate of a page that needs a user leads to the code login. */
    private Activity quickLoginFromTheGate() {
        Activity home = Robolectric.buildActivity(ClientAty.class).setup().get();
        home.findViewById(R.id.client_tab_contract).performClick();
        // The condition is never true, so this always idles about 300 ms of real time and lets the
        // tab switch settle.
        AppHost.waitFor(300, () -> false);
        // Drops screens started earlier so the next started intent is the one the login button
        // sends.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.onlogin_btn).performClick();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickLoginAty.class.getName(), gate.getComponent().getClassName());
        return Robolectric.buildActivity(QuickLoginAty.class, gate).setup().get();
    }

    private String smsCode(String mobile) {
        // Holds the store's monitor while iterating, so the loop runs exclusive of any other code
        // synchronized on that store.
        synchronized (backend.store()) {
            for (JsonElement code : backend.store().list("sms_codes")) {
                if (mobile.equals(code.getAsJsonObject().get("mobile").getAsString())) {
                    return code.getAsJsonObject().get("code").getAsString();
                }
            }
        }
        return null;
    }

    private Intent waitForNextScreen() {
        // Consumes the intent only after it appears, so later peeks see the following screen.
        assertTrue(AppHost.waitFor(8000, () -> shadowOf(app).peekNextStartedActivity() != null));
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent loginWithCode(String mobile) {
        Activity login = quickLoginFromTheGate();
        ((EditText) login.findViewById(R.id.commin_email)).setText(mobile);
        login.findViewById(R.id.yanzheng_code).performClick();
        assertTrue(AppHost.waitFor(8000, () -> smsCode(mobile) != null));
        ((EditText) login.findViewById(R.id.commin_password)).setText(smsCode(mobile));
        login.findViewById(R.id.login_commit).performClick();
        Intent home = waitForNextScreen();
        // A successful login closes the code screen as it opens the next one.
        assertTrue(login.isFinishing());
        return home;
    }

    @Test
    public void codeLoginSignsANewUserInAndOpensTheHome() {
        Intent home = loginWithCode("13700000007");
        assertEquals(ClientAty.class.getName(), home.getComponent().getClassName());
        // 2 is the flag value a completed sign-in leaves; AppHost.signIn stores the same.
        assertEquals(Integer.valueOf(2), DbUtils.getInstance().getVal("login_login", Integer.class));
        String userId = DbUtils.getInstance().getVal("login_user_id", String.class);
        String token = DbUtils.getInstance().getVal("login_accesstoken", String.class);
        assertEquals(userId, backend.store().sessionUser(token));
        assertTrue(EMChat.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        Activity login = quickLoginFromTheGate();
        ((EditText) login.findViewById(R.id.commin_email)).setText("13700000008");
        login.findViewById(R.id.yanzheng_code).performClick();
        assertTrue(AppHost.waitFor(8000, () -> smsCode("13700000008") != null));
        ((EditText) login.findViewById(R.id.commin_password)).setText("000000".equals(smsCode("13700000008")) ? "111111" : "000000");
        login.findViewById(R.id.login_commit).performClick();
        assertTrue(AppHost.waitFor(8000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // The refused attempt leaves the flag as setUp left it, null.
        assertEquals(null, DbUtils.getInstance().getVal("login_login", Integer.class));
    }

    private Activity passwordLogin(String mobile, String password) {
        Activity quick = quickLoginFromTheGate();
        quick.findViewById(R.id.normal_login).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginAty.class, next).setup().get();
        ((EditText) login.findViewById(R.id.commin_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.commin_password)).setText(password);
        login.findViewById(R.id.login_commit).performClick();
        return login;
    }

    @Test
    public void passwordLoginChecksThePassword() {
        // Any toast counts as the refusal here; the screen staying open and the flag staying null
        // are what show the password was checked.
        Activity wrong = passwordLogin("13900000002", "not-it");
        assertTrue(AppHost.waitFor(8000, () -> ShadowToast.getLatestToast() != null));
        assertFalse(wrong.isFinishing());
        assertEquals(null, DbUtils.getInstance().getVal("login_login", Integer.class));

        // A second trip through the gate, this time with the right password.
        passwordLogin("13900000002", "tenant123");
        Intent home = waitForNextScreen();
        assertEquals(ClientAty.class.getName(), home.getComponent().getClassName());
        assertEquals("1002", DbUtils.getInstance().getVal("login_user_id", String.class));
        assertEquals(Integer.valueOf(2), DbUtils.getInstance().getVal("login_login", Integer.class));
    }

    @Test
    public void thirdPartySignInEndsNotCompleted() {
        Activity login = quickLoginFromTheGate();
        login.findViewById(R.id.weixin_login).performClick();
        assertEquals("已取消！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, DbUtils.getInstance().getVal("login_login", Integer.class));
    }

    @Test
    public void landlordSignedInSeesTheBindingsAndTheirHousesThenLogsOut() {
        passwordLogin("13800000001", "landlord123");
        Intent home = waitForNextScreen();
        assertEquals(LandlordAty.class.getName(), home.getComponent().getClassName());
        Activity landlordHome = Robolectric.buildActivity(LandlordAty.class, home).setup().get();
        ListView houses = ((PullToRefreshListView) landlordHome.findViewById(R.id.landlord_find_list_view)).getRefreshableView();
        List<String> shown = new ArrayList<>();
        // Each poll rebuilds the list from scratch, so rows replaced by a later refresh leave no
        // stale text. getView with a null convertView builds every row, including those not on
        // screen. The wait's result is ignored; the assertions below report what was shown.
        AppHost.waitFor(8000, () -> {
            shown.clear();
            for (int i = 0; houses.getAdapter() != null && i < houses.getAdapter().getCount(); i++) {
                shown.addAll(AppHost.texts(houses.getAdapter().getView(i, null, houses)));
            }
            return shown.toString().contains("江南星座");
        });
        assertTrue(shown.toString(), shown.toString().contains("张江汤臣豪园"));
        // A house that belongs to a different landlord must not be listed.
        assertFalse("another landlord's house", shown.toString().contains("望京花园"));

        // Built with no intent; the weixin row is polled until it shows the bound text, while the
        // qq row must not.
        Activity settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        TextView weixin = (TextView) settings.findViewById(R.id.bind_weixin_text);
        assertTrue(AppHost.waitFor(8000, () -> "已绑定".equals(weixin.getText().toString())));
        assertNotEquals("已绑定", ((TextView) settings.findViewById(R.id.bind_qq_text)).getText().toString());

        String token = DbUtils.getInstance().getVal("login_accesstoken", String.class);
        settings.findViewById(R.id.quit_login_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In this dialog, alert_negative is the button that goes on with the logout, as the checks
        // below show.
        confirm.findViewById(R.id.alert_negative).performClick();
        // After logout the flag becomes 0, not null, which tells a signed-out user from one who
        // never signed in.
        assertTrue(AppHost.waitFor(8000, () -> Integer.valueOf(0).equals(DbUtils.getInstance().getVal("login_login", Integer.class))));
        assertEquals(null, backend.store().sessionUser(token));
        assertFalse(EMChat.getInstance().isLoggedIn());
        // The guest home is started with logout_asTravel set to true.
        Intent guestHome = shadowOf(app).getNextStartedActivity();
        assertEquals(ClientAty.class.getName(), guestHome.getComponent().getClassName());
        assertTrue(guestHome.getBooleanExtra("logout_asTravel", false));
    }

    @Test
    public void signedInRoleSwitchStoresTheNewToken() {
        // The tenant home below is built fresh, after the screen the login opened has been
        // consumed.
        loginWithCode("13700000009");
        String before = DbUtils.getInstance().getVal("login_accesstoken", String.class);
        Activity tenantHome = Robolectric.buildActivity(ClientAty.class).setup().get();
        // Clears earlier intents so waitForNextScreen returns the one the role switch starts.
        shadowOf(app).clearNextStartedActivities();
        tenantHome.findViewById(R.id.rl_is_landlord).performClick();
        Intent next = waitForNextScreen();
        assertEquals(LandlordAty.class.getName(), next.getComponent().getClassName());
        String after = DbUtils.getInstance().getVal("login_accesstoken", String.class);
        // The switch replaces the token: the new one has a live session and the old one none.
        assertNotEquals(before, after);
        assertNotNull(backend.store().sessionUser(after));
        assertEquals(null, backend.store().sessionUser(before));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        // Runs with no one signed in; the sms code goes into the restarts_password field, which is
        // the code field on this screen.
        Activity verify = Robolectric.buildActivity(ReStartsActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.restarts_phone)).setText("13800000003");
        verify.findViewById(R.id.restarts_code).performClick();
        assertTrue(AppHost.waitFor(8000, () -> smsCode("13800000003") != null));
        ((EditText) verify.findViewById(R.id.restarts_password)).setText(smsCode("13800000003"));
        verify.findViewById(R.id.restarts_commin).performClick();
        Intent next = waitForNextScreen();
        // Only a correct code leads on to the screen that sets the new password.
        assertEquals(ReStartPasswordAty.class.getName(), next.getComponent().getClassName());

        Activity reset = Robolectric.buildActivity(ReStartPasswordAty.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.restart_two_email)).setText("owner456");
        ((EditText) reset.findViewById(R.id.restart_two_password)).setText("owner456");
        reset.findViewById(R.id.restart_two_commin).performClick();
        assertTrue(AppHost.waitFor(8000, () -> JsonTool.md5("owner456").equals(
                backend.store().userByMobile("13800000003").get("password_md5").getAsString())));
    }

    @Test
    public void signedInUserChangesThePasswordThroughTheOlderScreens() {
        loginWithCode("13700000010");
        String userId = DbUtils.getInstance().getVal("login_user_id", String.class);
        // Code login gives the test no password it knows, so one is written straight into the
        // user's record.
        backend.store().user(userId).addProperty("password_md5", JsonTool.md5("first123"));
        Activity change = Robolectric.buildActivity(UpdatePasswordAty.class).setup().get();

        ((EditText) change.findViewById(R.id.edit_former_passwrod)).setText("wrong12");
        ((EditText) change.findViewById(R.id.edit_new_passwrod)).setText("second456");
        ((EditText) change.findViewById(R.id.edit_news_passwrod)).setText("second456");
        change.findViewById(R.id.update_text_affirm).performClick();
        // The wrong old password is refused with the server's message; the new-password fields
        // keep their text for the next attempt.
        assertTrue(AppHost.waitFor(8000, () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) change.findViewById(R.id.edit_former_passwrod)).setText("first123");
        // Only the old-password field changes before the retry, which must store second456's MD5.
        change.findViewById(R.id.update_text_affirm).performClick();
        assertTrue(AppHost.waitFor(8000, () -> JsonTool.md5("second456").equals(
                backend.store().user(userId).get("password_md5").getAsString())));
    }
}
