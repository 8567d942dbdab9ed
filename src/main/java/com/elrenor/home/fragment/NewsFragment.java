/*
 * Hosts a two-tab message screen that swaps child fragments into R.id.fragment_demo: a
 * chat-history list, a subscription list, or an OnLoginFragment prompt. initView runs once the
 * view is inflated. It binds the two tab labels and the add-subscription button, then picks the
 * first child from the stored "login_login" value, whether any conversation has messages, and the
 * "aa" and "boolean" arguments. onClick repeats the same checks when a tab is tapped, and
 * switchHome or switchNews recolours the tabs to match. onResume can also open the subscription
 * tab when the application's code is 22.
 */
package com.elrenor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.AddSubscribeAty;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.handler.CallBackOnMainThread;
import com.elrenor.home.handler.IRunInMainThread;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 消息Fragment
 */
public class NewsFragment extends Fragment implements View.OnClickListener
{

    /**
     * Root view inflated in onCreateView; initView looks up every child view from it, so it must
     * not run before inflation.
     */
    private View mNewsview;
    private FragmentTransaction transaction;
	/**
	 * Created once in initView and reused each time the news tab is shown, so refresh always
	 * reaches the instance that is on screen.
	 */
	private ChatAllHistoryFragment message=null;
	/**
	 * Replaced by a new instance on each subscription tab tap and when the "boolean" argument is
	 * true.
	 */
	private SubscriptionFragment subscription;
	private TextView news;
	private TextView subscrip;
	private RelativeLayout addSubs;
	private TextView newsLine , subLine;
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		mNewsview = inflater.inflate(R.layout.fragment_news, container, false);
        return mNewsview;
	}
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		FragmentManager fm = getChildFragmentManager();
		transaction = fm.beginTransaction();
		// onCreateView has already set mNewsview by the time onActivityCreated runs, which
		// initView depends on.
		initView();
		setDefaultFragment();
	}
	
	@Override
	public void onResume()
	{
	    super.onResume();
	    MobclickAgent.onPageStart("NewsFragment");
	    ((ClientAty) getActivity()).updateUnreadLabel();
	    // A code of -1 means nothing is pending; any other value starts the callback thread, whose
	    // body acts only on 22.
	    if(LezuApplication.getInstance().getCode() != -1){
	        Thread t = new CallBackOnMainThread<ClientAty>((ClientAty)getActivity(), new IRunInMainThread<ClientAty>() {
                
                @Override
                public void runInMainThread(ClientAty context, Message msg) {
                    if(LezuApplication.getInstance().getCode() == 22){
                        // Resetting to -1 before switching keeps later resumes from switching tabs
                        // again.
                        LezuApplication.getInstance().setCode(-1);
                        // Goes through the activity's NewsFragment and fakes a tap on the
                        // subscription label, so onClick's gate and tab styling apply unchanged.
                        NewsFragment self = context.getNewsFragment();
                        self.onClick(self.subscrip);
                    }
                }
            });
            t.start();
	    }
	}
	@Override
	public void onPause()
	{
	    super.onPause();
	    MobclickAgent.onPageEnd("NewsFragment");
	}
    private void initView()
    {
    	news = (TextView) mNewsview.findViewById(R.id.news_zuo);
		subscrip = (TextView) mNewsview.findViewById(R.id.you_text);
		addSubs = (RelativeLayout) mNewsview.findViewById(R.id.addSubs);
		this.news.setOnClickListener(this);
		this.subscrip.setOnClickListener(this);
		addSubs.setOnClickListener(this);
		message = new ChatAllHistoryFragment();
		subscription = new SubscriptionFragment();
			// Only a stored value of 2 leads to the chat list; a missing value goes to the prompt
			// with a login button, like any other value.
			if(DbUtils.getInstance().getVal("login_login", Integer.class) != null && DbUtils.getInstance().getVal("login_login", Integer.class)==2) {
			    if(loadConversationsWithRecentChat().size()!=0){
					transaction = getChildFragmentManager().beginTransaction();
					// Both replaces below share one transaction, so when "aa" is "1" the
					// subscription fragment is the one left showing.
					transaction.replace(R.id.fragment_demo,message);

					if(getArguments()!=null&&"1".equals(getArguments().getString("aa"))){
						if (subscription==null){
							subscription=new SubscriptionFragment();
						}
						Log.d("frish","aa");
						transaction.replace(R.id.fragment_demo,subscription);
						switchHome();
					}
                    // Every switch is pushed on the back stack, so Back steps through the earlier
                    // child fragments.
                    transaction.addToBackStack(null);
                    transaction.commit();
			    }else {
			        // No conversation has messages: the prompt gets onclick 1 and visit 2, which
			        // hides its button.
			        onLoginSwitch(R.drawable.no_message,1,"暂无消息记录",2);
			    }
			}else{
			    // onclick 0 with visit 1 shows a button that opens QuickLoginAty.
			    onLoginSwitch(R.drawable.no_message,0,"消息记录需要您登录之后才能使用",1);
			}
			// Runs after the branches above in a second transaction, so a true "boolean" argument
			// shows subscriptions even over the prompt.
			if(getArguments()!=null&&getArguments().getBoolean("boolean")) {
				subscription = new SubscriptionFragment();
				transaction = getChildFragmentManager().beginTransaction();
				transaction.replace(R.id.fragment_demo,subscription);
				transaction.addToBackStack(null);
				transaction.commit();
				switchHome();
			}
    }
    
    /**
     * Packs the prompt's image, click style, text and button visibility under the keys
     * OnLoginFragment reads, then swaps the prompt in.
     */
    private void onLoginSwitch(int img, int onclick, String body, int visit) {
        OnLoginFragment onlogin = new OnLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img", img);
        bundle.putInt("onclick", onclick);
        bundle.putString("body", body);
        bundle.putInt("visit", visit);
        onlogin.setArguments(bundle);
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_demo,onlogin);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    // 只收集有消息记录的会话
    private List<EMConversation> loadConversationsWithRecentChat() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Hashtable synchronizes on itself, so holding its lock keeps its own methods from
        // changing it during the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // Callers in this class only test the size of this list.
        List<EMConversation> list = new ArrayList<EMConversation>();
            for (Pair<Long, EMConversation> sortItem : sortList) {
                list.add(sortItem.second);
            }
        	return list;
    }
    private void setDefaultFragment()
    {
     
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.news_zuo:
		    if(DbUtils.getInstance().getVal("login_login", Integer.class) != null && DbUtils.getInstance().getVal("login_login", Integer.class)==2) {
			    if(loadConversationsWithRecentChat().size()!=0){
					transaction = getChildFragmentManager().beginTransaction();
					// Reuses the instance built in initView rather than creating a new one.
					transaction.replace(R.id.fragment_demo,message);
	                transaction.addToBackStack(null);
	                transaction.commit();
			    }else {
			        onLoginSwitch(R.drawable.no_message,1,"暂无消息记录",2);
			    }
			}else{
			    onLoginSwitch(R.drawable.no_message,0,"消息记录需要您登录之后才能使用",1);
			}
			// Tab styling changes even when the prompt is shown instead of the chat list.
			switchNews();
			break;
		case R.id.you_text:
		    if(DbUtils.getInstance().getVal("login_login", Integer.class) != null && DbUtils.getInstance().getVal("login_login", Integer.class)==2) {
			    // A fresh fragment on each tap, so its onActivityCreated reloads the rules and the
			    // first page of houses.
			    subscription = new SubscriptionFragment();
	            transaction = getChildFragmentManager().beginTransaction();
	            transaction.replace(R.id.fragment_demo,subscription);
	            transaction.addToBackStack(null);
	            transaction.commit();
			}else{
			    // Uses the no_login image with a button that opens QuickLoginAty.
			    onLoginSwitch(R.drawable.no_login,0,"订阅的房源需要您登录之后才能看到",1);
			}
			switchHome();
			break;
		case R.id.addSubs:
			Intent intent2 = new Intent(getActivity(), AddSubscribeAty.class);
            intent2.putExtra("show_type", "normal");
            startActivity(intent2);
			break;
		default:
			break;
		}
	}
	
	private void switchHome()
	{
	    // The add button is visible and clickable only while the subscription tab is styled
	    // active; switchNews hides it again.
	    addSubs.setVisibility(View.VISIBLE);
	    addSubs.setClickable(true);
		subscrip.setTextColor(getActivity().getResources().getColor(R.color.white));
		subscrip.setBackgroundResource(R.drawable.youshi);

		news.setBackgroundResource(R.drawable.zuokong);
		news.setTextColor(getActivity().getResources().getColor(R.color.text_color_red));
	}
	private void switchNews()
	{
	    addSubs.setVisibility(View.GONE);
	    addSubs.setClickable(false);
		news.setTextColor(getActivity().getResources().getColor(R.color.white));
		news.setBackgroundResource(R.drawable.zuoshi);

		subscrip.setTextColor(getActivity().getResources().getColor(R.color.text_color_red));
		subscrip.setBackgroundResource(R.drawable.youkong);
	}

	public void refresh(){
		Log.d("frish","newsFragment执行");
		// message is assigned in initView, so this works only after onActivityCreated has run.
		message.refresh();
		Log.d("frish","newsfragment");
	}


}
