/*
 * Exercises a landlord's own house from the landlord home and checks its effects on what tenants
 * see, under Robolectric with a stubbed backend whose request counters and store the tests read.
 * startAs restarts the app in a fresh process as a given user, or as a guest, at a given home;
 * tenantsNearbyList uses it to read a tenant's nearby list once a new search request has been
 * served. The tests take the house off the shelf and back, edit its rent and size, count a
 * tenant's view and booking, load the publish web pages and their date bridge, and add and delete
 * photos. A change made in one session is checked from a later session.
 */
package com.elrenor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CommentListAty;
import com.elrenor.home.activity.CompileHouse;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.PublishHouseActivity;
import com.elrenor.home.activity.QuickLoginAty;
import com.elrenor.home.activity.UploadHouseImageActivity;
import com.elrenor.home.webview.ProxyBridge;
import com.elrenor.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The landlord's own houses, from the landlord's home: the shelf, the edit, the statistics, the
 * publish pages and the photos. The house is the landlord's newest, 江南星座 (9006), first in the
 * list; the device is at its community, where it is the only house.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListingTest {

    private BackendServer backend;
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.backend();
        // Placed before the first start so the home's location-based requests see this position.
        AppHost.deviceAt(30.2090, 120.2100);
        RuntimeEnvironment.getApplication().getSharedPreferences("sign", 0).edit().putInt("number", 1).commit();
        startAs("1001", LandlordAty.class);
        // The landlord home is ready once its first house title is the newest house; the null
        // check covers the view not yet being inflated.
        assertTrue(AppHost.waitFor(8000, () -> screens.find("home_item_title") != null && text("home_item_title").equals("江南星座")));
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** The app started afresh, on another phone, by that user (null: a guest) at that home. */
    private void startAs(String userId, Class<? extends Activity> home) throws Exception {
        // The previous session's screens are closed before the new process, so none of its
        // activities stays open.
        if (screens != null) {
            screens.closeAll();
        }
        AppHost.newProcess();
        // A null user deletes the login flag instead of signing in.
        if (userId == null) {
            DbUtils.getInstance().DeleteVal("login_login");
        } else {
            AppHost.signIn(userId);
        }
        screens = new AppHost.Screens(Robolectric.buildActivity(home).setup());
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    /** The screen a tap started, once it is there. */
    private Activity next() {
        // Polls the application's queue of started activities without consuming it, then lets
        // Screens follow the new one.
        AppHost.waitFor(8000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return screens.follow();
    }

    private Activity openHouse() {
        screens.find("include_houseinfo").performClick();
        Activity detail = screens.follow();
        assertTrue(detail instanceof HomeDetailActivity);
        // A non-empty rent text marks the detail as loaded from the backend.
        assertTrue(AppHost.waitFor(8000, () -> text("text_home_rent").length() > 0));
        return detail;
    }

    /** What the house list near the device shows a tenant (null: a guest) who opens the app there. */
    private String tenantsNearbyList(String userId) throws Exception {
        // The search counter is read before restarting, so the wait below ends only on a search
        // made by this new session.
        int searches = backend.served("searchHouse");
        startAs(userId, ClientAty.class);
        assertTrue(AppHost.waitFor(8000, () -> backend.served("searchHouse") > searches));
        // Lets the answered rows reach the adapter.
        AppHost.pass(screens.current(), 500);
        ListView nearby = (ListView) screens.find("lv_find_showlist");
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < nearby.getAdapter().getCount(); i++) {
            // Every row's texts are appended into one string, so callers test it with contains.
            rows.append(AppHost.texts(nearby.getAdapter().getView(i, null, nearby)));
        }
        return rows.toString();
    }

    @Test
    public void aHouseTakenOffTheShelfLeavesTenantsSearchesUntilPutBack() throws Exception {
        assertTrue(tenantsNearbyList(null).contains("江南星座"));
        startAs("1001", LandlordAty.class);
        AppHost.pass(screens.current(), 1000);
        openHouse();
        // While the house is listed the status button offers 下架; after the tap the same button
        // offers 上架.
        assertEquals("下架", text("tv_house_status"));
        screens.find("ll_house_status").performClick();
        assertTrue("back to the landlord's home", next() instanceof LandlordAty);
        // Once off the shelf, the house is no longer returned by a guest's nearby search.
        assertFalse(tenantsNearbyList(null).contains("江南星座"));

        startAs("1001", LandlordAty.class);
        AppHost.pass(screens.current(), 1000);
        openHouse();
        assertEquals("上架", text("tv_house_status"));
        screens.find("ll_house_status").performClick();
        // No screen change follows this tap, so the test waits until the backend store records
        // status 1 for house 9006 before searching again as a guest.
        AppHost.waitFor(8000, () -> backend.store().find("houses", "house_id", "9006").get("status").getAsString().equals("1"));
        assertTrue(tenantsNearbyList(null).contains("江南星座"));
    }

    @Test
    public void anEditChangesTheRentAndSizeTheDetailShows() {
        openHouse();
        screens.find("ll_house_edit").performClick();
        Activity edit = screens.follow();
        assertTrue(edit instanceof CompileHouse);
        assertEquals("江南星座", text("house_edit_community"));
        ((TextView) screens.find("house_edit_area")).setText("17");
        ((TextView) screens.find("publish_edit_rent")).setText("2345");
        // Submitting sends both new values; the edit screen finishes once they are saved.
        screens.find("btn_release_house").performClick();
        assertTrue(AppHost.waitFor(8000, edit::isFinishing));
        // Follow to the detail, then go back to the home, so reopening fetches the detail anew.
        screens.follow();
        screens.back();
        openHouse();
        // The detail formats the saved rent and size with their currency sign and unit.
        assertEquals("￥2345/月", text("text_home_rent"));
        assertEquals("17㎡", text("home_area"));
    }

    @Test
    public void theStatisticsCountATenantsViewAndBooking() throws Exception {
        // Counters are read before the tenant acts, so the later check expects each one to grow by
        // exactly one.
        int views = Integer.parseInt(text("tv_house_views"));
        int bookings = Integer.parseInt(text("tv_house_order"));
        assertTrue(tenantsNearbyList("1002").contains("江南星座"));
        screens.row("lv_find_showlist", 1);
        assertTrue(screens.follow() instanceof HomeDetailActivity);
        assertTrue(AppHost.waitFor(8000, () -> text("text_home_rent").length() > 0));
        // The call button opens a booking screen whose commit_ok leads back to the detail.
        screens.find("ll_house_call").performClick();
        screens.follow();
        screens.find("commit_ok").performClick();
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof HomeDetailActivity));

        startAs("1001", LandlordAty.class);
        // Polled because the fresh landlord home loads its counters asynchronously.
        assertTrue(AppHost.waitFor(8000, () -> screens.find("tv_house_views") != null
                && text("tv_house_views").equals(String.valueOf(views + 1))));
        assertEquals(String.valueOf(bookings + 1), text("tv_house_order"));
        for (String counter : new String[] {"ll_house_views", "ll_house_order"}) {
            screens.find(counter).performClick();
            Activity people = screens.follow();
            assertTrue(people instanceof CommentListAty);
            ListView list = (ListView) people.findViewById(R.id.comment_list);
            assertTrue(AppHost.waitFor(8000, () -> list.getAdapter() != null));
            // Each counter opens a list of people whose first row names the tenant from this test.
            assertTrue("the tenant is listed, newest first", AppHost.texts(list.getAdapter().getView(0, null, list)).contains("小李"));
            screens.back();
        }
    }

    @Test
    public void thePublishPageLoadsForEachKindAndTheBridgeHandsThePickedDateBack() throws Exception {
        // The signed-in part of the page address is built from user 1001 and the stored access
        // token.
        String signedIn = "&userId=1001&accesstoken=" + DbUtils.getInstance().getVal("login_accesstoken", String.class);
        screens.find("tv_publish_entire").performClick();
        assertTrue(screens.follow() instanceof PublishHouseActivity);
        assertEquals("发布整租", text("tv_myview_title"));
        String url = shadowOf((WebView) screens.find("wv_publish_house")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://api.rental.example//app_h5/house/publishHouse.html?uuid="));
        // The whole-flat page carries clientType 4, while the shared-flat page below carries
        // clientType 3 plus a publish type parameter.
        assertTrue(url, url.contains("&clientType=4&") && url.contains(signedIn) && url.endsWith("&openSource=nativeApp"));
        screens.back();

        screens.find("tv_publish_join").performClick();
        WebView page = (WebView) screens.follow().findViewById(R.id.wv_publish_house);
        assertEquals("发布合租", text("tv_myview_title"));
        url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://api.rental.example//app_h5/house/coHousePublish.html?uuid="));
        assertTrue(url, url.contains("&clientType=3&") && url.contains(signedIn) && url.endsWith("&openSource=nativeApp&type=publish"));

        ((ProxyBridge) shadowOf(page).getJavascriptInterface("proxybridge")).getDateTime("{\"targetId\":\"check_in\",\"date\":\"2025-03-01\"}");
        // Idling the main looper runs the posted work that shows the dialog.
        shadowOf(getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the page's third month reads as 2.
        assertEquals("the page's date", 2, picker.getDatePicker().getMonth());
        // Month index 3 goes back to the page as month 04, in a javascript call that names the
        // same target field.
        picker.updateDate(2025, 3, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("javascript:setDateTime({\"date\":\"2025-04-15\",\"targetId\":\"check_in\"})", shadowOf(page).getLastLoadedUrl());

        // A guest's landlord home shows the empty-state publish button, which sends the user to
        // log in first.
        startAs(null, LandlordAty.class);
        assertTrue(AppHost.waitFor(8000, () -> screens.find("tv_publish_entire_empty") != null));
        screens.find("tv_publish_entire_empty").performClick();
        assertTrue("a guest logs in first", screens.follow() instanceof QuickLoginAty);
    }

    @Test
    public void photosUploadedAreListedByTheDetailAndADeletedOneIsGone() throws Exception {
        // The detail pager's page count is the house's current photo count.
        int photos = ((ViewPager) openHouse().findViewById(R.id.home_pager)).getAdapter().getCount();
        screens.back();
        screens.find("home_item_img").performClick();
        Activity upload = screens.follow();
        assertTrue(upload instanceof UploadHouseImageActivity);
        RecyclerView grid = (RecyclerView) upload.findViewById(R.id.rv_house_image);
        // The upload grid starts with the same count as the detail pager.
        assertTrue(AppHost.waitFor(8000, () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == photos));

        addPhoto(1);
        addPhoto(2);
        int lists = backend.served("GetHouseImage");
        screens.find("submit_dentify").performClick();
        // Submitting makes the screen fetch the image list again, which raises this request
        // counter.
        assertTrue("the grid is listed again", AppHost.waitFor(8000, () -> backend.served("GetHouseImage") > lists));
        AppHost.pass(upload, 300);
        screens.find("delete_pictrue").performClick();
        // Two photos added and one deleted leave one more than at the start.
        assertTrue(AppHost.waitFor(8000, () -> grid.getAdapter().getItemCount() == photos + 1));
        screens.back();

        // The detail reads the same photo list, so it shows the same increase.
        assertEquals(photos + 1, ((ViewPager) openHouse().findViewById(R.id.home_pager)).getAdapter().getCount());
    }

    /** A picture from the gallery, uploaded, then given the type in row n of the type menu. */
    private void addPhoto(int n) throws Exception {
        // The upload counter is taken before the pick, so the wait ends only on this photo's
        // upload.
        int uploads = backend.served("UploadInstalmentImg");
        screens.find("add_house_Image").performClick();
        screens.find("btn_pick_photo").performClick();
        screens.follow();
        // Answers the gallery request with a picture.
        screens.answerPhoto();
        assertTrue(AppHost.waitFor(8000, () -> backend.served("UploadInstalmentImg") > uploads));
        AppHost.pass(screens.current(), 500);
        // The type menu opens from the text that still asks for a type.
        screens.tap("house_pic_type", "请选择图片类型");
        screens.row("listview_image_pic_type", n);
        AppHost.pass(screens.current(), 300);
    }
}
