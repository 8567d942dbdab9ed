/*
 * Drives rent payment in the tenant and landlord apps under Robolectric, against the in-process
 * backend, and checks screens, toasts, answer dialogs and the backend's stored records. Each test
 * signs a user in and builds that user's home through home(); the Screens object it keeps follows
 * the activities opened after that. The helpers find views by id name, tap, type and wait on
 * conditions. cashier() chains myOrders() and payNow() to reach the seeded 知春里 order's cashier and
 * check its amounts, and pay() and confirm() then tap a channel, read the answer dialog and
 * dismiss it. tearDown closes whatever screens home() left open.
 */
package com.elrenor;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.activity.wxapi.WXPayEntryActivity;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CridetCardPayAty;
import com.elrenor.home.activity.CridetCardPaySuccAty;
import com.elrenor.home.activity.GetCouponListAty;
import com.elrenor.home.activity.GetUsefulCouponListAty;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.MyOrderListActivity;
import com.elrenor.home.activity.MyWalletAty;
import com.elrenor.home.activity.PayHouseRentActivity;
import com.elrenor.home.activity.PaymentPageModeAty;
import com.elrenor.home.activity.WidthdrawResultAty;
import com.elrenor.home.activity.WithdrawAty;
import com.elrenor.home.activity.YiWangTongAty;
import com.elrenor.home.activity.ZhongjinAddCardAty;
import com.elrenor.home.activity.ZhongjinPayAty;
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

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying rent: by credit card, the cashier with its coupons and ways to pay, the wallet, the coupons page. */
@RunWith(RobolectricTestRunner.class)
public class PayRentTest {

    /**
     * Tests read and edit the backend store directly, for example to seed a landlord's balance or
     * to read an order's status after the app acted.
     */
    private BackendServer backend;
    /**
     * Stays null until home() runs, which is why tearDown checks it before closing.
     */
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        // The backend is fetched after newProcess(), so every test works with the backend that
        // belongs to its own process.
        AppHost.newProcess();
        backend = AppHost.backend();
        // Writes the value into the "sign" preferences before any activity is built, so the app
        // finds it there from its first screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("sign", 0).edit().putInt("number", 1).commit();
        // Fixes the device location before a home screen exists, so any screen that asks for the
        // location gets these coordinates.
        AppHost.deviceAt(39.9960, 116.4700);
    }

    @After
    public void tearDown() {
        if (screens != null) {
            screens.closeAll();
        }
    }

    private void home(String userId, Class<? extends Activity> home) {
        // The sign-in has to happen before the home activity is built, and the toast reset lets
        // toast() and the direct toast reads see only toasts raised from here on. This does not
        // close earlier screens; the card test calls screens.closeAll() itself before calling
        // home() again.
        AppHost.signIn(userId);
        ShadowToast.reset();
        screens = new AppHost.Screens(Robolectric.buildActivity(home).setup());
    }

    private void tap(String idName) {
        // Does not wait: callers follow it with follow(), shows() or a waitFor on the result they
        // expect.
        screens.find(idName).performClick();
    }

    private void type(String idName, String text) {
        ((TextView) screens.find(idName)).setText(text);
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    private boolean shows(String idName, String expected) {
        // Returns a boolean rather than asserting, so callers can wrap it in assertTrue with or
        // without a message of their own.
        return AppHost.waitFor(8000, () -> expected.equals(text(idName)));
    }

    private void toast(String expected) {
        // Only the latest toast is compared, so an identical toast from earlier in the test would
        // also pass unless ShadowToast was reset.
        assertTrue(expected, AppHost.waitFor(8000, () -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The code the stand-in printed for mobile and that kind of message, once the app has its answer. */
    private String sms(String mobile, String type) {
        // A one-element array lets the lambda store the code it finds. The empty string means no
        // code has been found yet, and it keeps the wait going.
        String[] code = {""};
        assertTrue(type, AppHost.waitFor(8000, () -> {
            // Holds the store's lock while walking sms_codes, so code that also locks the store
            // cannot change the list during the loop.
            synchronized (backend.store()) {
                for (JsonElement e : backend.store().list("sms_codes")) {
                    JsonObject c = e.getAsJsonObject();
                    // Later matches overwrite earlier ones, so if several codes exist for the same
                    // mobile and type, the last one in list order is returned.
                    if (mobile.equals(c.get("mobile").getAsString()) && type.equals(c.get("type").getAsString())) {
                        code[0] = c.get("code").getAsString();
                    }
                }
            }
            return !code[0].isEmpty();
        }));
        // Gives the current screen time to handle the backend's answer before the caller types the
        // code.
        AppHost.pass(screens.current(), 500);
        return code[0];
    }

    /** Taps row n of a list shown in a popup or dialog once the list has that row. */
    private void pick(String idName, int n) {
        // The count must be above n, so pick(…, 2) waits for at least three rows; screens.row
        // cannot tap a row the adapter does not have yet.
        assertTrue(idName, AppHost.waitFor(8000, () -> {
            ListView list = (ListView) screens.find(idName);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > n;
        }));
        screens.row(idName, n);
        AppHost.pass(screens.current(), 200);
    }

    /** 我的 › 我的订单 › 立即支付 of the tenant's seeded order at 知春里: the cashier. */
    private void cashier() {
        myOrders();
        payNow();
    }

    /** 我的 › 我的订单. */
    private void myOrders() {
        tap("client_tab_my");
        AppHost.pass(screens.current(), 300);
        // The profile's phone number must have loaded before layout_order is tapped, so the test
        // waits until phone_text holds only digits.
        assertTrue("the profile came", AppHost.waitFor(8000, () -> text("phone_text").matches("\\d+")));
        tap("layout_order");
        assertTrue(screens.follow() instanceof MyOrderListActivity);
    }

    /** The last of the orders shown whose texts hold all the words, once it is there. */
    private View order(String... words) {
        // The pull-to-refresh wrapper holds the real ListView, and that inner view is the one
        // whose adapter is scanned.
        ListView rows = ((PullToRefreshListView) screens.find("face_pull_refresh_listtwo")).getRefreshableView();
        View[] order = new View[1];
        assertTrue(String.join(" ", words), AppHost.waitFor(8000, () -> {
            // Rows are built through adapter.getView with no view to reuse, so rows scrolled off
            // screen are checked too. The adapter null check is repeated on each pass because the
            // list may not have its adapter yet.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                View row = rows.getAdapter().getView(i, null, rows);
                if (AppHost.texts(row).containsAll(Arrays.asList(words))) {
                    // A later match replaces an earlier one, so the last matching row in adapter
                    // order is the one returned.
                    order[0] = row;
                }
            }
            return order[0] != null;
        }));
        return order[0];
    }

    /** 立即支付 of that order in the orders shown: the cashier, its amounts loaded. */
    private void payNow() {
        // The matched row's look_house_operate1 is clicked, and it leads to the cashier.
        order("知春里", "立即支付").findViewById(R.id.look_house_operate1).performClick();
        assertTrue(screens.follow() instanceof PaymentPageModeAty);
        // The order's 11200, less the 100 of the coupon the cashier takes on its own, gives the
        // 11100 checked two lines down.
        assertTrue(shows("text_should_money", "11200"));
        assertTrue("the first coupon is taken", shows("text_this_use", "使用了1张优惠券，共100元"));
        assertTrue(shows("text_practical_money", "11100"));
    }

    /** Pays the way idName names: the payment screen answers and the cashier tells that answer. */
    private void pay(String idName, String message) {
        // Clearing earlier dialogs keeps an answer from a previous pay() from being read as this
        // one.
        ShadowAlertDialog.reset();
        tap(idName);
        tap("goto_pay");
        // Waits for both things together: the cashier in front and its answer dialog showing.
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof PaymentPageModeAty
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        // The message is trimmed before comparing; the cancel answer checked later spans two
        // lines.
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().trim());
    }

    /** The answer's 确定. */
    private void confirm() {
        // Clicks the positive button, then pauses so the screen can react before the caller checks
        // where it landed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.pass(screens.current(), 200);
    }

    @Test
    public void theCreditCardFormReachesTheCashierWithItsTotalAndOnlyAPaidAnswerEndsInSuccess() {
        home("1002", ClientAty.class);
        ListView nearby = (ListView) screens.find("lv_find_showlist");
        // Waits until row 1 of the nearby list shows a monthly rent (元/月) before tapping it, so
        // the tap hits a loaded house.
        assertTrue(AppHost.waitFor(8000, () -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > 1
                && AppHost.texts(nearby.getAdapter().getView(1, null, nearby)).toString().contains("元/月")));
        screens.row("lv_find_showlist", 1);
        assertTrue(screens.follow() instanceof HomeDetailActivity);
        tap("ll_pay_house_rent");
        assertTrue(screens.follow() instanceof PayHouseRentActivity);
        tap("ll_bank_card_pay");
        assertTrue(screens.follow() instanceof CridetCardPayAty);
        assertTrue("the signed-in tenant's mobile", shows("slaver_phone_num", "13900000002"));
        // Checks the fee label that goes with the 1% in the total checked below.
        assertTrue(shows("other_pay_poundage", "%1手续费"));

        // Typing the city fills community_city_list with matches; row 0 is 北京, and row 2 of the
        // districts that follow is 海淀区.
        type("community_city_inputname", "北京");
        pick("community_city_list", 0);
        assertEquals("北京", text("community_city_names"));
        pick("community_city_area_list", 2);
        assertEquals("海淀区", text("community_city_area_at_names"));
        type("community_name_edit", "知春里5号楼");
        type("rent_number_edit", "2800");
        // The month picker opens a list, and its row 1 is 3个月.
        tap("pay_mounth_select");
        pick("list_view", 1);
        assertEquals("3个月", text("this_pay_edit"));
        type("other_pay_edit", "200");
        // 2800 × 3 months = 8400, plus the 200 of other fees = 8600; 1% of that is 86, giving
        // 8686.00.
        assertEquals("three months' rent and the fees, with 1%", "8686.00元", text("other_pay_all_rent"));
        type("landlord_name_edit", "陈立");
        type("landlord_phone_edit", "13800000003");
        type("landlord_bank", "招商银行");
        type("landlord_bank_number", "6225880187654321");
        type("slaver_name_edit", "李晓梅");
        tap("goto_card_pay");

        // Submitting the form opens the cashier. With no coupon, the amount due and the amount to
        // pay are both the form's total.
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof PaymentPageModeAty));
        assertEquals("8686.00", text("text_should_money"));
        assertEquals("8686.00", text("text_practical_money"));
        assertTrue(screens.find("credit_pay_head").isShown());
        assertFalse("no coupon for a card payment", screens.find("quan_relativelayout").isShown());
        // The first attempt is answered as a failure, and confirm() leaves the card payment at the
        // cashier.
        pay("btn_zhifubao", "支付失败！");
        confirm();
        assertTrue("a declined card payment stays at the cashier", screens.follow() instanceof PaymentPageModeAty);

        // The next payment answer is set to success, then goto_pay is tapped again without
        // choosing a channel anew.
        WXPayEntryActivity.answerNext("success");
        tap("goto_pay");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof CridetCardPaySuccAty));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // A new session from the home screen, to show the card payment left an unpaid order that
        // leads back to the cashier.
        screens.closeAll();
        home("1002", ClientAty.class);
        myOrders();
        // The row is found by its card method, unpaid state and rent, then its look_house_info is
        // clicked.
        order("信用卡支付", "未支付", "2800元/月").findViewById(R.id.look_house_info).performClick();
        assertTrue("an unpaid card order goes back to the cashier", screens.follow() instanceof PaymentPageModeAty);
        assertEquals("8686.00", text("text_should_money"));
        // The reopened order pays at the same total and still gets the failure answer.
        pay("btn_zhifubao", "支付失败！");
    }

    @Test
    public void theCashierTakesTheCouponChosenAndEachChannelEndsUnpaid() {
        home("1002", ClientAty.class);
        cashier();
        // Opens the list of usable coupons from the cashier's coupon row.
        tap("quan_relativelayout");
        assertTrue(screens.follow() instanceof GetUsefulCouponListAty);
        pick("get_list_coupon_view", 1);
        // After row 1 is picked, the list shows 80 used and 120 unused for that coupon.
        assertTrue(AppHost.texts(screens.find("get_list_coupon_view")).toString().contains("已使用80元     未使用120元"));
        tap("get_list_return");
        assertTrue(screens.follow() instanceof PaymentPageModeAty);
        // A quarter of 200 is 50, so the amount to pay becomes 11200 − 50 = 11150.
        assertEquals("a quarter of 200元", "使用了1张优惠券，共50元", text("text_this_use"));
        assertTrue(shows("text_practical_money", "11150"));

        pay("btn_zhifubao", "支付失败！");
        // Unlike the card payment, confirming this failure leaves the cashier for the orders list.
        confirm();
        assertTrue("the orders after the answer", screens.follow() instanceof MyOrderListActivity);
        // Each channel needs payNow() again, because the previous answer returned to the orders
        // list.
        for (String way : new String[] {"btn_weixin", "btn_yinlian", "btn_yibao"}) {
            payNow();
            pay(way, "支付失败！");
            confirm();
            assertTrue(screens.follow() instanceof MyOrderListActivity);
        }
        payNow();
        // A cancel answer gives a two-line message, with the cancel reason on the second line.
        WXPayEntryActivity.answerNext("cancel");
        pay("btn_zhifubao", "支付失败\n用户取消操作！");
        // After all the attempts, order 7002 in the store is still waiting for the tenant's
        // payment.
        assertEquals("等待房客支付", backend.store().find("orders", "order_id", "7002").get("status").getAsString());
    }

    @Test
    public void theBanksWaysEndUnpaid() {
        home("1002", ClientAty.class);
        cashier();
        // This bank's channel opens YiWangTongAty, a web page, instead of an answer dialog.
        tap("btn_zhaohang");
        tap("goto_pay");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof YiWangTongAty));
        WebView page = (WebView) screens.find("web_view_bargain");
        String url = shadowOf(page).getLastLoadedUrl();
        // 11 is the length of "payment_id=", so this takes everything after it in the last URL the
        // page loaded.
        String paymentId = url.substring(url.indexOf("payment_id=") + 11);
        // The count is recorded first, so the wait below proves that a new QuerySingleOrder call
        // was made.
        int asked = backend.served("QuerySingleOrder");
        // Feeds the page's WebViewClient a navigation to the query URL for this payment, which
        // sends the app back home.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://api.rental.example/app/QuerySingleOrder?payment_id=" + paymentId);
        assertTrue("back home", AppHost.waitFor(8000, () -> screens.follow() instanceof ClientAty));
        assertTrue(AppHost.waitFor(8000, () -> backend.served("QuerySingleOrder") > asked));
        // After the query, the payment with that id is still 未支付 in the store.
        assertEquals("未支付", backend.store().find("payments", "payment_id", paymentId).get("status").getAsString());

        cashier();
        tap("btn_zhongjinzhifu");
        tap("goto_pay");
        // With no card bound yet, goto_pay opens the screen for adding a card.
        assertTrue("no card bound yet", AppHost.waitFor(8000, () -> screens.follow() instanceof ZhongjinAddCardAty));
        type("card_name", "李晓梅");
        // A partial bank name fills the popup, and its row 0 completes the field to the full name.
        type("card_bank", "招商");
        pick("popupwindow_house_listview", 0);
        assertEquals("招商银行", text("card_bank"));
        type("card_num", "6225880112345678");
        // The card_type and card_style popups share the popupwindow_house_listview id; row 0 is
        // picked in each.
        tap("card_type");
        pick("popupwindow_house_listview", 0);
        tap("card_style");
        pick("popupwindow_house_listview", 0);
        type("card_id", "110101199001011234");
        type("card_phone", "13900000002");
        tap("send_code");
        // The binding code is read from the backend's sms_codes under type "zjbind"; the payment
        // code below uses "zjpay".
        type("auth_code", sms("13900000002", "zjbind"));
        tap("submit_card");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof ZhongjinPayAty));
        // After binding, DbUtils must hold no value under zhongjin_accountNumber.
        assertNull("the card number is not kept on the phone", DbUtils.getInstance().getVal("zhongjin_accountNumber", String.class));
        assertTrue(shows("pay_money", "11100 元"));
        ListView cards = (ListView) screens.find("bank_list");
        // Exactly one bound card is listed before the payment code is asked for.
        assertTrue(AppHost.waitFor(8000, () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1));
        tap("send_code");
        type("auth_code", sms("13900000002", "zjpay"));
        tap("submit_card");
        // The bank's failure answer arrives as a toast, and the pay screen stays in front.
        toast("银行未完成扣款，支付失败");
        assertTrue(screens.follow() instanceof ZhongjinPayAty);
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsKeptAndOneAboveItIsRefused() {
        // The landlord's record is edited before home() so the profile and wallet first show 1200.
        JsonObject landlord = backend.store().user("1001");
        landlord.addProperty("advance", "1200");
        landlord.addProperty("frozen_advance", "0");
        home("1001", LandlordAty.class);
        tap("landlord_tab_my");
        AppHost.pass(screens.current(), 300);
        assertTrue(AppHost.waitFor(8000, () -> text("all_advance").equals("1200元")));
        tap("layout_cash");
        assertTrue(screens.follow() instanceof MyWalletAty);
        assertTrue(shows("allow_cache", "1200"));
        tap("goto_cache");
        assertTrue(screens.follow() instanceof WithdrawAty);

        // The backend balance drops to 300 after the wallet showed 1200, so the withdrawal is
        // checked against the backend's current value, not the shown one.
        landlord.addProperty("advance", "300");
        type("extra_cache", "500");
        type("select_bank_img", "招商银行");
        type("card_number", "6225880112345678");
        type("card_name", "王建国");
        tap("send_num_to_phone");
        // The withdrawal's code comes from the landlord's mobile under type "bank".
        type("number", sms("13800000001", "bank"));
        tap("withdraw_sure");
        // 500 is above the 300 now held, so it is refused and the form stays open.
        toast("提现金额超过可提现余额300元");
        assertTrue(screens.follow() instanceof WithdrawAty);

        // 200 fits within 300; the other form fields and the code are kept, so only the amount
        // changes.
        type("extra_cache", "200");
        tap("withdraw_sure");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof WidthdrawResultAty));
        assertEquals("200 元", text("withdraw"));
        tap("ok_text");
        assertTrue(screens.follow() instanceof MyWalletAty);
        // 300 − 200 leaves 100 that can be withdrawn, and the 200 is shown as frozen.
        assertTrue(shows("allow_cache", "100"));
        assertEquals("200", text("frozen_cache"));
        ListView kept = (ListView) screens.find("catch_detail_list");
        assertTrue(AppHost.waitFor(8000, () -> kept.getAdapter() != null && kept.getAdapter().getCount() == 1));
        // The single record names the bank with the card's last four digits, 5678, the amount and
        // its processing state.
        assertTrue(AppHost.texts(kept.getAdapter().getView(0, null, kept)).containsAll(
                java.util.Arrays.asList("提现到招商银行(尾号5678)", "200元", "处理中")));
    }

    @Test
    public void theCouponsPageOpensWithTheUsersSession() {
        home("1002", ClientAty.class);
        tap("client_tab_my");
        // Waits until the profile shows the user's 2 coupons before opening the coupon page.
        assertTrue(AppHost.waitFor(8000, () -> text("diyongjuan").equals("2张")));
        tap("layout_quan");
        assertTrue(screens.follow() instanceof GetCouponListAty);
        String url = shadowOf((WebView) screens.find("coupon_list_webview")).getLastLoadedUrl();
        // The page URL must carry the user id and the access token saved under login_accesstoken
        // in DbUtils.
        assertTrue(url, url.startsWith("https://api.homestay.example//app_h5/house/appCoupon.html?")
                && url.contains("&userId=1002&accesstoken=" + com.elrenor.db.DbUtils.getInstance().getVal("login_accesstoken", String.class)));
    }
}
