package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码验证接口
 * 
 *
 */
public class CodeCommitRPCManager extends BaseRPCManager {

	public CodeCommitRPCManager(Context context) {
		super(context);
	}

	/**
	 * 验证验证码
	 * @param mTelephone 手机号码
	 * @param code 验证码
	 * @param callback 回调
	 * @return 请求
	 */
	public StringRequest codeCommit(String mTelephone, String code, ICallback<String> callback) {
		// 生成请求参数
		Map<String, Object> methodParam = new HashMap<String, Object>();
		// The server reads these two keys by name, so renaming "code" or "mobile" changes what is
		// checked.
		methodParam.put("code", code);
		methodParam.put("mobile", mTelephone);
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/CheckCode", methodParam, callback,
				String.class);
	}
}
