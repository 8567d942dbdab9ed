/*
 * UI tests that drive the app's screens through AppHost.Screens against the BackendServer stub,
 * switching between tenant 1002 and landlord 1003 with signIn and reopening a home screen after
 * each switch. tap clicks a view by id name and follows any activity it started; openHouse,
 * chatWithLandlord and bookingRow build on it to reach shared places. Each test checks both what
 * the screens show and what the backend's store lists hold (books, evaluates, sms_codes). The
 * screens field is the only state shared between helpers: home closes the previous stack before
 * opening a new one, and tearDown closes the last.
 */
package com.elrenor;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CommentActivity;
import com.elrenor.home.activity.CommentListAty;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HelpMeBookHouseActivity;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.ToEvaluateListActivity;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.GetLandlorHouseModel;
import com.elrenor.network.model.LookHouseListData;
import com.elrenor.stub.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat, call-backs, booking a viewing, the landlord's answer and the review, each from the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ViewingTest {

    private BackendServer backend;
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        backend = AppHost.backend();
        DbUtils.getInstance().DeleteVal("login_login");
        // Sets "number" to 1 in the "sign" preferences and places the device near 39.996, 116.47
        // before any screen opens, so the home screens start from the same preferences and
        // position.
        RuntimeEnvironment.getApplication().getSharedPreferences("sign", 0).edit().putInt("number", 1).commit();
        AppHost.deviceAt(39.9960, 116.4700);
    }

    @After
    public void tearDown() {
        if (screens != null) {
            screens.closeAll();
        }
    }

    /** What the password login leaves: a live session and the chat signed in (with the password's MD5, as LoginAty does). */
    private void signIn(String userId, String password) {
        AppHost.signIn(userId);
        EMChatManager.getInstance().login(userId, JsonTool.md5(password), null);
    }

    private Activity home(Class<? extends Activity> type) {
        if (screens != null) {
            screens.closeAll();
        }
        // setup() takes the activity through create, start and resume before Screens wraps it.
        screens = new AppHost.Screens(Robolectric.buildActivity(type).setup());
        return screens.current();
    }

    private void tap(String idName) {
        // After the click it waits up to 1.5 s for a started activity to be recorded, lets 300 ms
        // pass on the current screen, then follows whatever was started; a tap that opens nothing
        // costs the full 1.5 s.
        screens.find(idName).performClick();
        AppHost.waitFor(1500, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.pass(screens.current(), 300);
        screens.follow();
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    /** The detail of 望京花园's first house (landlord 1003), from the tenant home's nearby list. */
    private Activity openHouse() {
        ListView nearby = (ListView) screens.find("lv_find_showlist");
        // Row 1 must show a rent ("元/月") before it is opened, so the list holds loaded houses and
        // not only what row 0 holds.
        assertTrue(AppHost.waitFor(8000, () -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > 1
                && AppHost.texts(nearby.getAdapter().getView(1, null, nearby)).toString().contains("元/月")));
        screens.row("lv_find_showlist", 1);
        Activity detail = screens.follow();
        assertTrue(detail instanceof HomeDetailActivity);
        // The detail loads asynchronously; a non-empty rent text means the house has arrived.
        assertTrue(AppHost.waitFor(8000, () -> ((TextView) detail.findViewById(R.id.text_home_rent)).getText().length() > 0));
        return detail;
    }

    /** The chat with the landlord, opened from the house's 联系房东 › 在线聊, once its house is shown. */
    private Activity chatWithLandlord() {
        openHouse();
        tap("ll_house_coze");
        tap("image_chat_landlord");
        Activity chat = screens.current();
        assertTrue(chat instanceof CozeActivity);
        // The chat screen shows the community name once the house's data has reached it.
        assertTrue(AppHost.waitFor(8000, () -> "望京花园".equals(text("houseCommunity"))));
        return chat;
    }

    /** Taps the shown view with that text in the topmost window having one (a dialog's button). */
    private void tapText(String word) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Window views are walked from last to first, so a dialog's button is found before a view
        // with the same word in the activity under it; if no window has one, an AssertionError is
        // thrown.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = withText(roots.get(i), word);
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError("no " + word);
    }

    private static View withText(View view, String word) {
        // Only shown TextViews (buttons included) whose whole text equals the word match; the
        // search is depth-first and returns the first match in child order.
        if (view instanceof TextView && view.isShown() && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject lastBooking(String tenant) {
        JsonObject last = null;
        for (JsonElement e : backend.store().list("books")) {
            // Keeps the last match in list order, the booking added most recently for that tenant,
            // or null when the tenant has none.
            if (tenant.equals(e.getAsJsonObject().get("tenant_id").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /**
     * The row of that booking in the 看房清单 of the current home (as its day shows it, all the
     * day's houses shown), once the list has it.
     */
    private View bookingRow(String bookId) {
        // Landlord and tenant homes name their 看房清单 tab differently; the home type picks the id.
        tap(screens.current() instanceof LandlordAty ? "landlord_tab_contract" : "client_tab_contract");
        ListView days = ((PullToRefreshListView) screens.find("look_pull_refresh_list")).getRefreshableView();
        // One-element array so the polling lambda can set the found row; the outer loop stops once
        // it is set.
        View[] row = new View[1];
        assertTrue(AppHost.waitFor(8000, () -> {
            // Each poll rebuilds the day rows with getView; a day row without a nested houses list
            // is skipped.
            for (int i = 0; i < days.getAdapter().getCount() && row[0] == null; i++) {
                View day = days.getAdapter().getView(i, null, days);
                ListView houses = (ListView) day.findViewById(R.id.look_adapter_item_listview);
                if (houses == null) {
                    continue;
                }
                View more = day.findViewById(R.id.footview_look_house_textconte);
                if (more != null && "查看当天全部房源".contentEquals(((TextView) more).getText())) {
                    // Days that show only part of their houses get this footer clicked first, so
                    // the booking is searched among all of the day's houses.
                    more.performClick();
                }
                for (int j = 0; j < houses.getAdapter().getCount(); j++) {
                    Object item = houses.getAdapter().getItem(j);
                    if (item instanceof LookHouseListData.DetailEntity && bookId.equals(((LookHouseListData.DetailEntity) item).getBook_id())) {
                        // Matches on the book_id of the adapter's item, not on its text, then
                        // builds that row's view.
                        row[0] = houses.getAdapter().getView(j, null, houses);
                    }
                }
            }
            return row[0] != null;
        }));
        return row[0];
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aTenantsMessageReachesTheLandlordsConversationUnread() {
        signIn("1002", "tenant123");
        home(ClientAty.class);
        chatWithLandlord();
        String message = "周六下午方便看房吗？";
        // The message box is tapped before its text is set, as a user would focus it.
        tap("et_sendmessage");
        ((TextView) screens.find("et_sendmessage")).setText(message);
        tap("btn_send");
        assertTrue(AppHost.texts(screens.current().getWindow().getDecorView()).contains(message));

        // The landlord's account opens ClientAty here; the unread badge and chat list checked
        // below are read on that screen.
        signIn("1003", "owner123");
        home(ClientAty.class);
        TextView badge = (TextView) screens.find("client_unread");
        assertTrue(badge.isShown());
        // Unread count across all conversations, before this one is opened.
        int unread = Integer.parseInt(badge.getText().toString());
        tap("client_tab_news");
        ListView chats = (ListView) screens.find("chat_history_list");
        int row = -1;
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            // Keeps the last row whose last message is the text just sent.
            if (rowText(chats.getAdapter().getView(i, null, chats), R.id.chat_history_message).equals(message)) {
                row = i;
            }
        }
        assertTrue("the tenant's conversation lists the message", row >= 0);
        int at = row;
        // The sender's name (小李) fills in after the row first appears, so the wait polls a freshly
        // built row.
        assertTrue(AppHost.waitFor(8000, () -> "小李".equals(rowText(chats.getAdapter().getView(at, null, chats), R.id.chat_history_name))));
        View conversation = chats.getAdapter().getView(row, null, chats);
        int unreadHere = Integer.parseInt(rowText(conversation, R.id.chat_history_unread));
        assertTrue(unreadHere >= 1);

        screens.row("chat_history_list", row);
        Activity chat = screens.follow();
        assertTrue(chat instanceof CozeActivity);
        assertTrue(AppHost.waitFor(8000, () -> AppHost.texts(chat.getWindow().getDecorView()).contains(message)));
        screens.back();
        // Opening the conversation should take its count off the badge; a hidden badge counts as
        // 0. With a badge of 3 and 1 unread here, 2 is expected.
        assertEquals("read once opened", unread - unreadHere, badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0);
    }

    @Test
    public void aCallBackIsAnsweredUntilTheFreeCallsAreUsedUp() {
        // No signIn: this test logs in by SMS code from the contract tab's login button.
        home(ClientAty.class);
        tap("client_tab_contract");
        tap("onlogin_btn");
        ((TextView) screens.find("commin_email")).setText("13700000021");
        tap("yanzheng_code");
        String[] code = new String[1];
        assertTrue(AppHost.waitFor(8000, () -> {
            // The code is read from the backend's sms_codes list while holding the store's
            // monitor, and the last code sent to that number is kept.
            synchronized (backend.store()) {
                for (JsonElement sent : backend.store().list("sms_codes")) {
                    if ("13700000021".equals(sent.getAsJsonObject().get("mobile").getAsString())) {
                        code[0] = sent.getAsJsonObject().get("code").getAsString();
                    }
                }
            }
            return code[0] != null;
        }));
        ((TextView) screens.find("commin_password")).setText(code[0]);
        tap("login_commit");
        // follow is called on each poll until the login has led back to ClientAty.
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof ClientAty));
        tap("client_tab_find");

        chatWithLandlord();
        List<String> answers = new ArrayList<>();
        // Four call-back requests, each answered by a new dialog; the previous dialog is kept so
        // the wait sees a new one, not the last.
        for (int i = 0; i < 4; i++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            tap("phone_call_layout");
            assertTrue(AppHost.waitFor(8000, () -> ShadowAlertDialog.getLatestAlertDialog() != before));
            AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
            // Only the first six characters of each answer are compared, so numbers and wording
            // after them don't matter.
            answers.add(shadowOf(answer).getMessage().toString().trim().substring(0, 6));
            answer.dismiss();
        }
        // The first three requests are accepted and the fourth refused, so three free call-backs
        // are allowed.
        assertEquals("[请注意接听+, 请注意接听+, 请注意接听+, 您已超出拨打]", answers.toString());
    }

    @Test
    public void aBookingFromTheDetailReachesTheLandlordWhoAgreesInTheChatAndTheTenantSeesItAgreed() {
        signIn("1002", "tenant123");
        home(ClientAty.class);
        openHouse();
        // Booking count before the request, so the wait below can check exactly one booking is
        // added.
        int books = backend.store().list("books").size();
        tap("ll_house_coze");
        tap("image_call_landlord");
        // Lets 7.5 s pass on the screen image_call_landlord opened before joinlist_click is
        // tapped.
        AppHost.pass(screens.current(), 7500);
        tap("joinlist_click");
        // The booking is confirmed in a dialog, found by its button text.
        tapText("确定");
        // Booking both adds one record to the backend and sends the landlord (conversation 1003) a
        // chat message announcing the request.
        assertTrue(AppHost.waitFor(8000, () -> backend.store().list("books").size() == books + 1
                && EMChatManager.getInstance().getConversation("1003").getLastMessage() != null
                && EMChatManager.getInstance().getConversation("1003").getLastMessage().getBody().toString().contains("我申请了一个预约看房")));
        String book = lastBooking("1002").get("book_id").getAsString();

        signIn("1003", "owner123");
        home(LandlordAty.class);
        View row = bookingRow(book);
        // To the landlord the new booking waits for confirmation, shows the tenant's name and
        // offers 同意 in the third action.
        assertEquals("待确认", rowText(row, R.id.look_itemadapter_house_state));
        assertEquals("小李", rowText(row, R.id.look_house_list_name));
        assertEquals("同意", rowText(row, R.id.look_itemadapter_operate_text3));
        // The first action leads to a screen whose "chat" view opens the conversation, where the
        // request arrived as a message with its own agree button.
        row.findViewById(R.id.look_itemadapter_operate_text1).performClick();
        tap("chat");
        assertTrue(screens.current() instanceof CozeActivity);
        assertTrue("the request came as a chat message", AppHost.waitFor(8000, () -> screens.find("coze_msg_agree") != null && screens.find("coze_msg_agree").isShown()));
        tap("coze_msg_agree");
        assertTrue(AppHost.waitFor(8000, () -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));

        signIn("1002", "tenant123");
        home(ClientAty.class);
        row = bookingRow(book);
        // After the landlord agrees in the chat, the tenant's row shows it agreed and offers a
        // review in the second action.
        assertEquals("已同意", rowText(row, R.id.look_itemadapter_house_state));
        assertEquals("去评价", rowText(row, R.id.look_itemadapter_operate_text2));
    }

    @Test
    public void aReviewIsKeptAndListedAndAnEmptyOneRefused() {
        signIn("1002", "tenant123");
        home(ClientAty.class);
        openHouse();
        tap("ll_house_call");
        assertTrue(screens.current() instanceof HelpMeBookHouseActivity);
        // Books the house from HelpMeBookHouseActivity with its shown values, another way of
        // booking than the chat request above.
        tap("commit_ok");
        assertTrue(AppHost.waitFor(8000, () -> "预约成功！".equals(ShadowToast.getTextOfLatestToast())));
        String book = lastBooking("1002").get("book_id").getAsString();
        signIn("1003", "owner123");
        home(LandlordAty.class);
        // The landlord agrees from the row's third action (同意) directly, without the chat.
        bookingRow(book).findViewById(R.id.look_itemadapter_operate_text3).performClick();
        assertTrue(AppHost.waitFor(8000, () -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));

        signIn("1002", "tenant123");
        home(ClientAty.class);
        tap("client_tab_my");
        tap("layout_service");
        tap("no_comment");
        assertTrue(screens.current() instanceof ToEvaluateListActivity);
        ListView toReview = ((PullToRefreshListView) screens.find("collect_pull_refresh_list")).getRefreshableView();
        assertTrue(AppHost.waitFor(8000, () -> toReview.getAdapter().getCount() > 2));
        // With more than two rows listed, the second row from the end is opened for the review.
        screens.row("collect_pull_refresh_list", toReview.getAdapter().getCount() - 2);
        assertTrue(screens.follow() instanceof CommentActivity);
        int reviews = backend.store().list("evaluates").size();
        // Submitting without text is refused with a toast; the store's review count is checked
        // only after the second submit, so it proves exactly one review was kept.
        tap("tv_commit");
        assertEquals("请评价", ShadowToast.getTextOfLatestToast());
        ((TextView) screens.find("et_content")).setText("房东很热情，房子和照片一样");
        tap("tv_commit");
        assertTrue(AppHost.waitFor(8000, () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(reviews + 1, backend.store().list("evaluates").size());

        signIn("1003", "owner123");
        home(LandlordAty.class);
        ListView houses = ((PullToRefreshListView) screens.find("landlord_find_list_view")).getRefreshableView();
        assertTrue(AppHost.waitFor(8000, () -> {
            // The list is wrapped in a HeaderViewListAdapter because of the pull-to-refresh
            // header; the houses are in the wrapped adapter, and its last item is left out of the
            // search.
            ListAdapter mine = ((HeaderViewListAdapter) houses.getAdapter()).getWrappedAdapter();
            for (int i = 0; i < mine.getCount() - 1; i++) {
                // House 9007 is the house reviewed above; its comment view opens that house's
                // review list.
                if ("9007".equals(((GetLandlorHouseModel.GetLandlorHouseData) mine.getItem(i)).getHouse_id())) {
                    mine.getView(i, null, houses).findViewById(R.id.ll_house_comment).performClick();
                    return true;
                }
            }
            return false;
        }));
        assertTrue(screens.follow() instanceof CommentListAty);
        ListView listed = (ListView) screens.find("comment_list");
        assertTrue(AppHost.waitFor(8000, () -> listed.getAdapter() != null));
        List<String> first = AppHost.texts(listed.getAdapter().getView(0, null, listed));
        // The newest review shows the tenant's name, a score of 5.0 (the rating was never changed)
        // and the text entered.
        assertEquals("[小李, 5.0分, 房东很热情，房子和照片一样]", first.toString());
    }
}
