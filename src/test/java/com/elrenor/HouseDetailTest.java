package com.elrenor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.activity.LookAty;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.AppsAcitivity;
import com.elrenor.home.activity.BlankProcessAty;
import com.elrenor.home.activity.BrowseImageActivity;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.EnshrineAty;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.MapShowActivity;
import com.elrenor.home.activity.VillageDetailActivity;
import com.elrenor.stub.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A house opened from the tenant home: its detail, photos, map, community, favourite, history, report, share, activities. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    /**
     * Read directly for the houses, favourites and reports records the app wrote.
     */
    private BackendServer backend;
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        // Comes first so the backend, database and preferences below belong to this test's
        // process.
        AppHost.newProcess();
        backend = AppHost.backend();
        // Removing the saved login makes each test start as a guest unless it calls
        // AppHost.signIn.
        DbUtils.getInstance().DeleteVal("login_login");
        // Written before ClientAty is built, so the value is already stored when the activity
        // first starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("sign", 0).edit().putInt("number", 1).commit();
        // Places the device at 望京花园 so its houses lead the nearby list that openHouse indexes by
        // row.
        AppHost.deviceAt(39.9960, 116.4700);
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
    }

    /**
     * Opens the house in row n of the home's nearby list (row 0 is the list's head; the device is
     * at 望京花园, whose houses come first) once its data is shown.
     */
    private Activity openHouse(int row) {
        // The list fills asynchronously, so rows are only tapped once the wanted row exists and
        // shows a price in 元/月. For row 1 the adapter needs at least 2 items.
        ListView nearby = (ListView) screens.find("lv_find_showlist");
        assertTrue(AppHost.waitFor(8000, () -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > row
                && AppHost.texts(nearby.getAdapter().getView(row, null, nearby)).toString().contains("元/月")));
        screens.row("lv_find_showlist", row);
        // follow must come after the tap so it returns the started detail screen.
        Activity detail = screens.follow();
        assertTrue(detail instanceof HomeDetailActivity);
        TextView rent = (TextView) detail.findViewById(R.id.text_home_rent);
        // An empty rent means the detail's data has not arrived yet; the text assertions in the
        // callers depend on it.
        assertTrue(AppHost.waitFor(8000, () -> rent.getText().length() > 0));
        return detail;
    }

    private String text(String idName) {
        // Looks up the id name on whichever screen Screens currently holds, not on a particular
        // activity.
        return ((TextView) screens.find(idName)).getText().toString();
    }

    private int browses(String houseId) {
        JsonElement times = backend.store().find("houses", "house_id", houseId).get("browse_times");
        // A house never viewed has no browse_times field and counts as 0. The first test expects
        // one view to turn 0 into 1.
        return times == null ? 0 : times.getAsInt();
    }

    @Test
    public void theDetailShowsTheHouseItsPhotosAndSimilarHousesAndEachViewCounts() {
        // Read before the detail opens, so the difference afterwards is exactly this one view.
        int before = browses("9007");
        Activity detail = openHouse(1);
        assertEquals("望京花园", text("text_house_community_name"));
        assertEquals("￥6800/月", text("text_home_rent"));
        assertEquals("南北", text("home_ns"));
        assertEquals("精装", text("home_decoration"));
        // One pager page per photo of house 9007, so 2 pages here.
        assertEquals(2, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.home_pager)).getAdapter().getCount());
        ListView similar = (ListView) detail.findViewById(R.id.listview_similarity_house);
        assertTrue(AppHost.waitFor(8000, () -> similar.getAdapter() != null));
        assertTrue(AppHost.texts(similar.getAdapter().getView(0, null, similar)).contains("望京西园"));
        // Opening the detail must raise the stored count by one. The similar-houses wait above
        // gives the request time to land.
        assertEquals(before + 1, browses("9007"));

        // On a pager, row taps page N, which opens the full-screen photo viewer.
        screens.row("home_pager", 0);
        Activity photos = screens.follow();
        assertTrue(photos instanceof BrowseImageActivity);
        assertEquals("a dot a photo", 2, ((android.view.ViewGroup) photos.findViewById(R.id.dot_layout)).getChildCount());

        // A guest's 月付 page has no credit line to show; its back button still closes it.
        screens.back();
        // Counted before the tap, so the wait below only passes on a new GetCreditLine request.
        int asked = backend.served("GetCreditLine");
        screens.find("ll_baitiao_month_pay").performClick();
        Activity monthly = screens.follow();
        assertTrue(monthly instanceof BlankProcessAty);
        assertTrue(AppHost.waitFor(8000, () -> backend.served("GetCreditLine") > asked));
        // Lets the page handle the answer before its back button is tapped.
        AppHost.pass(monthly, 300);
        screens.find("iv_back").performClick();
        assertTrue(monthly.isFinishing());
    }

    @Test
    public void theSignUpAndDiscountRowsOpenThePagesOfTheTenantsActivities() {
        openHouse(1);
        // Each pair is a row's id name and the page name expected at the end of the loaded URL.
        for (String[] row : new String[][] {{"ll_house_activity_sign", "may"}, {"ll_house_activity_discount", "discount"}}) {
            screens.find(row[0]).performClick();
            assertTrue(screens.follow() instanceof AppsAcitivity);
            assertEquals("http://api.rental.example/app_h5/activity/" + row[1] + ".html",
                    shadowOf((WebView) screens.find("wv_publish_house")).getLastLoadedUrl());
            // Returns to the detail so the next row can be found and tapped.
            screens.back();
        }
    }

    @Test
    public void theMapListsThePlacesNearTheHouseOfTheKindAsked() {
        openHouse(1);
        screens.find("rl_nearby_bus").performClick();
        Activity map = screens.follow();
        assertTrue(map instanceof MapShowActivity);
        TextView bus = (TextView) map.findViewById(R.id.map_show_bus);
        // Each stop is written with a trailing ";", so a trailing ";" means the bus list has been
        // filled.
        assertTrue(AppHost.waitFor(8000, () -> bus.getText().toString().endsWith(";")));
        String stops = bus.getText().toString();
        assertTrue(stops, stops.contains("望京路口站;") && stops.contains("望京西路站;"));
        // Only the bus places were asked for, so the market section must stay hidden.
        assertTrue("only the kind asked", !map.findViewById(R.id.map_show_market).isShown());
    }

    @Test
    public void theCommunityShowsItsDetailAndItsHouses() {
        openHouse(1);
        screens.find("text_house_community_detail").performClick();
        Activity community = screens.follow();
        assertTrue(community instanceof VillageDetailActivity);
        TextView all = (TextView) community.findViewById(R.id.viliage_near_allhouse);
        // The link shows the community's house count, 3, once its detail has loaded.
        assertTrue(AppHost.waitFor(8000, () -> all.getText().toString().equals("查看全部3套房源")));
        assertEquals("望京物业", text("viliage_companyname"));
        ListView houses = (ListView) community.findViewById(R.id.vilige_near_houselist);
        assertTrue(AppHost.texts(houses.getAdapter().getView(0, null, houses)).contains("6800元/月"));
    }

    @Test
    public void aFavouriteIsKeptAndTheDetailOpenedAgainKnowsIt() {
        // Signed in before the house opens, so the favourite is stored against user 1002.
        AppHost.signIn("1002");
        openHouse(2);
        // The number shown on the detail is the house_id used to find the favourite record.
        String house = ((TextView) screens.find("home_nums")).getText().toString();
        screens.find("home_shoucang").performClick();
        assertTrue(AppHost.waitFor(8000, () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(favourite("1002", house));
        String community = text("text_house_community_name");
        screens.back();
        ListView kept = myFavourites();
        // Skips the list's header views so the first real row is checked.
        assertTrue("the list shows the house", AppHost.waitFor(8000, () -> kept.getAdapter() != null
                && AppHost.texts(kept.getAdapter().getView(kept.getHeaderViewsCount(), null, kept)).contains(community)));
        screens.back();

        // Back on the home tab, whose nearby list openHouse reads again.
        screens.find("client_tab_find").performClick();
        openHouse(2);
        screens.find("home_shoucang").performClick();
        assertTrue("the star tapped again takes it off", AppHost.waitFor(8000, () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        // The second tap removes the record instead of adding a duplicate.
        assertEquals(null, favourite("1002", house));
        screens.back();
        myFavourites();
        assertTrue("the list shows its empty view", AppHost.waitFor(8000, () -> screens.find("no_collection_show").isShown()));
    }

    /** 我的 › 我的收藏's list, opened once the profile has come. */
    private ListView myFavourites() {
        screens.find("client_tab_my").performClick();
        // phone_text holds only digits once the profile has loaded. Before that, the collection
        // row is tapped too early.
        assertTrue(AppHost.waitFor(8000, () -> text("phone_text").matches("\\d+")));
        screens.find("layout_collection").performClick();
        assertTrue(screens.follow() instanceof EnshrineAty);
        // The pull-to-refresh widget wraps the ListView whose rows the caller reads.
        return ((PullToRefreshListView) screens.find("collect_pull_refresh_list")).getRefreshableView();
    }

    private JsonObject favourite(String user, String house) {
        // Returns the first record with both ids matching, or null when none does.
        for (JsonElement f : backend.store().list("favourites")) {
            if (user.equals(f.getAsJsonObject().get("user_id").getAsString()) && house.equals(f.getAsJsonObject().get("house_id").getAsString())) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theHistoryListsTheViewedHousesNewestFirst() {
        AppHost.signIn("1002");
        // Row 1 is a 望京花园 house and row 4 a 望京西园 one, so newest-first gives 望京西园 then 望京花园.
        openHouse(1);
        screens.back();
        openHouse(4);
        String last = text("text_house_community_name");
        screens.find("home_spoor").performClick();
        Activity history = screens.follow();
        assertTrue(history instanceof LookAty);
        ListView list = (ListView) history.findViewById(R.id.look_lv);
        assertTrue(AppHost.waitFor(8000, () -> list.getAdapter() != null));
        List<String> titles = new ArrayList<>();
        // Collects each row's title in list order to check the order of the history.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.home_item_title)).getText().toString());
        }
        assertEquals("望京西园", last);
        assertEquals(last, titles.get(0));
        assertEquals("望京花园", titles.get(1));
    }

    @Test
    public void aReportAfterACallIsKeptAndOneWithoutAReasonIsRefused() {
        AppHost.signIn("1001");
        openHouse(1);
        // The size before, which is also the index the new report takes in the list.
        int reports = backend.store().list("reports").size();
        List<String> answers = new ArrayList<>();
        // The first round picks no reason and must be refused; the second picks one and is stored.
        for (String reason : new String[] {null, "wufajietong"}) {
            screens.find("ll_house_coze").performClick();
            screens.find("image_call_landlord").performClick();
            assertTrue(AppHost.waitFor(8000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("回呼成功")));
            // Lets 7.5 s of app time pass after the callback before the report link is tapped.
            AppHost.pass(screens.current(), 7500);
            screens.find("iwannarep_click").performClick();
            if (reason != null) {
                screens.find(reason).performClick();
            }
            // Cleared so the wait below sees only the toast answering this submit.
            ShadowToast.reset();
            screens.find("queren").performClick();
            assertTrue(AppHost.waitFor(8000, () -> ShadowToast.getLatestToast() != null));
            answers.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals("[请选择举报内容后提交, 提交成功]", answers.toString());
        assertEquals(reports + 1, backend.store().list("reports").size());
        // Index reports is the one record added, since the refused round stored nothing.
        JsonObject kept = backend.store().list("reports").get(reports).getAsJsonObject();
        assertEquals("5", kept.get("report_type").getAsString());
        // The report names the house's landlord, user 1003, as its target.
        assertEquals("the landlord", "1003", kept.get("to_id").getAsString());
    }

    @Test
    public void aShareToQQHandsOnTheLinkTheDetailBuilds() throws Exception {
        openHouse(1);
        screens.find("home_share").performClick();
        screens.find("qq_share").performClick();
        // With no app handling the share, the app shows this toast instead of starting one.
        assertEquals("QQ is not on the device", "您还没有安装QQ", ShadowToast.getTextOfLatestToast());

        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.ShareActivity");
        // Registering an activity with an ACTION_SEND text/plain filter makes the package manager
        // report QQ as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, send);
        screens.find("qq_share").performClick();
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // House 9007 is the one in row 1, so its id ends the shared link.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/h5/House/HouseDetail?house_id=9007"));
    }
}
