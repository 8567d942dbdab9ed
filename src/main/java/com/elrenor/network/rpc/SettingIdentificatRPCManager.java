/*
 * Groups five identity and email requests, each a single sendRequest with its own endpoint and
 * result class. The UserEdit call sends id_card and real_name, and UserAuthInfo sends no
 * parameters. Each of the email and company calls sends one field.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserAuthInfoData;

import java.util.HashMap;
import java.util.Map;

public class SettingIdentificatRPCManager extends BaseRPCManager {

    public SettingIdentificatRPCManager(Context context) {
        super(context);
    }

    public StringRequest updatapersoninfo(String idCard, String realName, ICallback<NullData> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id_card", idCard);
        map.put("real_name", realName);

        return sendRequest("http://api.rentals.example/app/UserEdit", map, callback, NullData.class);
    }

    public StringRequest getUserAuthInfo(SingleModelCallback<UserAuthInfoData> callback) {
        // null is passed as the parameter map, because this request takes no fields from the
        // caller.
        return sendRequest("http://api.rentals.example/app/UserAuthInfo", null, callback, UserAuthInfoData.class);
    }

    public StringRequest putEmail(String mEmail, ICallback<NullData> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("email", mEmail);
        return sendRequest("http://api.rentals.example/app/EmailSend", map, callback, NullData.class);
    }

    /**
     * Shares its name with SendCodeRPCManager.sendCode, but this method posts an email address to
     * SendCompanyEmail and asks for the raw String result.
     */
    public StringRequest sendCode(String email, SingleModelCallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("email", email);
        return sendRequest("http://api.rentals.example/app/SendCompanyEmail", paramsMap, callback, String.class);
    }

    /**
     * Sends only the code, and nothing here ties it to an earlier sendCode call, so any required
     * order is up to the caller.
     */
    public StringRequest companyApprove(String code, SingleModelCallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        return sendRequest("http://api.rentals.example/app/CompanyApprove", paramsMap, callback, String.class);
    }

}
