/*
 * Reacts to incoming chat messages from the sender admin that carry type POP_WINDOW and an id. It
 * drops ids it has seen recently, then reads the recipient role and msg_type. On the main thread
 * it then switches the app to the client side for role 0 or the landlord side for any other role.
 * Once the switch succeeds or turns out not to be needed, it opens DialogActivity with the message
 * text.
 */
package com.elrenor.home.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.elrenor.home.IExtraJob;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.tool.SwitchStatusTool;

public class EasyApplyUtils
{
	/**
	 * Remembers only the last four popped ids. For example, after ids a, b, c, d and e, id a has
	 * been evicted and would pop again.
	 */
	private static LruCache<String, Boolean> cache = new LruCache<String, Boolean>(4);

	public static void popApplyWindow(EMMessage message, final Context context)
	{
		Log.d("---huanxin---", "EsayApplyUtils接收新消息 from" + message.getFrom() + "..." + "type" + message.getType() + "......username"
				+ message.getUserName() + "++message==" + message.getBody() + "++pop++===" + getStringAttr(message, "type"));

		if (message.getFrom().equals("admin"))
		{
			String id = "";
			int myRole = 0;
			String msgType = "";
			try
			{
				String type = getStringAttr(message, "type");
				if ("POP_WINDOW".equals(type))
				{
					id = getStringAttr(message, "id");
				}

				// 同一id的消息只弹出一次
				if (StringUtils.isEmpty(id) || cache.put(id, true) != null)
				{
					return;
				}

				myRole = getOwnRole(message);
				msgType = getStringAttr(message, "msg_type");
			} catch (Exception e1)
			{
				e1.printStackTrace();
			}

			try
			{
				Log.e("---huan--", "LezuApplication接收新消息 tmpId=" + id + "..." + "myrole=" + myRole + "......msg_type=" + msgType + "....." + "type=" + message.getStringAttribute("type").toString());
			} catch (EaseMobException e1)
			{
				e1.printStackTrace();
			}

			final String tmpId = id;
			final String tmpMsgType = msgType;
			final int tmpMyRole = myRole;

			IExtraJob extraJob = new IExtraJob()
			{

				@Override
				public void doExtraJob()
				{
					Context context = LezuApplication.getInstance().getRootActivity();
					Intent it = new Intent(context, DialogActivity.class);
					// Strips the body's txt:" prefix and every quote, so txt:"hi" becomes hi.
					String sb = message.getBody().toString().replace("txt:\"", "").replace("\"", "");
					Log.d("content", "传送过来的消息内容 = " + sb);
					it.putExtra("msg", sb);
					it.putExtra("id", tmpId);
					it.putExtra("msgType", tmpMsgType);
					it.putExtra("myRole", tmpMyRole);
					it.putExtra("CODE_SHOW_DIALOG_TYPE", 2);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
				}
			};

			try
			{
				// Posted to the main looper because the switch starts activities and shows views.
				android.os.Handler handler = new android.os.Handler(context.getMainLooper());
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						if (tmpMyRole == 0)
						{
							SwitchStatusTool.getInstance().switchStatus(false,
									context, extraJob);
						} else
						{
							SwitchStatusTool.getInstance().switchStatus(true,
									context, extraJob);
						}
					}
				});
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private static String getStringAttr(EMMessage message, String name)
	{
		String s = "";
		try
		{
			s = message.getStringAttribute(name);
		} catch (Exception e)
		{
		}
		return s;
	}
	private static int getOwnRole(EMMessage message)
	{
		// Stays -1 if both reads fail, which the caller treats as the landlord side.
		int myRole = -1;
		try
		{
			String myRoleStr = message.getStringAttribute("own_role");
			if (StringUtils.isEmpty(myRoleStr))
			{
				myRole = 0;
			} else
			{
				myRole = Integer.parseInt(myRoleStr);
			}

		} catch (Exception e)
		{
			// A missing or non-numeric string attribute falls back to reading own_role as an int
			// attribute.
			try
			{
				myRole = message.getIntAttribute("own_role");
			} catch (EaseMobException e1)
			{
				e1.printStackTrace();
			}
		}
		return myRole;
	}
}
