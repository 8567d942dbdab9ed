/*
 * Lets page script open a native date picker and get the chosen date back. getDateTime reads a
 * JSON message holding a target id and an optional yyyy-MM-dd date, seeds a Calendar with that
 * date, and posts the dialog creation to the handler. When the user picks a day, the same Calendar
 * and format build a JSON reply that is passed to the page's setDateTime function.
 */
package com.elrenor.home.webview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.DatePicker;

import com.elrenor.home.tool.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyBridge {

	/**
	 * Bound to the looper of the thread that constructs the bridge; script calls arrive on another
	 * thread, so the dialog is built through this handler.
	 */
	Handler handler = new Handler();
	
	Activity mContext;
	WebView webView;
	
	DatePickerDialog pickerdialog;
	
	public ProxyBridge(Activity context, WebView webView) {
		this.mContext = context;
		this.webView = webView;
	}
	
	@JavascriptInterface
	public void getDateTime(String msg) {
		try {
			JSONObject msgObj = new JSONObject(msg);
			final String callback = msgObj.getString("targetId");
			String dateStr = msgObj.getString("date");
			
			final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			final Calendar cl = Calendar.getInstance();
			// An empty or unparseable date leaves the calendar at the current time, so the picker
			// opens on today.
			if (!StringUtils.isEmpty(dateStr)) {
				try {
					cl.setTime(sdf.parse(dateStr));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					pickerdialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							String jsonDate = "";
							try {
								// DatePicker months are zero-based like Calendar.MONTH, so they
								// are stored unchanged.
								cl.set(Calendar.YEAR, year);
								cl.set(Calendar.MONTH, monthOfYear);
								cl.set(Calendar.DAY_OF_MONTH, dayOfMonth);
								String newDate = sdf.format(cl.getTime());
								JSONObject map = new JSONObject();
								map.put("date", newDate);
								map.put("targetId", callback);
								jsonDate = map.toString();
							} catch (JSONException e) {
								e.printStackTrace();
							}
							webView.loadUrl("javascript:setDateTime("+ jsonDate +")");
						}
					}, cl.get(Calendar.YEAR), cl.get(Calendar.MONTH), cl.get(Calendar.DAY_OF_MONTH));
				
					pickerdialog.show();
				}
			});
		} catch (Exception e) {
			// A missing targetId or date key throws here, so no dialog is shown.
			e.printStackTrace();
			Log.e("webview-error", e.toString());
		}
	}

}
