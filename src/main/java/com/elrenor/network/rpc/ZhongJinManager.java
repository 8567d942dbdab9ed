package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.home.adapter.PayZjSmsData;
import com.elrenor.network.model.BindCardData;
import com.elrenor.network.model.NullData;

import java.util.HashMap;

/**
 * 中金支付管理
 */
public class ZhongJinManager extends BaseRPCManager {
    /**
     * This class groups ZhongJin calls into two flows. Card binding runs sendCode, then
     * confirmAddBank. Payment runs paySendCode, then submitPay.
     */
    public ZhongJinManager(Context context) {
        super(context);
    }

    /**
     * 获取银行列表
     *
     * @param bank_name
     * @param page
     * @param num
     * @return
     */
    public StringRequest getBank(String bank_name, int page, int num, ICallback<BankNameData> callback) {
        // page and num are put in as Integers. Paging starts from whatever value the server
        // expects, and this code does not change the page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_name", bank_name);
        map.put("page", page);
        map.put("num", num);
        // This uses the overload with the extra boolean set to true, as for the other list or read
        // calls (getBindCard, getTransactionHouseList).
        return sendRequest("https://api.rental.example/app/GetZjBankList", map, callback, BankNameData.class, true);
    }

    /**
     * 发送中金验证码
     *
     * @param accountName  户主姓名
     * @param accountNumber 卡号
     * @param idType        证件类型
     * @param idNumber      证件号码
     * @param phone         信用卡手机号
     * @param bankId        银行ID
     * @param cardType      银行卡类型
     * @param cardValidity  有效期：月年
     * @param ecurityCode   安全码：三位数字
     * @param callback
     * @return
     */
    public StringRequest sendCode(String accountName, String accountNumber, String idType, String idNumber, String phone, String bankId, String cardType, String cardValidity, String ecurityCode, ICallback<String> callback) {
        // This is the first step of adding a card. The server replies with a protocol number,
        // which confirmAddBank then needs along with the SMS code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("account_name", accountName);
        map.put("account_number", accountNumber);
        map.put("id_type", idType);
        map.put("id_number", idNumber);
        map.put("phone", phone);
        map.put("bank_id", bankId);
        map.put("card_type", cardType);
        // The key names on the wire differ from the parameter names: cardValidity is sent as
        // "valid_date" and ecurityCode as "cvn".
        map.put("valid_date", cardValidity);
        map.put("cvn", ecurityCode);
        // The extra boolean is false here, as it is for every write step in this class.
        return sendRequest("https://api.rental.example/app/PayZjBcardSms", map, callback, String.class, false);
    }

    /**
     * @param tmpProtocol 协议号
     * @param code        验证码
     * @param callback
     * @return
     */
    public StringRequest confirmAddBank(String tmpProtocol, String code, ICallback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // tmpProtocol must be the protocol number that came back from sendCode. The server checks
        // it together with "sms_code".
        map.put("protocol_no", tmpProtocol);
        map.put("sms_code", code);
        return sendRequest("https://api.rental.example/app/PayZjBcardCheckSms", map, callback, String.class, false);
    }

    /**
     * 获取中金支付绑定的卡
     *
     * @param callback
     * @return
     */
    public StringRequest getBindCard(ICallback<BindCardData> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The map is always empty. It is sent with the extra boolean set to true.
        return sendRequest("https://api.rental.example/app/GetUserPro", map, callback, BindCardData.class, true);
    }

    /**
     * @param protocol 协议号
     * @param callback
     * @return
     */
    public StringRequest unwrap(String protocol, ICallback<NullData> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // This removes the binding identified by the protocol number.
        map.put("protocol_no", protocol);
        return sendRequest("https://api.rental.example/app/PayZjRmBind", map, callback, NullData.class, false);
    }

    /**
     * @param oderId   订单号（1-256）
     * @param protocol 签约协议（1-32） 如果protocol非空 ，则根据protocol还行支付
     * @param callback
     * @return
     */
    public StringRequest paySendCode(String oderId, String protocol, ICallback<PayZjSmsData> callback) {
        // This is step one of paying: it requests an SMS. The PayZjSmsData in the reply supplies
        // the values that submitPay sends back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_no", oderId);
        // protocol is put into the map even when it is null or empty. Per the existing doc, the
        // server pays through the protocol only when one is given.
        map.put("protocol_no", protocol);
        return sendRequest("https://api.rental.example/app/PayZjSms", map, callback, PayZjSmsData.class, false);
    }

    /**
     * @param paymentId 支付的唯一id
     * @param paymentBn 支付单号
     * @param code
     * @param callback
     * @return
     */
    public StringRequest submitPay(String paymentId, String paymentBn, String code, ICallback<PayZjSmsData> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // paymentId and paymentBn should come from the paySendCode reply, together with the SMS
        // code the user received.
        map.put("payment_id", paymentId);
        map.put("payment_bn", paymentBn);
        map.put("sms_code", code);
        return sendRequest("https://api.rental.example/app/PayZjCheckSms", map, callback, PayZjSmsData.class, false);
    }


    /**
     * 判断当前用户有无征信
     *
     * @param callback
     * @return
     */
    public StringRequest haveCredit(ICallback<String> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The map is always empty. The reply is a raw String, and this code does not interpret it.
        return sendRequest("https://api.rental.example/app/PayZjHasCredit", map, callback, String.class, false);
    }

}
