package com.elrenor;

import android.app.Activity;
import android.widget.TextView;

import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.stub.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account pages: profile and avatar, identity, settings, service centre, other pages, push. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountPagesTest {

    private BackendServer backend;
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        backend = AppHost.backend();
    }

    /** Signs userId in as a login does and opens the tenant home. */
    private void signedIn(String userId) {
        DbUtils.getInstance().putVal("login_user_id", userId);
        DbUtils.getInstance().putVal("login_accesstoken", backend.issueSession(userId));
        DbUtils.getInstance().putVal("login_login", 2);
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
    }

    private Activity tap(String idName) {
        screens.find(idName).performClick();
        AppHost.waitFor(300, () -> false);
        return screens.follow();
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    private boolean toastSays(String text) {
        return AppHost.waitFor(8000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEditedNicknameAndAvatarComeBackFromTheStandIn() throws Exception {
        signedIn("1002");
        tap("client_tab_my");
        assertTrue(AppHost.waitFor(8000, () -> "小李".equals(text("name_text"))));

        tap("icon_img");
        tap("btn_pick_photo");
        screens.answerPhoto();
        screens.answerPhoto();
        assertTrue(toastSays("上传成功"));
        JsonObject me = backend.store().user("1002");
        JsonObject icon = null;
        for (JsonElement e : backend.store().list("images")) {
            if (e.getAsJsonObject().get("url").getAsString().equals(me.get("icon_src").getAsString())) {
                icon = e.getAsJsonObject();
            }
        }
        assertEquals("icon", icon.get("type").getAsString());

        tap("layout_setting");
        tap("userinformation");
        AppHost.waitFor(8000, () -> "小李".equals(text("name_edit")));
        ((TextView) screens.find("name_edit")).setText("晓梅");
        tap("commit_ok");
        assertTrue(toastSays("编辑成功"));
        screens.follow();
        screens.back();
        assertTrue(AppHost.waitFor(8000, () -> "晓梅".equals(text("name_text"))));
    }
}
