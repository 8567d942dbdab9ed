package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class AddInstalmentInfoRPCManager extends BaseRPCManager{
	
	public AddInstalmentInfoRPCManager(Context context) {
		super(context);
	}
	/**
	 * 添加分期信息
	 * @param id   出租信息id
	 * @param landlord_name  业主姓名
	 * @param landlord_mobile  业主手机号
	 * @param bank  业主开户银行
	 * @param bank_code  业主银行卡号
	 * @param bank_branch  业主开户银行支行
	 * @param bank_no   业主银行预留手机号
	 * @param tenant_bank    租客开户银行
	 * @param tenant_bank_no  租客银行卡号
	 * @param tenant_bank_code 租客开户银行支行
	 * @param tenant_bank_mobile 租客银行预留手机号
	 * @param id_card   租客身份证号码
	 */
	public StringRequest addInstalmentInfo(String id, String landlord_name,String landlord_mobile,
			String bank, String bank_code,String bank_branch, String bank_no, String tenant_bank,
			String tenant_bank_no, String tenant_bank_code, String tenant_bank_mobile, String id_card,
			 SingleModelCallback<NullData> callBack) {
	    // Keys are the server's parameter names and must stay exactly as spelled. sendRequest
	    // signs this map and sends it as the data field.
	    Map<String, Object> methodParams = new HashMap<String, Object>();
	    methodParams.put("id", id);
	    methodParams.put("landlord_name", landlord_name);
	    methodParams.put("landlord_mobile", landlord_mobile);
	    methodParams.put("bank", bank);
	    methodParams.put("bank_code", bank_code);
	    methodParams.put("bank_branch", bank_branch);
	    methodParams.put("bank_no", bank_no);
	    methodParams.put("tenant_bank", tenant_bank);
	    methodParams.put("tenant_bank_no", tenant_bank_no);
	    methodParams.put("tenant_bank_code", tenant_bank_code);
	    methodParams.put("tenant_bank_mobile", tenant_bank_mobile);
	    methodParams.put("id_card", id_card);
	    // The reply arrives through callBack. The returned request can be cancelled before then.
	    return sendRequest("http://api.homerent.example/app/AddInstalmentInfo",
		    methodParams, callBack, NullData.class);
	}

}
