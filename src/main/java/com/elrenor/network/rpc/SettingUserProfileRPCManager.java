/*
 * Reads and edits user profiles. Two calls read a user from UserOthers by user_id, and two read
 * from UserIndex with no parameters; each pair differs only in result class. editUserInfo sends
 * nine profile fields, and getUserInfoConfig fetches UserInfoConfigData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.MyDatainfoModel;
import com.elrenor.network.model.UserInfoConfigData;
import com.elrenor.network.model.UserInfoEditData;
import com.elrenor.network.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class SettingUserProfileRPCManager extends BaseRPCManager<UserProfile> {

    public SettingUserProfileRPCManager(Context context) {
        super(context);
    }

    /**
     * Uses the same endpoint and parameter as queryUserProfile, but parses the reply as
     * MyDatainfoModel instead of UserProfile.
     */
    public StringRequest queryUserProfileMyH(String userId, ICallback<MyDatainfoModel> callBack) {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("user_id", userId);
        return sendRequest("http://api.rentals.example/app/UserOthers", methodParam, callBack, MyDatainfoModel.class);
    }

    public StringRequest queryUserProfile(String userId, ICallback<UserProfile> callBack) {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("user_id", userId);
        return sendRequest("http://api.rentals.example/app/UserOthers", methodParam, callBack, UserProfile.class);
    }

    /**
     * userId is accepted but not sent; the map is null, so neither this request nor myInfoString
     * carries fields from the caller.
     */
    public StringRequest myInfo(String userId, ICallback<UserProfile> callBack) {
        return sendRequest("http://api.rentals.example/app/UserIndex", null, callBack, UserProfile.class);
    }

    /**
     * Returns the same endpoint's reply as an unparsed String rather than a UserProfile.
     */
    public StringRequest myInfoString(String userId, ICallback<String> callBack) {
        return sendRequest("http://api.rentals.example/app/UserIndex", null, callBack, String.class);
    }

    public StringRequest editUserInfo(
            String realName, int sex, String birthday, String hometown, int education,
            int career, int marital, String hobby, String signature, SingleModelCallback<UserInfoEditData> callback) {
        Map<String, Object> map = new HashMap<>();
        // realName is sent under the key nickname. sex, education, career and marital go as
        // Integers, and the rest go as strings.
        map.put("nickname", realName);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("hometown", hometown);
        map.put("education", education);
        map.put("career", career);
        map.put("marital", marital);
        map.put("hobby", hobby);
        map.put("signature", signature);

        return sendRequest("http://api.rentals.example/app/UserInfoEdit", map, callback, UserInfoEditData.class);
    }

    public StringRequest getUserInfoConfig(SingleModelCallback<UserInfoConfigData> callback) {
        return sendRequest("http://api.rentals.example/app/UserInfoConf", null, callback, UserInfoConfigData.class);
    }

}
