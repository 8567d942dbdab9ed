package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.fragment.ClientFindFragment;
import com.elrenor.home.fragment.ContractFragment;
import com.elrenor.home.fragment.MyFragment;
import com.elrenor.home.fragment.NewsFragment;
import com.elrenor.home.fragment.TransactionFragment;
import com.elrenor.home.tool.DentityTool;

/**
 * The tenant's home: tabs for finding houses, viewings and orders, messages and the account.
 */
public class ClientAty extends HomeTabsAty {

    /**
     * Index of NewsFragment in the fragments passed to setTabs below.
     */
    private static final int TAB_NEWS = 2;

    private TextView orderCount;
    private TextView unreadLabel;

    public static void OpenActivity(Context context) {
        context.startActivity(new Intent(context, ClientAty.class));
    }

    @Override
    public void setContent() {
        // Tab ids and fragments must be in the same order; TAB_FIND, TAB_CONTRACT and TAB_NEWS
        // index into both.
        setTabs(R.layout.activity_client, R.id.client_content,
                new int[]{R.id.client_tab_find, R.id.client_tab_contract, R.id.client_tab_news, R.id.client_tab_my},
                new ClientFindFragment(), new ContractFragment(), new NewsFragment(), new MyFragment());
        // Marks the tenant role as current.
        DentityTool.getPreferences(this).switchClientDentity();
        orderCount = (TextView) findViewById(R.id.client_order_count);
        unreadLabel = (TextView) findViewById(R.id.client_unread);
    }

    @Override
    public void setupView() {
        // Runs after setContent, so the tabs exist.
        onSwitch(TAB_FIND);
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
    protected void onResume() {
        // HomeTabsAty.onResume runs first and has already handled code 20.
        super.onResume();
        LezuApplication app = LezuApplication.getInstance();
        if (app.getCode() == LezuApplication.CODE_JUMP_TRANSATION2) {
            // The contract tab shows the signed orders on its second page for code 21.
            app.setCode(LezuApplication.CODE_JUMP_TO_CLIENT_SINGEDLIST);
            onSwitch(TAB_CONTRACT);
        }
        // Counts are fetched again on every resume so they follow changes made on other screens.
        getBookOrder();
        updateUnreadLabel();
    }

    /** Shows tab 0 find, 1 viewings and orders, 2 messages, 3 account. */
    public void onSwitch(int tab) {
        switchTab(tab);
    }

    /** Brings the find tab forward, as when push has been bound. */
    public void startFind() {
        onSwitch(TAB_FIND);
    }

    /** Shows how many viewings and orders the tenant has going on the contract tab. */
    public void getBookOrder() {
        showTradeCount(this, orderCount, false);
    }

    /** Shows the number of unread chat messages on the messages tab. */
    public void updateUnreadLabel() {
        int unread = 0;
        // Sums unread messages over all conversations. A total of 0 hides the label.
        for (EMConversation conversation : LezuApplication.getInstance().loadConversationsWithRecentChat()) {
            unread += conversation.getUnreadMsgCount();
        }
        showCount(unreadLabel, unread);
    }

    public NewsFragment getNewsFragment() {
        // The cast holds only while TAB_NEWS points at the NewsFragment slot.
        return (NewsFragment) tab(TAB_NEWS);
    }

    public TransactionFragment getTransactionFragment() {
        // May be null when no such fragment is attached.
        return attached(TransactionFragment.class);
    }
}
