package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.QuickLoginData;
import com.elrenor.network.model.ThirdInfoListData;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方绑定接口
 */
public class ThirdPartRPCManager extends BaseRPCManager {

    public ThirdPartRPCManager(Context context) {
        super(context);
    }

    /**
     * 第三方绑定是否
     *
     * @param guid
     * @param thirdPartType
     * @param callback
     * @return
     */
    public StringRequest queryThirdInfo(String guid, String thirdPartType, final SingleModelCallback<QuickLoginData> callback) {
        // Only guid and thirdpart_type are sent, and the keys must match the server's field names
        // exactly.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("guid", guid);
        paramsMap.put("thirdpart_type", thirdPartType);
        // The server field for the type is "thirdpart_type", not the Java parameter name. Both
        // this call and regWithThirdInfo parse the reply as QuickLoginData.
        return sendRequest("https://api.rental.example/app/queryThirdPartInfo", paramsMap, callback, QuickLoginData.class);
    }

    /**
     * 第三方注册信息
     *
     * @param guid
     * @param thirdPartType
     * @param nickName
     * @param sex
     * @param headImg
     * @param mTelephone
     * @param code
     * @param callback
     * @return
     */
    public StringRequest regWithThirdInfo(String guid, String thirdPartType, String nickName, String sex, String headImg, String mTelephone, String code, SingleModelCallback<QuickLoginData> callback) {
        // This sends the same guid and thirdpart_type keys as queryThirdInfo, plus the profile
        // fields and mobile/code. The phone number goes under "mobile", not "telephone".
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("guid", guid);
        paramsMap.put("thirdpart_type", thirdPartType);
        paramsMap.put("nickname", nickName);
        paramsMap.put("sex", sex);
        paramsMap.put("head_img", headImg);
        // The server key is "mobile", even though the parameter is named mTelephone.
        paramsMap.put("mobile", mTelephone);
        paramsMap.put("code", code);
        return sendRequest("https://api.rental.example/app/regWithThirdPartInfo", paramsMap, callback, QuickLoginData.class);
    }

    /**
     * 第三方绑定
     *
     * @param userId
     * @param thirdPartType
     * @param userName
     * @param userSex
     * @param userIcon
     * @param token
     * @param callback
     * @return
     */
    public StringRequest thirdPartBind(String userId, String thirdPartType, String userName, String userSex, String userIcon, String token, SingleModelCallback<NullData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // userId is sent under the "guid" key, so it must be the same identifier that
        // queryThirdInfo sends as guid.
        paramsMap.put("guid", userId);
        paramsMap.put("thirdpart_type", thirdPartType);
        paramsMap.put("nickname", userName);
        paramsMap.put("sex", userSex);
        paramsMap.put("head_img", userIcon);
        // Binding sends "token" where registration sends "mobile" and "code". The reply is parsed
        // as NullData, so only success or failure reaches the callback.
        paramsMap.put("token", token);
        return sendRequest("https://api.rental.example/app/thirdpartBind", paramsMap, callback, NullData.class);
    }

    /**
     * 第三方解绑
     *
     * @param userId
     * @param callback
     * @return
     */
    public StringRequest thirdUnBind(String userId, SingleModelCallback<NullData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // Unbinding sends the id under the key "id", not "guid" as the bind call does.
        paramsMap.put("id", userId);
        return sendRequest("https://api.rental.example/app/thirdpartUnbind", paramsMap, callback, NullData.class);
    }

    /**
     * 绑定列表
     *
     * @param callback
     * @return
     */
    public StringRequest queryBindList(final ListModelCallback<ThirdInfoListData> callback) {
        // No parameters are sent. The five-argument overload is used with a ListModelCallback, so
        // the reply is handled as a list of ThirdInfoListData.
        return sendRequest("https://api.rental.example/app/queryBindInfoList", null, callback, ThirdInfoListData.class, true);
    }
}
