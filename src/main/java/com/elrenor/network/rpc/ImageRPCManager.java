/*
 * Builds upload, fetch and delete requests for user photos, instalment images and house images.
 * Each method copies its arguments into a new map under the server's field names and passes the
 * URL, map, callback and result class to the inherited sendRequest, returning its StringRequest.
 * updataHeadphoto and updataphoto both target the UploadImg endpoint with the same four fields but
 * decode different result classes. List arguments are stored in the map as List objects, not
 * joined into strings.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.GetInstalmentImgData;
import com.elrenor.network.model.IdentityProveData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UploadInstalmentImgData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageRPCManager extends BaseRPCManager{

	public ImageRPCManager(Context context) {
		super(context);
	}
	
	public StringRequest updataHeadphoto(String photo,String type,String water_mark,String userId,ICallback<NullData> callBack){
		Map<String,Object> methodParam=new HashMap<String, Object>();
		methodParam.put("file", photo);
		methodParam.put("type", type);
		methodParam.put("water_mark", water_mark);
		methodParam.put("id", userId);
		return sendRequest("http://api.rent-service.example/app/UploadImg", methodParam,callBack,NullData.class);
	}
	
	public StringRequest uploadInstallImg( String photo,String type,ICallback<UploadInstalmentImgData> callBack){
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("file", photo);
		methodParam.put("type", type);
		return sendRequest("http://api.rent-service.example/app/UploadInstalmentImg", methodParam, callBack,UploadInstalmentImgData.class);
	}
	public StringRequest uploadHouseImage(String house_id,List<String>photolists,ICallback<NullData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// photolists goes into the map unchanged under pic_info, as the List itself.
		methodParam.put("pic_info", photolists);
		return sendRequest("http://api.rent-service.example/app/UploadHouseImage", methodParam, callBack, NullData.class);
	}
	
//	获得房源图片
	public StringRequest getHouseImage(String house_id,ICallback<GetInstalmentImgData> callBack)
	{
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// Fetching house images and fetching instalment images both decode into
		// GetInstalmentImgData. Both also pass true as the fifth sendRequest argument, unlike the
		// upload and delete calls in this file.
		return sendRequest("http://api.rent-service.example/app/GetHouseImage", methodParam, callBack, GetInstalmentImgData.class,true);
	}
	
//	删除房源图片
	public StringRequest delHouseImage(String house_id,String image_id,ICallback<NullData> callBack)
	{
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		methodParam.put("image_id", image_id);
		return sendRequest("http://api.rent-service.example/app/DelHouseImage", methodParam, callBack, NullData.class);

	}
	
	//上传验证图片
	public StringRequest updataphoto(String file, String myuserid,String type,ICallback<IdentityProveData> callBack){
		HashMap<String,Object>map=new HashMap<String, Object>();
		map.put("file", file);
		map.put("type", type);
		// Unlike updataHeadphoto, the water_mark field is fixed to "0" here, and the reply is
		// decoded as IdentityProveData instead of NullData.
		map.put("water_mark", "0");
		map.put("id", myuserid);
		return sendRequest("http://api.rent-service.example/app/UploadImg", map, callBack, IdentityProveData.class);
	}
	
	// 提交分期图片
	public StringRequest submitInstallment(String installment_provide, String instalment_id,ArrayList<String> imgList,ICallback<String> mListener){
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("instalment_id", instalment_id);
		// The image list goes into the map under imgList as the ArrayList itself, and the reply is
		// taken as a plain String.
		methodParam.put("imgList", imgList);
		return sendRequest("http://api.rent-service.example/app/EditInstalmentImg", methodParam, mListener, String.class);
	}
	
		// 获取分期图片
	
	public StringRequest getInstallImg(String installment_id, String installment_provide,ICallback<GetInstalmentImgData> mListener){
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("instalment_id", installment_id);	
		return sendRequest("http://api.rent-service.example/app/GetInstalmentImg", methodParam, mListener,GetInstalmentImgData.class,true);	
	}

		
	
}
