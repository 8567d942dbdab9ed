/*
 * Robolectric tests of the two server checks the app makes on its own: the version check at launch
 * and the session check done by LoginServicer. setUp saves the backend's advertised client_version
 * so tearDown can put it back, and clears the stored "login_login" flag so each test sets its own.
 * The forced-update test raises the advertised version and expects a titled dialog with an update
 * button. The session tests store a user and token, start the service, and read back the flag it
 * leaves: 2 stays for a session the backend issued, 0 for one it doesn't know.
 */
package com.elrenor;

import android.app.Activity;
import android.app.AlertDialog;

import com.elrenor.db.DbUtils;
import com.elrenor.home.servicer.LoginServicer;
import com.elrenor.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private BackendServer backend;
    private String newest;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        backend = AppHost.backend();
        // Saved here because a test overwrites this property in the backend's store; tearDown
        // writes it back.
        newest = backend.store().version().get("client_version").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome", 0).edit().remove("wel").commit();
        DbUtils.getInstance().DeleteVal("login_login");
    }

    @After
    public void tearDown() {
        backend.store().version().addProperty("client_version", newest);
    }

    @Test
    public void olderAppGetsTheForcedUpdateDialog() throws Exception {
        // Advertising "9.9" as the newest version should make the launching app show the
        // forced-update dialog.
        backend.store().version().addProperty("client_version", "9.9");
        Activity screen = AppHost.launch();
        assertTrue(AppHost.waitFor(5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请更新最新版本后使用", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("立即更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void liveSessionIsStoredAsLoggedIn() {
        DbUtils.getInstance().putVal("login_login", 2);
        DbUtils.getInstance().putVal("login_user_id", "1002");
        DbUtils.getInstance().putVal("login_accesstoken", backend.issueSession("1002"));
        // Counting UserIsLogin requests before the service starts lets the wait below see a
        // request made by this service rather than an earlier one.
        int before = backend.served("UserIsLogin");
        Robolectric.buildService(LoginServicer.class).create();
        assertTrue(AppHost.waitFor(5000, () -> backend.served("UserIsLogin") > before));
        // The condition never holds, so this only lets up to 300 ms pass, giving the service time
        // to store its answer after the request is served.
        AppHost.waitFor(300, () -> false);
        assertEquals(2, loginFlag());
    }

    @Test
    public void unknownSessionIsStoredAsLoggedOut() {
        DbUtils.getInstance().putVal("login_login", 2);
        DbUtils.getInstance().putVal("login_user_id", "1002");
        DbUtils.getInstance().putVal("login_accesstoken", "not-a-session");
        Robolectric.buildService(LoginServicer.class).create();
        assertTrue(AppHost.waitFor(5000, () -> loginFlag() == 0));
    }

    private static int loginFlag() {
        Integer flag = DbUtils.getInstance().getVal("login_login", Integer.class);
        // -1 stands for no stored value, so it can't be mistaken for the logged-out flag 0.
        return flag == null ? -1 : flag;
    }
}
