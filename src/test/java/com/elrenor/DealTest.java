package com.elrenor;

import android.app.Activity;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.BlankProcessAty;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CompleteInfoAty;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.activity.InstallmentAty;
import com.elrenor.home.activity.InstallmentLinesAty;
import com.elrenor.home.activity.InstallmentSucAty;
import com.elrenor.home.activity.InstallmentingAty;
import com.elrenor.home.activity.LandlordBankCardActivity;
import com.elrenor.home.activity.MyOrderListActivity;
import com.elrenor.home.activity.PaymentPageModeAty;
import com.elrenor.home.activity.QueryCreditLinesAty;
import com.elrenor.home.activity.RandomHouseinfoAty;
import com.elrenor.home.activity.RandomSignedAty;
import com.elrenor.home.activity.RandomUserInfoAty;
import com.elrenor.home.activity.RoomerBankCardActivity;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The casual deal (随意签) from an invitation, and rent in instalments (白条) with its documents, and an approved one. */
@RunWith(RobolectricTestRunner.class)
public class DealTest {

    private BackendServer backend;
    /**
     * Stays null until a test builds its screens, so tearDown checks it before closing them.
     */
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        // Must run first. Otherwise the navigation codes, cached lists and identity left by an
        // earlier test in the same sandbox carry over into this one.
        AppHost.newProcess();
        backend = AppHost.backend();
        // Clears the recorded toasts so getTextOfLatestToast and toasted only see what this test
        // caused.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        if (screens != null) {
            screens.closeAll();
        }
    }

    /** A new tenant like 1002 (小李), with no credit line queried yet, signed in at the tenant home; its user_id. */
    private String signedInTenant() {
        // The seeded user is deep-copied so that changing the id, mobile and credit line does not
        // alter the 1002 record that other tests start from.
        JsonObject me = backend.store().user("1002").deepCopy();
        String id = backend.store().nextId();
        me.addProperty("user_id", id);
        me.addProperty("mobile", "13700" + id);
        me.addProperty("credit_line", -1);
        backend.store().list("users").add(me);
        AppHost.signIn(id);
        // The mobile is stored apart from signIn; the instalment form later shows it back in
        // edit_phonenum.
        DbUtils.getInstance().putVal("login_mobil", "13700" + id);
        // Starts at the tenant home directly rather than at the manifest's launcher.
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
        return id;
    }

    /** Taps the view, then opens what it started once the network answered. */
    private Activity tap(String idName) {
        screens.find(idName).performClick();
        // Idles the main looper for up to 3000 ms of real time until a started activity is
        // pending. peek leaves it queued for follow to open. On a timeout, follow just returns the
        // current screen.
        AppHost.waitFor(3000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.pass(screens.current(), 300);
        return screens.follow();
    }

    /** Taps a view that opens no screen. */
    private void click(String idName) {
        screens.find(idName).performClick();
        // 200 ms of app time lets the dialogs, popups and toasts that the click posts be shown
        // before the next step looks for them.
        AppHost.pass(screens.current(), 200);
    }

    /**
     * Sets the text directly, with no key events, so any listeners run just as for one edit.
     */
    private void type(String idName, String text) {
        ((TextView) screens.find(idName)).setText(text);
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    private boolean toasted(String text) {
        // Toasts that follow a network answer come late, hence the 8000 ms. A false return makes
        // the caller's assertion fail.
        return AppHost.waitFor(8000, () -> ShadowToast.showedToast(text));
    }

    /** Picks a photo from the gallery for row n of the documents. */
    private void document(int n) throws Exception {
        // Tapping a document row shows a choice dialog; its row 1 starts another app, which follow
        // records as the request answerPhoto then answers with a PNG.
        screens.row("complete_exlistview1", n);
        AppHost.pass(screens.current(), 200);
        screens.row("select_dialog_listview", 1);
        screens.follow();
        // The upload count is taken before answering, so the wait needs one more upload than
        // before.
        int uploads = backend.served("UploadInstalmentImg");
        screens.answerPhoto();
        assertTrue(AppHost.waitFor(8000, () -> backend.served("UploadInstalmentImg") > uploads));
        AppHost.pass(screens.current(), 300);
    }

    @Test
    public void anAcceptedInvitationOpensTheDealWhoseFormsComeBackAndWhoseSubmissionWaitsForSigning() {
        String me = signedInTenant();
        JsonObject trade = new JsonObject();
        String tradeId = backend.store().nextId();
        trade.addProperty("id", tradeId);
        trade.addProperty("user_id", me);
        trade.addProperty("inviter_id", "1001");
        trade.addProperty("state", "1");
        // The trade starts in state "1"; accepting the invitation is expected to move this same
        // stored object to "3".
        backend.store().list("easily_trades").add(trade);

        // The backend's "admin" sends the invitation while the tenant is away; it arrives at the chat login.
        EMChatManager.getInstance().login("admin", "admin", null);
        // The invitation's type, id and own_role attributes let the app open a dialog for this
        // trade once the tenant logs in to chat.
        EMMessage invitation = EMMessage.createSendMessage(EMMessage.Type.TXT);
        invitation.addBody(new TextMessageBody("王房东邀请您随意签"));
        invitation.setReceipt(me);
        invitation.setAttribute("type", "POP_WINDOW");
        invitation.setAttribute("id", tradeId);
        invitation.setAttribute("own_role", "0");
        EMChatManager.getInstance().sendMessage(invitation, null);
        EMChatManager.getInstance().login(me, "chat" + me, null);
        assertTrue(AppHost.waitFor(3000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertTrue(screens.follow() instanceof DialogActivity);
        assertEquals("王房东邀请您随意签", text("txt_msg"));

        assertTrue(tap("btn_pos") instanceof RandomSignedAty);
        assertEquals("3", trade.get("state").getAsString());
        assertTrue(text("random_trade_id").contains(tradeId));
        // Submitting before either form is filled is refused with a toast and stays on the deal.
        click("random_submit");
        assertEquals("请填写双方信息", ShadowToast.getTextOfLatestToast());

        assertTrue(tap("random_user") instanceof RandomUserInfoAty);
        for (String[] field : new String[][] {{"client_name", "李晓梅"}, {"client_phone", "13700" + me},
                {"client_id", "110101199001011234"}, {"land_name", "王建国"}, {"land_phone", "13500000005"},
                {"land_id", "310101198001011234"}, {"house_county_edit", "碧云新天地"}, {"house_size", "80"},
                {"house_address", "浦东新区碧云路100弄5号"}, {"house_belong", "王建国"}, {"house_number", "沪房地字第0088号"}}) {
            type(field[0], field[1]);
        }
        // The city list loads over the network, so the click is retried until the popup list
        // exists; row 0 then takes the first city.
        assertTrue(AppHost.waitFor(8000, () -> {
            screens.find("randomhousecity").performClick();
            return screens.find("home_popuptop_lv") != null;
        }));
        screens.row("home_popuptop_lv", 0);
        assertTrue(tap("contract_both_ok") instanceof RandomSignedAty);
        assertTrue(text("random_user_state"), text("random_user_state").startsWith("房东：王建国  房客：李晓梅\n碧云新天地"));
        // Opening the filled form again and confirming it checks that the values sent back are
        // handed in again.
        assertTrue("what came back is handed out again", tap("random_user") instanceof RandomUserInfoAty);
        assertTrue(tap("contract_both_ok") instanceof RandomSignedAty);

        assertTrue(tap("random_house") instanceof RandomHouseinfoAty);
        // A later hand-over date leaves the lease's start and end dates as they were.
        String dates = text("start_time") + " " + text("end_time");
        click("give_house_time_select");
        NumberPicker year = (NumberPicker) screens.find("wheel_year");
        // Moves the hand-over date one year later.
        year.setValue(year.getValue() + 1);
        click("alert_positive");
        assertEquals(dates, text("start_time") + " " + text("end_time"));
        // A cancel the server refuses leaves the deal open, and a rent typed then deleted is not kept.
        trade.addProperty("state", "1");
        click("cancle_contract");
        assertTrue(toasted("该随意签当前不能进行此操作"));
        assertTrue(screens.current() instanceof RandomHouseinfoAty);
        trade.addProperty("state", "3");
        type("rent_number", "4000");
        // Clearing the field after typing checks that the typed 4000 is not kept.
        type("rent_number", "");
        click("house_rent_info_ok");
        assertEquals("请填写租金", ShadowToast.getTextOfLatestToast());
        type("rent_number", "5000");
        assertTrue(tap("house_rent_info_ok") instanceof RandomSignedAty);
        // A rent of 5000 gives a deposit of 5000 and a 12-month term in the summary.
        assertTrue(text("random_house_state").startsWith("月租金5000元，押金5000元，租期12个月"));
        assertTrue(tap("random_submit") instanceof MyOrderListActivity);

        // Submission writes order_id onto the stored trade, which leads to the order the app
        // created.
        JsonObject order = backend.store().find("orders", "order_id", trade.get("order_id").getAsString());
        assertEquals("等待双方签字", order.get("status").getAsString());
        assertEquals("2", order.get("easily_trade").getAsString());
        assertEquals(me, order.get("tenant_id").getAsString());
        assertEquals("碧云新天地", order.getAsJsonObject("house").get("community_name").getAsString());
        assertEquals("王建国", order.getAsJsonObject("info").get("master_name").getAsString());
        // The pull-to-refresh wrapper's inner ListView holds the rows. Each poll passes 100 ms so
        // the refreshed rows are drawn before their texts are read.
        ListView rows = ((PullToRefreshListView) screens.find("face_pull_refresh_listtwo")).getRefreshableView();
        assertTrue(AppHost.waitFor(8000, () -> {
            AppHost.pass(screens.current(), 100);
            return AppHost.texts(rows).toString().contains("立即签约");
        }));
    }

    @Test
    public void anInstalmentWithItsDocumentsAndAccountsGoesUnderReviewAndAMissingDocumentIsRefused() throws Exception {
        String me = signedInTenant();
        assertTrue(tap("ll_head_card") instanceof BlankProcessAty);
        click("text_apply_installment");
        assertTrue(tap("alert_positive") instanceof QueryCreditLinesAty);
        type("edit_query_name", "李晓梅");
        type("edit_query_card_id", "11010519491231002X");
        assertTrue(tap("rl_query_installment_lines") instanceof InstallmentLinesAty);
        assertEquals("￥10000", text("text_credit_lines"));

        assertTrue(tap("rl_commit") instanceof InstallmentAty);
        assertEquals("13700" + me, text("edit_phonenum"));
        type("edit_name", "李晓梅");
        type("edit_address", "浦东新区碧云路100弄5号");
        type("edit_mounthrent", "4000");
        click("goto_sub");
        // The toast's 12000 is three months at 4000, so a rent of 3000 gives 9000, which fits
        // within the 10000 line.
        assertTrue("a year of rent is beyond the line", toasted("分期金额12000元超出您的额度10000元"));
        type("edit_mounthrent", "3000");
        assertTrue(tap("goto_sub") instanceof InstallmentingAty);
        assertTrue(AppHost.waitFor(8000, () -> text("installmenting_status").equals("合同异常，请补充资料")));

        assertTrue(tap("installmenting_complete") instanceof CompleteInfoAty);
        // Seven rows are uploaded first, and the submit is refused for the missing hand-held ID
        // photo. Row 12 supplies it, making the eight documents asserted later.
        for (int row : new int[] {1, 5, 6, 7, 9, 10, 11}) {
            document(row);
        }
        click("goto_sub");
        assertTrue(toasted("请上传身份证手持"));
        document(12);

        assertTrue(tap("landlord_bank_card") instanceof LandlordBankCardActivity);
        // The bank list must have loaded before the bank-type popup can offer rows.
        assertTrue(AppHost.waitFor(8000, () -> backend.served("MaYiBank") > 0));
        click("rl_select_bank_type");
        screens.row("home_popuptop_lv", 4);
        type("landlord_bank_branch", "张江支行");
        type("landlord_bank_card", "6225880112345678");
        type("landlord_name", "王建国");
        type("landlord_phone_number", "13500000005");
        assertTrue(tap("commit_ok") instanceof CompleteInfoAty);
        // Counted before the tenant's screen opens, so its own bank-list fetch is waited for.
        int banks = backend.served("MaYiBank");
        assertTrue(tap("roomer_bank_card") instanceof RoomerBankCardActivity);
        assertTrue(AppHost.waitFor(8000, () -> backend.served("MaYiBank") > banks));
        click("rl_select_bank_type");
        screens.row("home_popuptop_lv", 0);
        type("tenant_identity_number", "11010519491231002X");
        type("tenant_bank_card", "6222020200112233445");
        type("tenant_bank_card_phone", "13700" + me);
        assertTrue(tap("commit_ok") instanceof CompleteInfoAty);
        click("goto_sub");
        assertTrue(toasted("资料上传成功！"));

        JsonObject instalment = null;
        // When several instalments match this user, the last one wins.
        for (JsonElement e : backend.store().list("instalments")) {
            if (me.equals(e.getAsJsonObject().get("user_id").getAsString())) {
                instalment = e.getAsJsonObject();
            }
        }
        assertEquals("1", instalment.get("instalments_status").getAsString());
        assertEquals(8, instalment.getAsJsonArray("documents").size());
        assertEquals("CMB", instalment.getAsJsonObject("accounts").get("bank_code").getAsString());

        // Two backs must land on BlankProcessAty, where applying again now shows the under-review
        // status.
        screens.back();
        assertTrue(screens.back() instanceof BlankProcessAty);
        assertTrue(tap("text_apply_installment") instanceof InstallmentingAty);
        assertTrue(AppHost.waitFor(8000, () -> text("installmenting_status").equals("分期申请审核中，请耐心等待")));

        // The seeded tenant 1004's instalment is approved: its plan, whose 去支付 asks the cashier for its order's bill.
        screens.closeAll();
        AppHost.signIn("1004");
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
        assertTrue(tap("ll_head_card") instanceof BlankProcessAty);
        assertTrue(tap("text_apply_installment") instanceof InstallmentSucAty);
        assertEquals("北京市朝阳区望京西园222号", text("address"));
        assertEquals("2300元", text("fangzu"));
        // The fee is 2% of a year's rent: 2300 × 12 = 27600, and 2% of that is 552.
        assertEquals("年租金2%手续费，合计552.0元", text("fenqi_fee"));
        // The loan covers three months: 2300 × 3 = 6900.
        assertEquals("6900", text("amount_price"));
        assertEquals("借款6900元，付三个月房租，按月还款", text("pay_info"));
        assertEquals("去支付", text("gotopay_text"));
        assertTrue(tap("gotopay") instanceof PaymentPageModeAty);
        // The cashier's amount comes from the order's bill fetched over the network, hence the
        // wait.
        assertTrue(AppHost.waitFor(8000, () -> text("text_should_money").equals("9200")));
    }
}
