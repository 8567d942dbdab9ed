package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.fragment.ClientFindFragment;
import com.elrenor.home.fragment.ContractFragment;
import com.elrenor.home.fragment.MyFragment;
import com.elrenor.home.fragment.NewsFragment;
import com.elrenor.home.fragment.TransactionFragment;
import com.elrenor.home.tool.DentityTool;
import com.elrenor.network.model.LandlordAndClientData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LandlordAndClientRPCManager;

import java.util.List;

/**
 * The tenant's home: tabs for finding houses, viewings and orders, messages and the account.
 * Registers itself as the app's root screen and, once shown, finishes the screens of the other role.
 */
public class ClientAty extends BaseNewActivity {

    private static final int TAB_FIND = 0;
    private static final int TAB_CONTRACT = 1;
    private static final int TAB_NEWS = 2;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView orderCount;
    private TextView unreadLabel;
    private int current = -1;

    public static void OpenActivity(Context context) {
        context.startActivity(new Intent(context, ClientAty.class));
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_client);
        DentityTool.getPreferences(this).switchClientDentity();
        LezuApplication.getInstance().setRootActivity(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.client_tab_find), (TextView) findViewById(R.id.client_tab_contract),
                (TextView) findViewById(R.id.client_tab_news), (TextView) findViewById(R.id.client_tab_my)};
        orderCount = (TextView) findViewById(R.id.client_order_count);
        unreadLabel = (TextView) findViewById(R.id.client_unread);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        fragments[0] = new ClientFindFragment();
        fragments[1] = new ContractFragment();
        fragments[2] = new NewsFragment();
        fragments[3] = new MyFragment();
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setupView() {
        onSwitch(TAB_FIND);
    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After a logout (logout_asTravel) or a switch from the landlord side (landToClient) the
        // tenant starts again on the find tab.
        if (intent.getBooleanExtra("logout_asTravel", false) || intent.getBooleanExtra("landToClient", false)) {
            onSwitch(TAB_FIND);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LezuApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LezuApplication app = LezuApplication.getInstance();
        app.setRootActivity(this);
        app.popOperactions();
        if (app.getCode() == LezuApplication.CODE_JUMP_TO_INDEX) {
            app.setCode(LezuApplication.CODE_INVALID);
            onSwitch(TAB_FIND);
        } else if (app.getCode() == LezuApplication.CODE_JUMP_TRANSATION2) {
            // The contract tab shows the signed orders on its second page for code 21.
            app.setCode(LezuApplication.CODE_JUMP_TO_CLIENT_SINGEDLIST);
            onSwitch(TAB_CONTRACT);
        }
        getBookOrder();
        updateUnreadLabel();
    }

    @Override
    protected void onDestroy() {
        LezuApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                onSwitch(i);
            }
        }
    }

    /** Shows tab 0 find, 1 viewings and orders, 2 messages, 3 account. */
    public void onSwitch(int tab) {
        current = showTab(this, R.id.client_content, fragments, tabs, current, tab);
    }

    /** Shows fragments[tab] in the container, hiding the one shown before; returns the tab shown. */
    static int showTab(FragmentActivity host, int container, Fragment[] fragments, TextView[] tabs, int current, int tab) {
        if (tab == current) {
            return current;
        }
        FragmentTransaction transaction = host.getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[tab].isAdded()) {
            transaction.show(fragments[tab]);
        } else {
            transaction.add(container, fragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        return tab;
    }

    /** Brings the find tab forward, as when push has been bound. */
    public void startFind() {
        onSwitch(TAB_FIND);
    }

    /** Shows how many viewings and orders the tenant has going on the contract tab. */
    public void getBookOrder() {
        showTradeCount(this, orderCount, false);
    }

    /** Asks for the user's viewings and orders and shows the landlord's or the tenant's count on label. */
    static void showTradeCount(Context context, final TextView label, final boolean asLandlord) {
        new LandlordAndClientRPCManager(context).LandlordAndClientGetData(new ICallback<LandlordAndClientData.Data>() {
            @Override
            public void onSucc(LandlordAndClientData.Data data) {
                showCount(label, asLandlord ? data.getBook_master() + data.getOrder_master()
                        : data.getBook_slaver() + data.getOrder_slaver());
            }

            @Override
            public void onSuccWithListResult(List<LandlordAndClientData.Data> data) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showCount(label, 0);
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

    /** Shows the number of unread chat messages on the messages tab. */
    public void updateUnreadLabel() {
        int unread = 0;
        for (EMConversation conversation : LezuApplication.getInstance().loadConversationsWithRecentChat()) {
            unread += conversation.getMsgCount();
        }
        showCount(unreadLabel, unread);
    }

    private static void showCount(TextView label, int count) {
        label.setText(String.valueOf(count));
        label.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public NewsFragment getNewsFragment() {
        return (NewsFragment) fragments[TAB_NEWS];
    }

    /** The transaction tab of the older layout, when one is attached. */
    public TransactionFragment getTransactionFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransactionFragment) {
                return (TransactionFragment) fragment;
            }
        }
        return null;
    }
}
