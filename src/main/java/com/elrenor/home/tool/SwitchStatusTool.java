/*
 * Moves the user between the landlord screen (LandlordAty) and the client screen (ClientAty), then
 * runs an optional follow-up job. If the requested side is already on display, it only runs the
 * job. Otherwise, when the stored login_login value is absent or 2, it shows a loading view and
 * asks the server through SwithStatusRPCManager. In that case the screen switch, the saved access
 * token and the stored identity change all happen in the success callback. Any other login_login
 * value switches screens locally at once. The singleton's loading tool field is reassigned on each
 * call and read later by the callbacks.
 */
package com.elrenor.home.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.IExtraJob;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.network.model.LoginData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.SwithStatusRPCManager;

import java.util.List;

public class SwitchStatusTool
{
	private static SwitchStatusTool instance = new SwitchStatusTool();
	private LoadingTool tool;

	private SwitchStatusTool()
	{

	}

	public static SwitchStatusTool getInstance()
	{
		return instance;
	}

	/**
	 * Same as the three-argument form with no follow-up job.
	 */
	public void switchStatus(boolean isLandlord, Context context)
	{
		switchStatus(isLandlord, context, null);

	}

	public void switchStatus(boolean isLandlord, Context context,
			IExtraJob extraJob)
	{
		tool = LoadingTool.getinstences();
		LezuApplication app = LezuApplication.getInstance();

		// This is checked before the null-context test, so the job still runs with a null context
		// when no switch is needed.
		if (app.isLandlordActivityOnDisplay() == isLandlord)
		{
			if (extraJob != null)
			{
				extraJob.doExtraJob();
			}
			return;
		}

		if (context == null)
		{
			return;
		} else
		{
			// A null first read short-circuits before the second Integer is unboxed for the
			// comparison with 2, so unboxing never meets null.
			if (DbUtils.getInstance().getVal("login_login",
					Integer.class) == null
					|| DbUtils.getInstance().getVal("login_login",
							Integer.class) == 2)
			{
				tool.getLoading(context);
				swithStatus(context, isLandlord, extraJob);

			} else
			{
				Intent it;
				if (isLandlord)
					it = new Intent(context, LandlordAty.class);
				else
					it = new Intent(context, ClientAty.class);
				// The root activity is captured before the new screen starts and is then finished,
				// so the old side leaves the back stack. The context must be an Activity, because
				// it is cast for the flip animation.
				Activity oriActivity = app.getRootActivity();
				context.startActivity(it);
				oriActivity.finish();
				((Activity) context).overridePendingTransition(
						R.anim.card_flip_left_in, R.anim.card_flip_left_out);

				if (extraJob != null)
				{
					extraJob.doExtraJob();
				}
			}
		}
	}

	private void swithStatus(final Context context, final boolean isLandlord,
			final IExtraJob extraJob)
	{
		// The server receives "1" for the landlord side and "0" for the client side.
		String status = String.valueOf(isLandlord ? "1" : "0");
		SwithStatusRPCManager manager = new SwithStatusRPCManager(context);
		manager.swithStatus(status, new ICallback<LoginData>()
		{

			@Override
			public void onSucc(LoginData data)
			{
				// The context is cast to FragmentActivity here, so the loading view is removed and
				// the toast shown only while that screen is not finishing.
				if (context != null
						&& !((FragmentActivity) context).isFinishing())
				{
					tool.deleteLoading(context);
				}

				Log.d("accesstoken", data.getAccesstoken());

				// Overwrites the stored login_accesstoken with the token returned for the new
				// side.
				DbUtils.getInstance().putVal("login_accesstoken",
						data.getAccesstoken());

				if (context != null
						&& !((FragmentActivity) context).isFinishing())
				{
					Toast.makeText(context, "切换成功", Toast.LENGTH_SHORT).show();
				}
				if (isLandlord)
				{
					DentityTool.getPreferences(context)
							.switchLandlordDentity();
					Intent it = new Intent(context, LandlordAty.class);
					context.startActivity(it);
					((Activity) context).overridePendingTransition(
							R.anim.card_flip_left_in,
							R.anim.card_flip_left_out);
				} else
				{
					DentityTool.getPreferences(context).switchClientDentity();
					Intent it = new Intent(context, ClientAty.class);
					// Only the landlord-to-client path marks the intent with landToClient=true.
					it.putExtra("landToClient", true);
					context.startActivity(it);
					((Activity) context).overridePendingTransition(
							R.anim.card_flip_left_in,
							R.anim.card_flip_left_out);

				}

				if (extraJob != null)
				{
					extraJob.doExtraJob();
				}
			}

			@Override
			public void onSuccWithListResult(List<LoginData> resultList)
			{
			}

			@Override
			public void onError(String errCode, String errorMsg)
			{
				// The loading view stays only when the context is an Activity that is finishing.
				// The error toast is shown either way, a network error shows nothing, and neither
				// failure path runs the follow-up job.
				if (!(context instanceof Activity)
						|| !((Activity) context).isFinishing())
				{
					tool.deleteLoading(context);
				}
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onNetError(Throwable error)
			{
				if (!(context instanceof Activity)
						|| !((Activity) context).isFinishing())
				{
					tool.deleteLoading(context);
				}
			}
		});
	}

}
