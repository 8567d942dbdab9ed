/*
 * Runs an asynchronous AMap keyword search for points of interest near a coordinate and writes the
 * results into a TextView. The coordinate is converted with GpsTool.bdToGg before it becomes the
 * centre of the search bound. Only the first page, of up to 10 items, is requested. The listener
 * ignores results whose query is not the one sent and joins each item's text with a trailing
 * semicolon. It uses toasts for a missing result and for two error codes.
 */
package com.elrenor.home.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elrenor.home.tool.GpsTool;

import java.util.ArrayList;

public class MapPoiSearchUtils
{

	/**
	 * @param mContext
	 *            上下文对象
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 * @param searchString
	 *            地名（关键字）
	 * @param searchType
	 *            类型
	 * @param searchArea
	 *            所制定的城市
	 * @param textView
	 *            显示控件
	 */
	public static void PioSearch(final Context mContext, double latitude,
			double longitude, final String searchString,
			final String searchType, final String searchArea,
			final TextView textView)
	{
		final PoiSearch.Query query = new PoiSearch.Query(searchString, searchType,
				searchArea);// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
		LatLng mLatLng = GpsTool.bdToGg(latitude, longitude);
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		int currentPage = 0;// 设置查第一页
		query.setPageNum(currentPage);
		PoiSearch poiSearch = new PoiSearch(mContext, query);

		// AMap's SearchBound radius is in metres, so this searches within one kilometre of the
		// converted point.
		poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatLng.latitude,
				mLatLng.longitude), 1000));// 设置搜索范围
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener()
		{
			@Override
			public void onPoiSearched(PoiResult result, int rCode)
			{
				// Code 0 is success, 27 shows the network toast and 32 the key toast; any other
				// code is ignored silently.
				if (rCode == 0)
				{
					if (result != null && result.getQuery() != null)
					{// 搜索poi的结果
						if (result.getQuery().equals(query))
						{
							// 是否是同一条
							ArrayList<PoiItem> poiItems = result.getPois();

							if (poiItems != null)
							{
								String infomation = "";

								for (int i = 0; i < poiItems.size(); i++)
								{
									if (i == poiItems.size())
									{
										infomation += poiItems.get(i)
												.toString();
									}
									// For example, items A and B give "A;B;".
									infomation += (poiItems.get(i).toString() + ";");
								}

								// An empty item list leaves the string empty, so it shows the same
								// no-information text as a null list.
								if (TextUtils.isEmpty(infomation))
								{
									textView.setText("暂无" + searchType
											+ "信息！");
								} else
								{
									textView.setText(infomation);
								}
							} else
							{

								textView.setText("暂无" + searchType + "信息！");
							}

						}
					} else
					{
						Toast.makeText(mContext, "对不起，没有搜索到相关数据！",
								Toast.LENGTH_SHORT).show();
					}
				} else if (rCode == 27)
				{
					Toast.makeText(mContext, "搜索失败,请检查网络连接！",
							Toast.LENGTH_SHORT).show();
				} else if (rCode == 32)
				{
					Toast.makeText(mContext, "key验证无效！", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});// 设置数据返回的监听器

		poiSearch.searchPOIAsyn();
	}
}
