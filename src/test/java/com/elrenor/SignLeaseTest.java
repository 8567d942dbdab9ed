/*
 * Covers a lease from application to contract, using AppHost-driven screens for both roles and
 * direct calls into the backend. home() closes the current screens before signing another user in,
 * so a single test can act as tenant and then as landlord. applied() and edit() skip the screens:
 * they post OrderApply and OrderEdit as the given user through call() to put orders into the state
 * a test needs. row() then finds an order among the list's laid-out rows by its words, and the
 * assertions check both the screens and the backend's order records.
 */
package com.elrenor;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.activity.BargainParticularsAty;
import com.elrenor.home.activity.CheckContractAty;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CompactAty;
import com.elrenor.home.activity.ContractBothInfoAty;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.HouseContractAty;
import com.elrenor.home.activity.HouseRentInfoAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.MyOrderListActivity;
import com.elrenor.home.activity.PayDetailsAty;
import com.elrenor.home.activity.PayTypeSelectAty;
import com.elrenor.home.activity.PaymentPageModeAty;
import com.elrenor.home.activity.VerifyPhoneAty;
import com.elrenor.stub.BackendServer;
import com.elrenor.stub.Request;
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

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing a lease: the application, the orders both parties act on, the contracts. */
@RunWith(RobolectricTestRunner.class)
public class SignLeaseTest {

    /**
     * Read to find orders by house or id, and to count the calls it has served.
     */
    private BackendServer backend;
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        backend = AppHost.backend();
        // Sets the "sign" preference and, on the next line, the device location before any screen
        // is built, as the payment tests do.
        RuntimeEnvironment.getApplication().getSharedPreferences("sign", 0).edit().putInt("number", 1).commit();
        AppHost.deviceAt(39.9960, 116.4700);
    }

    @After
    public void tearDown() {
        if (screens != null) {
            screens.closeAll();
        }
    }

    /** The home of that user's role, as a login leaves it. */
    private void home(String userId, Class<? extends Activity> home) {
        // Closing the previous user's activities first keeps screens from two users from mixing in
        // one Screens.
        tearDown();
        AppHost.signIn(userId);
        ShadowToast.reset();
        screens = new AppHost.Screens(Robolectric.buildActivity(home).setup());
    }

    private void tap(String idName) {
        screens.find(idName).performClick();
    }

    private void type(String idName, String text) {
        ((TextView) screens.find(idName)).setText(text);
    }

    /** Types the four middle digits of the landlord's mobile and confirms. */
    private void digits(String four) {
        // Fields code1 to code4 each get one character, so the argument needs at least four
        // characters or substring throws.
        for (int i = 0; i < 4; i++) {
            type("code" + (i + 1), four.substring(i, i + 1));
        }
        tap("quick_contract_btn");
    }

    private String text(String idName) {
        return ((TextView) screens.find(idName)).getText().toString();
    }

    private void toast(String expected) {
        assertTrue(expected, AppHost.waitFor(8000, () -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The orders of 我的 › 我的订单 (tab is the home's 我的 tab). */
    private ListView myOrders(String tab) {
        // The 我的 tab id differs between the tenant home and the landlord home, so callers pass it.
        tap(tab);
        AppHost.pass(screens.current(), 300);
        // The profile must have loaded, with phone_text all digits, before layout_order responds.
        assertTrue("the profile came", AppHost.waitFor(8000, () -> text("phone_text").matches("\\d+")));
        tap("layout_order");
        assertTrue(screens.follow() instanceof MyOrderListActivity);
        return ((PullToRefreshListView) screens.find("face_pull_refresh_listtwo")).getRefreshableView();
    }

    /** The shown row of the list whose texts hold all the words, once it is there. */
    private View row(ListView rows, String... words) {
        View[] found = new View[1];
        assertTrue(String.join(" ", words), AppHost.waitFor(8000, () -> {
            // Pausing inside each check lets the list lay out rows that arrived since the last
            // pass.
            AppHost.pass(screens.current(), 100);
            // Only the rows currently laid out are searched, unlike the adapter scan in the
            // payment tests, and the first match wins.
            for (int i = 0; i < rows.getChildCount(); i++) {
                String texts = AppHost.texts(rows.getChildAt(i)).toString();
                boolean all = true;
                for (String word : words) {
                    // Each word must appear somewhere in the row's joined texts; the words may
                    // appear in any order.
                    all &= texts.contains(word);
                }
                if (all) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** Calls the stand-in as that user's app does (the screens' way there is another test's). */
    private void call(String userId, String name, JsonObject data) {
        // The form carries userId, a session the backend issues now for that user, and the data
        // JSON URL-encoded as UTF-8.
        String form = "userId=" + userId + "&accesstoken=" + backend.issueSession(userId) + "&data="
                + URLEncoder.encode(data.toString(), StandardCharsets.UTF_8);
        // The call name is the assertion message, so a refused call names itself when it fails.
        assertTrue(name, backend.answer(new Request("/app/" + name, "", form)).isOk());
    }

    /** The tenant 1002's application for house, as HouseContractAty sends it; its order. */
    private JsonObject applied(String houseId) {
        JsonObject info = new JsonObject();
        // Both parties' names, mobiles and id cards, plus the house's owner, certificate number
        // and address.
        for (String[] field : new String[][] {{"slaver_name", "李晓梅"}, {"slaver_mobile", "13900000002"},
                {"slaver_idcard", "110101199001011234"}, {"master_name", "王建国"}, {"master_mobile", "13800000001"},
                {"master_idcard", "310101198001011234"}, {"house_belong", "王建国"}, {"house_number", "沪房地字第0002号"},
                {"house_address", "上海市"}}) {
            info.addProperty(field[0], field[1]);
        }
        JsonObject data = new JsonObject();
        data.addProperty("house_id", houseId);
        data.addProperty("lease", "12");
        data.addProperty("pay_type", "13");
        data.addProperty("start_time", "2025-03-01");
        data.addProperty("rent", 4000);
        data.addProperty("pact_type", 1);
        data.addProperty("is_blank", 1);
        data.add("info", info);
        // The application is made as tenant 1002, whoever calls applied().
        call("1002", "OrderApply", data);
        JsonObject order = null;
        // The last order in the store with this house id is returned, or null if the application
        // made none.
        for (JsonElement o : backend.store().list("orders")) {
            if (houseId.equals(o.getAsJsonObject().get("house_id").getAsString())) {
                order = o.getAsJsonObject();
            }
        }
        return order;
    }

    private void edit(String userId, JsonObject order, String type) {
        JsonObject data = new JsonObject();
        // Only the order id and the type code are sent; the userId passed in decides which party
        // acts.
        data.addProperty("order_id", order.get("order_id").getAsString());
        data.addProperty("type", type);
        call(userId, "OrderEdit", data);
    }

    @Test
    public void anApplicationWithBothFormsMakesAnOrderTheLandlordSeesAndAMissingFieldIsRefused() {
        home("1002", ClientAty.class);
        ListView nearby = (ListView) screens.find("lv_find_showlist");
        // Waits until row 1 of the nearby list is 望京花园 before tapping it.
        assertTrue(AppHost.waitFor(8000, () -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > 1
                && AppHost.texts(nearby.getAdapter().getView(1, null, nearby)).contains("望京花园")));
        screens.row("lv_find_showlist", 1);
        assertTrue(screens.follow() instanceof HomeDetailActivity);
        assertTrue(AppHost.waitFor(8000, () -> "望京花园".equals(text("text_house_community_name"))));
        tap("ll_house_sign");
        assertTrue(screens.follow() instanceof VerifyPhoneAty);
        // The landlord's mobile is shown with its middle hidden, 138…0003; digits() supplies the
        // four missing digits.
        assertTrue(AppHost.waitFor(8000, () -> text("preNum").equals("138") && text("endNum").equals("0003")));
        // 1234 gives the wrong mobile, so an alert shows and the screen stays.
        digits("1234");
        assertTrue(AppHost.waitFor(8000, () -> screens.find("text_alert").isShown()));
        assertEquals("not the landlord's number", "手机号码不正确，请重新输入", text("text_alert"));
        // 0000 completes the landlord's mobile, and the contract form opens.
        digits("0000");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof HouseContractAty));

        tap("house_contract_submit");
        // Submitting before both parties are filled in is refused with a toast.
        assertEquals("请填写双方信息", ShadowToast.getTextOfLatestToast());
        tap("house_contract_both");
        assertTrue(screens.follow() instanceof ContractBothInfoAty);
        assertTrue(AppHost.waitFor(8000, () -> text("client_phone").equals("13900000002") && text("home_item_title").equals("望京花园")));
        // land_id is left empty on purpose, for the refusal checked below.
        for (String[] field : new String[][] {{"client_name", "李晓梅"}, {"client_id", "110101199001011234"},
                {"land_name", "陈立"}, {"land_phone", "13800000003"}, {"land_id", ""}, {"house_address", "北京市朝阳区望京花园3号楼"},
                {"house_belong", "陈立"}, {"house_number", "京房权证字第0007号"}}) {
            type(field[0], field[1]);
        }
        tap("contract_both_ok");
        // The empty landlord id card is refused as not having 18 digits.
        assertEquals("房东的身份证号码位数不是18位！", ShadowToast.getTextOfLatestToast());
        assertTrue("a missing id card keeps the form", screens.follow() instanceof ContractBothInfoAty);
        type("land_id", "110105198005051234");
        tap("contract_both_ok");
        assertTrue(screens.follow() instanceof HouseContractAty);
        // The form's summary of both parties begins with the landlord, then the tenant.
        assertTrue(text("house_contract_both_state").startsWith("房东：陈立  房客：李晓梅"));

        tap("house_contract_rent");
        assertTrue(screens.follow() instanceof HouseRentInfoAty);
        // The rent field comes filled with the house's 6800.
        assertTrue(AppHost.waitFor(8000, () -> text("rent_number").equals("6800")));
        // A later hand-over date leaves the lease's start and end dates as they were.
        String dates = text("start_time") + " " + text("end_time");
        tap("give_house_time_select");
        NumberPicker year = (NumberPicker) screens.find("wheel_year");
        // Moves the hand-over year on by one and confirms.
        year.setValue(year.getValue() + 1);
        tap("alert_positive");
        assertEquals(dates, text("start_time") + " " + text("end_time"));
        // The hand-over date no longer begins the old date pair, yet the start and end dates
        // stayed the same.
        assertFalse(dates.startsWith(text("give_house_time")));
        // With every fee the landlord's, the form opens again with none left to the tenant.
        String[] tenantFees = text("client_fee_types").split(",");
        tap("landlord_pay_fee_type");
        assertTrue(screens.follow() instanceof PayTypeSelectAty);
        for (String fee : tenantFees) {
            // Code 13 is entered as 车位费 through the free-text field and its box; any other code
            // picks row code − 1, so code 3 picks row 2.
            if (fee.equals("13")) {
                type("addedType", "车位费");
                tap("other_type_check");
            } else {
                screens.row("fee_Types", Integer.parseInt(fee) - 1);
            }
        }
        tap("ok");
        assertTrue(screens.follow() instanceof HouseRentInfoAty);
        // A rent typed then deleted is not kept.
        type("rent_number", "");
        tap("house_rent_info_ok");
        toast("请填写租金");
        type("rent_number", "6800");
        tap("house_rent_info_ok");
        assertTrue(screens.follow() instanceof HouseContractAty);
        assertTrue(text("house_contract_rent_state").startsWith("月租金6800元，租期12个月"));
        tap("house_contract_rent");
        assertTrue(screens.follow() instanceof HouseRentInfoAty);
        // Reopened, the form lists no fees for the tenant.
        assertEquals("", text("client_fee_types"));
        tap("house_rent_info_ok");
        assertTrue(screens.follow() instanceof HouseContractAty);
        tap("house_contract_submit");
        // Submitting the application lands on the orders list, where the new order waits for the
        // landlord.
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof MyOrderListActivity));
        ListView rows = ((PullToRefreshListView) screens.find("face_pull_refresh_listtwo")).getRefreshableView();
        row(rows, "望京花园", "等待房东同意", "催一下");

        // The order is looked up in the store by house 9007, the last one found.
        JsonObject order = null;
        for (JsonElement o : backend.store().list("orders")) {
            if ("9007".equals(o.getAsJsonObject().get("house_id").getAsString())) {
                order = o.getAsJsonObject();
            }
        }
        assertNotNull(order);
        // The landlord recorded is 1003, the one home("1003", …) signs in below.
        assertEquals("1003", order.get("landlord_id").getAsString());
        assertEquals("110105198005051234", order.getAsJsonObject("info").get("master_idcard").getAsString());
        // 6800 × 13 = 88400: twelve months' rent plus one month's deposit.
        assertEquals("a year's rent and the deposit", 6800 * 13, order.get("total_price").getAsInt());

        home("1003", LandlordAty.class);
        // The landlord's list offers agree and refuse on the same order.
        row(myOrders("landlord_tab_my"), "望京花园", "等待房东同意", "同意", "拒绝");
    }

    @Test
    public void theLandlordAgreesOrRefusesAndTheTenantSeesTheNextState() {
        // Both applications are made by the tenant before landlord 1001 signs in.
        JsonObject agreed = applied("9002");
        JsonObject refused = applied("9004");
        home("1001", LandlordAty.class);
        ListView rows = myOrders("landlord_tab_my");
        row(rows, "静安新城", "等待房东同意").findViewById(R.id.look_house_operate1).performClick();
        assertTrue(screens.follow() instanceof PayDetailsAty);
        // Waits for the details to load before reading the button, which here reads 拒绝.
        assertTrue(AppHost.waitFor(8000, () -> text("pay_detail_pay_type").equals("押一付三")));
        assertEquals("拒绝", text("pay_detail_statement_check_contract"));
        tap("pay_detail_statement_check_contract");
        toast("操作已成功");
        // The refusal is checked on the order returned by applied().
        assertEquals("房东拒绝签约", refused.get("status").getAsString());
        assertTrue(screens.follow() instanceof MyOrderListActivity);

        row(rows, "陆家嘴花园", "等待房东同意").findViewById(R.id.look_house_operate1).performClick();
        assertTrue(screens.follow() instanceof PayDetailsAty);
        // The other order's details open the landlord's signing page.
        tap("text_pay_promptly_pay");
        assertTrue(screens.follow() instanceof BargainParticularsAty);
        WebView page = (WebView) screens.find("web_view_bargain");
        String url = shadowOf(page).getLastLoadedUrl();
        // The landlord's page is sign2.html for this order id.
        assertTrue(url, url.startsWith("https://api.rental.example//app_h5/house/sign2.html?")
                && url.contains("&order_id=" + agreed.get("order_id").getAsString()));
        // Feeds the page's WebViewClient an invite redirect, which returns the app to the
        // landlord's home.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "lezu://redirect?h5type=invite&order_id=0");
        assertTrue(AppHost.waitFor(8000, () -> screens.follow() instanceof LandlordAty));
        assertEquals("等待房客签署合同", agreed.get("status").getAsString());
        tap("landlord_tab_contract");
        assertTrue("the contract tab turns to the signed orders",
                AppHost.waitFor(8000, () -> ((ViewPager) screens.find("contract_fragment_pager")).getCurrentItem() == 1));
        row(((PullToRefreshListView) screens.find("face_pull_refresh_listtwo")).getRefreshableView(), "陆家嘴花园", "等待房客签署合同", "催一下");

        // The OrderList count before the tenant signs in, so the wait proves the tenant's home
        // asked for the list again.
        int asked = backend.served("OrderList");
        home("1002", ClientAty.class);
        assertTrue(AppHost.waitFor(8000, () -> backend.served("OrderList") > asked));
        AppHost.pass(screens.current(), 500);
        tap("rl_pay_house_rent");
        assertTrue("the home's 交房租 leads to the order waiting for payment", screens.follow() instanceof MyOrderListActivity);
        rows = ((PullToRefreshListView) screens.find("face_pull_refresh_listtwo")).getRefreshableView();
        // The refused order is still listed, in its refused state.
        row(rows, "静安新城", "房东拒绝签约");
        row(rows, "陆家嘴花园", "等待房客签署合同", "签署合同").findViewById(R.id.look_house_operate1).performClick();
        assertTrue(screens.follow() instanceof BargainParticularsAty);
        page = (WebView) screens.find("web_view_bargain");
        url = shadowOf(page).getLastLoadedUrl();
        // The tenant signs on sign.html rather than the landlord's sign2.html.
        assertTrue(url, url.contains("/sign.html?") && url.contains("&order_id=" + agreed.get("order_id").getAsString()));
        // A save redirect sends the tenant to the cashier, with the order id in the intent.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "lezu://redirect?h5type=save");
        assertTrue("the signed contract goes to the cashier", AppHost.waitFor(8000, () -> screens.follow() instanceof PaymentPageModeAty));
        assertEquals(agreed.get("order_id").getAsString(), screens.current().getIntent().getStringExtra("order_id"));
        assertEquals("等待房客支付", agreed.get("status").getAsString());
        screens.back();
        View order = row(rows, "陆家嘴花园", "等待房客支付", "立即支付", "线下支付");
        // Here look_house_operate3 opens the contract page.
        order.findViewById(R.id.look_house_operate3).performClick();
        assertTrue(screens.follow() instanceof CompactAty);
        String contract = shadowOf((WebView) screens.find("web_view_new")).getLastLoadedUrl();
        // The contract URL uses plain http, unlike the signing pages.
        assertTrue(contract, contract.startsWith("http://api.rental.example//app_h5/house/contract.html?")
                && contract.contains("&order_id=" + agreed.get("order_id").getAsString()));

        home("1001", LandlordAty.class);
        ListView houses = ((PullToRefreshListView) screens.find("landlord_find_list_view")).getRefreshableView();
        assertTrue("the signed lease lets the house", AppHost.waitFor(8000, () -> {
            // The list's adapter wraps another inside HeaderViewListAdapter; the wrapped one holds
            // the houses.
            ListAdapter mine = ((HeaderViewListAdapter) houses.getAdapter()).getWrappedAdapter();
            for (int i = 0; i < mine.getCount() - 1; i++) {
                View house = mine.getView(i, null, houses);
                if (AppHost.texts(house).contains("陆家嘴花园")) {
                    // The let house carries the tag_yichuzu drawable on home_itme_fidelity.
                    assertEquals(R.drawable.tag_yichuzu, shadowOf(((ImageView) house.findViewById(R.id.home_itme_fidelity))
                            .getDrawable()).getCreatedFromResId());
                    house.findViewById(R.id.include_houseinfo).performClick();
                    return true;
                }
            }
            return false;
        }));
        assertTrue(screens.follow() instanceof HomeDetailActivity);
        assertTrue(AppHost.waitFor(8000, () -> "上架".equals(text("tv_house_status"))));
        tap("ll_house_status");
        // The status button shows an alert with a phone number instead of changing the status.
        assertEquals("a let house is taken down by a call", "400-123-4567", text("alert_msg"));
    }

    @Test
    public void anOfflinePaymentAskedAndAcceptedMovesTheOrderOn() {
        // One edit by the landlord, then one by the tenant, puts the order in the state 等待房客支付
        // that the row below waits for.
        JsonObject order = applied("9005");
        edit("1001", order, "2");
        edit("1002", order, "3");
        home("1002", ClientAty.class);
        ListView rows = myOrders("client_tab_my");
        // look_house_operate2 opens the offline payment dialog, whose title names the landlord.
        row(rows, "西溪诚园", "等待房客支付").findViewById(R.id.look_house_operate2).performClick();
        assertTrue(text("my_rly_title").startsWith("确定向[房东-王房东]申请线下支付"));
        // Cleared so the wait below needs a new success toast.
        ShadowToast.reset();
        tap("incheck");
        toast("操作已成功");
        row(rows, "西溪诚园", "房客申请线下支付", "催一下");

        home("1001", LandlordAty.class);
        rows = myOrders("landlord_tab_my");
        // The landlord accepts with look_house_operate1 on the offline request.
        row(rows, "西溪诚园", "房客申请线下支付", "同意", "拒绝").findViewById(R.id.look_house_operate1).performClick();
        toast("操作已成功");
        row(rows, "西溪诚园", "自行线下支付", "联系房客", "查看合同");
        // After acceptance, the order in the store has one bill paid.
        assertEquals("the first bill is paid", 1, order.get("paid_bills").getAsInt());
    }

    @Test
    public void theContractsListShowsTheSignedOrders() {
        // Order 9006 gets only the landlord's edit, yet it appears as a contract with a payment
        // due.
        JsonObject unpaid = applied("9006");
        edit("1001", unpaid, "2");
        // 9001 is applied for and never edited, so its house must not appear among the contracts.
        applied("9001");
        // The seeded order 7001 gets the same two edits as in the offline payment test.
        JsonObject seeded = backend.store().find("orders", "order_id", "7001");
        edit("1001", seeded, "2");
        edit("1002", seeded, "3");
        home("1002", ClientAty.class);
        tap("client_tab_my");
        AppHost.pass(screens.current(), 300);
        assertTrue("the profile came", AppHost.waitFor(8000, () -> text("phone_text").matches("\\d+")));
        tap("layout_contract");
        assertTrue(screens.follow() instanceof CheckContractAty);
        ListView rows = ((PullToRefreshListView) screens.find("check_list_contract")).getRefreshableView();
        View contract = row(rows, "江南星座", "4000元/月");
        assertTrue("a payment is due", contract.findViewById(R.id.image_pay_house_rent).isShown());
        // Only rows currently laid out are checked for the house that was not agreed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse("an order not agreed is no contract", AppHost.texts(rows.getChildAt(i)).contains("张江汤臣豪园"));
        }
        // check_my_contract opens the contract page for 9006's order.
        contract.findViewById(R.id.check_my_contract).performClick();
        assertTrue(screens.follow() instanceof CompactAty);
        assertTrue(shadowOf((WebView) screens.find("web_view_new")).getLastLoadedUrl()
                .contains("&order_id=" + unpaid.get("order_id").getAsString()));
        screens.back();
        // The pay image on 徐汇苑's row leads to the cashier for order 7001.
        row(rows, "徐汇苑", "3200元/月").findViewById(R.id.image_pay_house_rent).performClick();
        assertTrue("交房租 opens the cashier", screens.follow() instanceof PaymentPageModeAty);
        assertEquals("7001", screens.current().getIntent().getStringExtra("order_id"));
        // 3200 × 3 months + a 3200 deposit = 12800.
        assertTrue("the first bill: three months and the deposit", AppHost.waitFor(8000, () -> "12800".equals(text("text_should_money"))));
    }
}
