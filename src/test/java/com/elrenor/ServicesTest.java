/*
 * Exercises services reached from the tenant home under Robolectric with native graphics:
 * subscription rules, the house-finding assistant form, student verification and company
 * settle-in. setUp starts an AppHost process, signs tenant 1002 in, saves that tenant's mobile
 * under PhoneNum in DbUtils and builds ClientAty; the Screens object follows the activities opened
 * from it. Here tap() pauses and returns the activity in front, so a test can assert in one line
 * where a tap leads. text() joins every text under a view, so it reads containers as well as
 * single fields. houses() flattens the subscription list's days and houses into strings.
 */
package com.elrenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.AddSubscribeAty;
import com.elrenor.home.activity.ArtificialAssistantAty;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CompaniesInfoAty;
import com.elrenor.home.activity.CompaniesMapSearchAty;
import com.elrenor.home.activity.CompaniesSucessAty;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.MyNeedActivity;
import com.elrenor.home.activity.StudentIdentify;
import com.elrenor.home.activity.StudentSpecialAty;
import com.elrenor.stub.BackendServer;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Subscriptions, the house-finding assistant, student privileges and company settle-in, from the tenant home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {

    private BackendServer backend;
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        backend = AppHost.backend();
        AppHost.signIn("1002");
        // Saved before the home is built; the assistant form later shows this number in
        // text_phone_number.
        DbUtils.getInstance().putVal("PhoneNum", "13900000002");
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    private Activity tap(String idName) {
        // Every tap pauses 300 on the current screen so a screen it opens can come up before
        // follow() is read.
        screens.find(idName).performClick();
        AppHost.pass(screens.current(), 300);
        return screens.follow();
    }

    private void type(String idName, String text) {
        ((TextView) screens.find(idName)).setText(text);
    }

    private String text(String idName) {
        // Joins every text under the view with spaces; a view with no text gives "".
        return String.join(" ", AppHost.texts(screens.find(idName)));
    }

    private boolean waitForScreen(Class<? extends Activity> screen) {
        // Compares with isInstance, so a subclass of the expected screen also passes.
        return AppHost.waitFor(8000, () -> screen.isInstance(screens.follow()));
    }

    @Test
    public void aRuleAddedShowsAsATagWithItsHousesAndDeletingItRemovesBoth() {
        // The news tab, then you_text, reaches the subscription list, whose addSubs opens the rule
        // form.
        tap("client_tab_news");
        tap("you_text");
        assertTrue(tap("addSubs") instanceof AddSubscribeAty);
        type("my_search_edit", "望京");
        // Typing opens the suggestion popup, and the test waits for it before picking a row.
        assertTrue(AppHost.waitFor(8000, () -> screens.find("popupwindow_house_listview") != null));
        // 望京花园, 望京, 望京西园, 望京, then the business area 望京 itself. The district row under
        // 望京花园 chooses all of 望京, as the last row does.
        screens.row("popupwindow_house_listview", 1);
        // The room choice is made in a dialog: the two-room box, then OK.
        tap("house_spinner_rl");
        tap("myhouse_two_cb");
        tap("myhouse_btn_ok");
        // Only the upper rent is typed, so the saved rule shows a range from 0 to 7000.
        type("rent_height_num", "7000");
        tap("commit_ok");
        assertTrue(waitForScreen(MyNeedActivity.class));
        assertEquals("0-7000 元/月", text("myneed_money"));
        // Cancels out of MyNeedActivity, back to the news tab so you_text can be tapped again.
        tap("myneed_cancle");

        tap("you_text");
        ViewGroup tags = (ViewGroup) screens.find("flowLayout");
        ExpandableListView list = ((PullToRefreshExpandableListView) screens.find("subscription_list_view")).getRefreshableView();
        // Waits for the rule's single tag and its two houses together, since they load separately.
        assertTrue(AppHost.waitFor(8000, () -> tags.getChildCount() == 1 && houses(list).size() == 2));
        assertEquals("望京 0~7000元 2居", String.join(" ", AppHost.texts(tags.getChildAt(0))));
        // The two-bedroom flats of 望京 up to 7000 a month, newest first (not 9020 at 7600).
        assertTrue(houses(list).get(0), houses(list).get(0).startsWith("2024-05-15 望京花园 6800元/月 2室1厅"));
        assertTrue(houses(list).get(1), houses(list).get(1).startsWith("2024-04-05 望京西园 6200元/月 2室1厅"));
        // The first day opened, a tap on its house opens the house.
        screens.row("subscription_list_view", 0);
        AppHost.pass(screens.current(), 300);
        // Row 0 expanded the first day, so row 1 is now that day's first house.
        screens.row("subscription_list_view", 1);
        assertTrue(screens.follow() instanceof HomeDetailActivity);
        screens.back();

        // Tapping the tag asks for confirmation, and alert_positive deletes the rule.
        screens.row("flowLayout", 0);
        tap("alert_positive");
        // With no rules left, the reminder view shows in place of the list.
        assertTrue(AppHost.waitFor(8000, () -> tags.getChildCount() == 0 && screens.find("linear_reminder").isShown()));
        assertEquals(0, houses(list).size());

        // Rules for two counties, with a whole flat on each of 12 days: a pull-down shows the newest
        // 7 days, a pull-up at the end of the list adds the other 5.
        for (String county : new String[] {"31-0", "32-0"}) {
            JsonObject rule = new JsonObject();
            // nextId() returns a String, and the rule keeps its id as a number.
            rule.addProperty("rule_id", Integer.parseInt(backend.store().nextId()));
            rule.addProperty("user_id", "1002");
            rule.addProperty("item_id", county);
            rule.addProperty("bed_room_str", "1,2,3,4");
            // Adds the rule under the store's lock, as the code reading sms_codes does.
            synchronized (backend.store()) {
                backend.store().list("rss_rules").add(rule);
            }
        }
        // A drag from 60 down to 300 is the pull-down refresh.
        AppHost.drag(screens.find("subscription_list_view"), 60, 300);
        assertTrue(AppHost.waitFor(8000, () -> houses(list).size() == 7));
        // Scrolls to the last row first, so the upward drag from 300 to 60 reaches the list's end
        // and asks for more.
        list.setSelection(list.getCount() - 1);
        AppHost.pass(screens.current(), 300);
        AppHost.drag(screens.find("subscription_list_view"), 300, 60);
        assertTrue(AppHost.waitFor(8000, () -> houses(list).size() == 12));
    }

    /** Each house under its day: "date community rent rooms ...". */
    private static List<String> houses(ExpandableListView list) {
        // The adapter can still be null before the first load; the loop's guard then returns an
        // empty list.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> houses = new ArrayList<>();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // The day's header view is rebuilt for each child only to read subhouse_date, so
                // each string starts with its day.
                String day = ((TextView) adapter.getGroupView(g, false, null, list).findViewById(com.elrenor.activity.R.id.subhouse_date)).getText().toString();
                View row = adapter.getChildView(g, c, false, null, list);
                houses.add(day + " " + String.join(" ", AppHost.texts(row)));
            }
        }
        return houses;
    }

    @Test
    public void anAssistantRequestIsKeptAndShownAgain() {
        tap("search_box");
        type("my_search_edit", "望京西园");
        // Waits until the search gives at least one suggestion before tapping row 0.
        assertTrue(AppHost.waitFor(8000, () -> ((ListView) screens.find("search_lv")).getCount() > 0));
        // Cleared so the wait below sees the results toast and not an older toast.
        ShadowToast.reset();
        screens.row("search_lv", 0);
        screens.follow();
        // Four houses: below them the list offers the assistant.
        assertTrue(AppHost.waitFor(8000, () -> "本页面为您展示了4套房源".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.pass(screens.current(), 300);
        assertTrue(tap("goto_find") instanceof ArtificialAssistantAty);
        // The assistant opens with a toast asking for the appointment details.
        assertTrue(AppHost.waitFor(8000, () -> "请填写预约信息！".equals(ShadowToast.getTextOfLatestToast())));
        type("text_name", "李女士");
        type("text_demand", "望京两居室，月租七千以内");
        tap("text_subscribe_time");
        // The day, hour and minute are picked in turn, and button1 confirms, giving "明天 20:30".
        screens.pick("明天");
        screens.pick("20点");
        screens.pick("30分");
        tap("button1");
        assertEquals("明天 20:30", text("text_subscribe_time"));
        tap("commit_ok");
        assertTrue(AppHost.waitFor(8000, () -> "需求提交成功！".equals(ShadowToast.getTextOfLatestToast())));

        assertTrue(tap("goto_find") instanceof ArtificialAssistantAty);
        assertTrue(AppHost.waitFor(8000, () -> text("text_name").equals("李女士")));
        assertEquals("13900000002", text("text_phone_number"));
        assertEquals("望京两居室，月租七千以内", text("text_demand"));
        // Reopened, the form shows the stored day as tomorrow's ISO date from
        // LocalDate.now().plusDays(1), not as 明天.
        assertEquals(LocalDate.now().plusDays(1) + " 20:30", text("text_subscribe_time"));

        // An edit is what the next opening shows.
        type("text_name", "李晓梅");
        type("text_demand", "望京一居室，月租五千以内");
        // Cleared so the first submission's success toast cannot pass this wait.
        ShadowToast.reset();
        tap("commit_ok");
        assertTrue(AppHost.waitFor(8000, () -> "需求提交成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(tap("goto_find") instanceof ArtificialAssistantAty);
        assertTrue(AppHost.waitFor(8000, () -> text("text_name").equals("李晓梅")));
        assertEquals("望京一居室，月租五千以内", text("text_demand"));
    }

    @Test
    public void aStudentCardUploadSubmitsTheStudentVerification() throws Exception {
        // The banner pager's adapter has to exist before a page can be tapped.
        assertTrue(AppHost.waitFor(8000, () -> ((android.support.v4.view.ViewPager) screens.find("find_home_pager")).getAdapter() != null));
        // The second banner is the student page.
        screens.row("find_home_pager", 3001);
        assertTrue(screens.follow() instanceof StudentSpecialAty);
        assertTrue(tap("gotoidentify") instanceof StudentIdentify);
        tap("image_student_zheng");
        // The gallery, the dialog's second item.
        screens.row("select_dialog_listview", 1);
        screens.follow();
        // Answers the gallery request with a picture, as if the user had picked one.
        screens.answerPhoto();
        // Once an image is set, the upload hint is no longer shown.
        assertTrue(!screens.find("update_image_content").isShown());
        type("student_name", "李晓梅");
        // The upload count before submitting, so the wait proves that the submission uploaded the
        // image.
        int uploads = backend.served("UploadImg");
        assertTrue(tap("submit_dentify") instanceof StudentSpecialAty);
        assertTrue(AppHost.waitFor(8000, () -> backend.served("UploadImg") > uploads));

        // Opened again, the page shows the verification under way and offers no second one.
        screens.back();
        screens.row("find_home_pager", 3001);
        assertTrue(screens.follow() instanceof StudentSpecialAty);
        // On a second visit the button text is empty, and tapping it leaves StudentSpecialAty in
        // front.
        assertTrue(AppHost.waitFor(8000, () -> text("gotoidentify").isEmpty()));
        assertTrue(tap("gotoidentify") instanceof StudentSpecialAty);
    }

    @Test
    public void aCompanySettleInMissingAFieldIsRefusedThenEndsOnTheSuccessScreenAsAStaffEmailDoes() {
        // The map search lists companies near the device, so the location is fixed before that
        // screen opens.
        AppHost.deviceAt(39.9960, 116.4700);
        tap("rl_qiye_rukou");
        assertTrue(tap("company_settle_in") instanceof CompaniesInfoAty);
        type("company_name", "望京科技有限公司");
        type("building_num", "3号楼");
        tap("select_size");
        // Row 1 of the size popup is chosen; the address is left empty on purpose.
        screens.row("popupwindow_house_listview", 1);
        type("company_person", "王经理");
        type("person_position", "行政");
        type("person_phone", "13700000001");
        type("company_email", "hr@wangjing.example");
        int added = backend.served("AddCompany");
        tap("submit_companyinfo");
        assertEquals("公司地址不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request: the AddCompany count is unchanged.
        assertEquals(added, backend.served("AddCompany"));

        // The companies within a kilometre of the device, nearest first.
        assertTrue(tap("company_address_rl") instanceof CompaniesMapSearchAty);
        // Exactly two companies are listed near the device; row 0 fills company_address.
        assertTrue(AppHost.waitFor(8000, () -> ((ListView) screens.find("map_search")).getCount() == 2));
        screens.row("map_search", 0);
        assertTrue(screens.follow() instanceof CompaniesInfoAty);
        assertEquals("北京朝阳区望京街10号", text("company_address"));
        tap("submit_companyinfo");
        assertTrue(waitForScreen(CompaniesSucessAty.class));

        // Two backs leave the success screen and the form, back to the entry screen with both ways
        // in.
        screens.back();
        screens.back();
        tap("company_staff_in");
        type("input_email", "li@wangjing.example");
        // A staff email alone ends on the same success screen.
        tap("submit_companystaff");
        assertTrue(waitForScreen(CompaniesSucessAty.class));
    }
}
