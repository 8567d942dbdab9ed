/*
 * Checks how the app reaches its two home screens and what each one shows, under Robolectric with
 * a stubbed backend. setUp starts a fresh process and backend and deletes the stored login flag,
 * so each test begins signed out unless it signs in. Started activities are read from the
 * application shadow's queue of started intents, or built with Robolectric from the tenant home
 * ClientAty and the landlord home LandlordAty. The tests cover the welcome screen's role buttons,
 * a returning signed-in landlord, the tenant home's nearby list, counters and tips, the landlord
 * banners, every tab of both homes, and switching role in both directions.
 */
package com.elrenor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.StudentSpecialAty;
import com.elrenor.home.activity.WelcomeAty;
import com.elrenor.home.tool.DentityTool;
import com.elrenor.stub.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private Application app;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        backend = AppHost.backend();
        app = RuntimeEnvironment.getApplication();
        DbUtils.getInstance().DeleteVal("login_login");
    }

    @Test
    public void welcomeButtonsOpenTheHomeOfTheRoleChosen() throws Exception {
        assertEquals(ClientAty.class.getName(), homeAfterWelcomeButton(R.id.splash_client_btn, "我是租客"));
        assertEquals(LandlordAty.class.getName(), homeAfterWelcomeButton(R.id.splash_landlord_btn, "我是房东"));
        // The two helper calls run in order, so this reads the role stored by the landlord button,
        // which is 1.
        assertEquals(1, DentityTool.getPreferences(app).getDentity());
    }

    /** A first launch of an up-to-date app: the welcome screen's photo pages, the button on the last. */
    private String homeAfterWelcomeButton(int button, String text) throws Exception {
        // Removing the wel key makes this launch a first one, so the welcome pages are shown.
        app.getSharedPreferences("welcome", 0).edit().remove("wel").commit();
        Activity welcome = AppHost.launch();
        assertTrue(welcome instanceof WelcomeAty);
        // Lets the welcome screen's delayed work run; any update dialog would have appeared by
        // then.
        AppHost.pass(welcome, 1500);
        assertNull("no update dialog", ShadowAlertDialog.getLatestAlertDialog());
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.mypager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page index 3 is the last of the four, where the role buttons sit.
        pager.setCurrentItem(3);
        AppHost.pass(welcome, 300);
        assertEquals(text, ((TextView) welcome.findViewById(button)).getText().toString());
        welcome.findViewById(button).performClick();
        // The welcome screen finishes itself once it has started a home.
        assertTrue(welcome.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        // A null resolve would mean the started class is not declared in the manifest.
        assertNotNull("the manifest declares it", app.getPackageManager().resolveActivity(home, 0));
        return home.getComponent().getClassName();
    }

    @Test
    public void aSignedInLandlordComingBackGetsOneLandlordHome() throws Exception {
        // Setting wel to 1 marks the welcome pages as already seen.
        app.getSharedPreferences("welcome", 0).edit().putInt("wel", 1).commit();
        AppHost.signIn("1001");
        DentityTool.getPreferences(app).switchLandlordDentity();
        AppHost.pass(AppHost.launch(), 1500);
        List<String> opened = new ArrayList<>();
        // Drains every intent started during launch; expecting exactly one landlord home catches a
        // home started twice or a tenant home started first.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertEquals("[" + LandlordAty.class.getName() + "]", opened.toString());
    }

    @Test
    public void tenantHomeListsTheHousesNearTheUser() {
        AppHost.deviceAt(31.2050, 121.5870);

        Activity home = Robolectric.buildActivity(ClientAty.class).setup().get();
        ListView nearby = (ListView) home.findViewById(R.id.lv_find_showlist);
        List<String> shown = new ArrayList<>();
        // The list is rebuilt on each poll, so it holds the rows of the last poll rather than
        // piling up earlier ones.
        AppHost.waitFor(8000, () -> {
            shown.clear();
            for (int i = 0; nearby.getAdapter() != null && i < nearby.getAdapter().getCount(); i++) {
                shown.addAll(AppHost.texts(nearby.getAdapter().getView(i, null, nearby)));
            }
            return shown.contains("张江汤臣豪园");
        });
        assertTrue(shown.toString(), shown.contains("张江汤臣豪园"));
        // Houses far from the device position must not be listed.
        assertFalse("a house in another city", shown.contains("望京花园"));
    }

    @Test
    public void tenantHomeShowsTheCountersAreasAndTipsOfTheIndex() {
        Activity home = Robolectric.buildActivity(ClientAty.class).setup().get();
        TextView houses = (TextView) home.findViewById(R.id.text_add_zhishu);
        // The house counter must equal the number of houses seeded in the backend store.
        int seeded = backend.store().list("houses").size();
        assertTrue(AppHost.waitFor(8000, () -> String.valueOf(seeded).equals(houses.getText().toString())));
        assertEquals("望京", ((TextView) home.findViewById(R.id.find_address_left_top)).getText().toString());
        assertEquals("优学贷", ((TextView) home.findViewById(R.id.tv_student_title)).getText().toString());
        assertEquals("学生租房 分期付", ((TextView) home.findViewById(R.id.tv_student_detail)).getText().toString());
    }

    @Test
    public void landlordHomeShowsTheLandlordBannersWhoseStudentOneOpensTheStudentPage() {
        AppHost.signIn("1001");
        AppHost.Screens screens = new AppHost.Screens(Robolectric.buildActivity(LandlordAty.class).setup());
        Activity home = screens.current();
        ViewPager banner = (ViewPager) home.findViewById(R.id.vp_landlord_banner);
        RelativeLayout frame = (RelativeLayout) home.findViewById(R.id.rl_landlord);
        assertTrue(AppHost.waitFor(8000, () -> banner.getAdapter() != null));
        // One dot per banner: the all-users one and the landlords' two.
        View dots = frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(3, ((android.view.ViewGroup) dots).getChildCount());
        // The third is the student page, without its find-house button for a landlord.
        screens.row("vp_landlord_banner", 3002);
        Activity student = screens.follow();
        assertTrue(student instanceof StudentSpecialAty);
        // The student page hides its find-house button when it is opened from the landlord home.
        assertEquals(View.GONE, student.findViewById(R.id.openfindhouse).getVisibility());
        screens.closeAll();
    }

    @Test
    public void everyTabOfBothHomesOpens() {
        ClientAty tenantHome = Robolectric.buildActivity(ClientAty.class).setup().get();
        for (int tab : new int[] {R.id.client_tab_contract, R.id.client_tab_news, R.id.client_tab_my, R.id.client_tab_find}) {
            assertTabShown(tenantHome, tab);
        }
        LandlordAty landlordHome = Robolectric.buildActivity(LandlordAty.class).setup().get();
        for (int tab : new int[] {R.id.landlord_tab_contract, R.id.landlord_tab_my, R.id.landlord_tab_find}) {
            assertTabShown(landlordHome, tab);
        }
    }

    private static void assertTabShown(FragmentActivity home, int tab) {
        home.findViewById(tab).performClick();
        // A condition that never holds makes this wait a plain pause before the checks.
        AppHost.waitFor(300, () -> false);
        assertTrue(home.findViewById(tab).isSelected());
        int visible = 0;
        // Exactly one fragment may be visible with a view, so each tab must hide the previous
        // tab's fragment.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView() != null) {
                visible++;
            }
        }
        assertEquals(1, visible);
    }

    @Test
    public void roleSwitchOpensTheOtherHomeAndClosesThisOne() {
        Activity tenantHome = Robolectric.buildActivity(ClientAty.class).setup().get();
        // Clears the intents started while building the home, so the next one seen comes from the
        // role switch.
        shadowOf(app).clearNextStartedActivities();
        tenantHome.findViewById(R.id.rl_is_landlord).performClick();
        // The switch to landlord may start its home later, so the queue is polled for it.
        assertTrue(AppHost.waitFor(8000, () -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LandlordAty.class.getName(), next.getComponent().getClassName());
        // The landlord home is built from the very intent the switch started.
        Activity landlordHome = Robolectric.buildActivity(LandlordAty.class, next).setup().get();
        assertTrue(tenantHome.isFinishing());
        assertEquals(1, DentityTool.getPreferences(app).getDentity());

        // A user who logged out switches back without asking the server.
        DbUtils.getInstance().putVal("login_login", 0);
        landlordHome.findViewById(R.id.tv_landlord_switch).performClick();
        // Read without waiting: with login_login at 0, the landlord home must start the tenant
        // home within the click itself.
        next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ClientAty.class.getName(), next.getComponent().getClassName());
        assertTrue(landlordHome.isFinishing());
    }
}
