package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts on an order (OrderEdit): type 0 refuse/withdraw, 2 invite/accept, 3 agree, 9 offline payment,
 * 10/12 accept/reject an offline payment. The answer carries no data; it is parsed into the type the
 * callback is declared with (network.model.NullData or vo.NullDataVo.NullData).
 */
public class OrderEditRPCManager extends BaseRPCManager{

	public OrderEditRPCManager(Context context) {
		super(context);
	}

	/**
	 * type goes out as a string, e.g. "9" for an offline payment.
	 */
	public <T> StringRequest orderEdit(String type,String order_id,SingleModelCallback<T> callback){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("order_id", order_id);
		// T is read from the callback's generic superclass, so the callback's class must directly
		// extend a parameterized type, as an anonymous subclass does; otherwise the cast throws
		// ClassCastException.
		@SuppressWarnings("unchecked")
		Class<T> clazz = (Class<T>) ((ParameterizedType) callback.getClass().getGenericSuperclass())
				.getActualTypeArguments()[0];
		return sendRequest("http://api.rent-service.example/app/OrderEdit", map, callback, clazz);
	}

}
