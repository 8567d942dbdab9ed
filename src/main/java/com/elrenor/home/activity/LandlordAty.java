package com.elrenor.home.activity;

import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.fragment.ContractFragment;
import com.elrenor.home.fragment.LandTransactionFragment;
import com.elrenor.home.fragment.LandlordFindFragment;
import com.elrenor.home.fragment.MyFragment;
import com.elrenor.home.tool.DentityTool;

/**
 * The landlord's home: tabs for the landlord's listings, viewings and orders, and the account.
 */
public class LandlordAty extends HomeTabsAty {

    private TextView orderCount;

    @Override
    public void setContent() {
        // Three tabs, no messages tab. TAB_FIND and TAB_CONTRACT index these fragments in this
        // order.
        setTabs(R.layout.activity_landlord, R.id.landlord_content,
                new int[]{R.id.landlord_tab_find, R.id.landlord_tab_contract, R.id.landlord_tab_my},
                new LandlordFindFragment(), new ContractFragment(), new MyFragment());
        // Marks the landlord role as current.
        DentityTool.getPreferences(this).switchLandlordDentity();
        orderCount = (TextView) findViewById(R.id.landlord_order_count);
    }

    @Override
    public void setupView() {
        // openDetails: the signed orders are to be shown, which the contract tab does for code 11.
        switchTab(getIntent().getBooleanExtra("openDetails", false) ? TAB_CONTRACT : TAB_FIND);
    }

    @Override
    protected void onResume() {
        // HomeTabsAty.onResume runs first and has already handled code 20.
        super.onResume();
        LezuApplication app = LezuApplication.getInstance();
        // Turned into the multi code before the check below, so single and multi viewing requests
        // both land on the contract tab.
        if (app.getCode() == LezuApplication.CODE_SINGLE_KANFANG) {
            // A single viewing request: the contract tab opens on the viewings for code 1.
            app.setCode(LezuApplication.CODE_MULTI_KANFANG);
        }
        int code = app.getCode();
        if (code == LezuApplication.CODE_MULTI_KANFANG || code == LezuApplication.CODE_SINGEDLIST
                || code == LezuApplication.CODE_SINGEDDETAIL) {
            // The contract tab acts on these codes: the viewings (1) or the signed orders (6, 11).
            switchTab(TAB_CONTRACT);
        }
        // Counts are fetched again on every resume so they follow changes made on other screens.
        getBookOrder();
    }

    /** Shows how many viewings and orders the landlord has going on the contract tab. */
    public void getBookOrder() {
        showTradeCount(this, orderCount, true);
    }

    public LandlordFindFragment getLandlordFindFragment() {
        // The cast holds only while TAB_FIND points at the LandlordFindFragment slot.
        return (LandlordFindFragment) tab(TAB_FIND);
    }

    public LandTransactionFragment getTransactionFragment() {
        // May be null when no such fragment is attached.
        return attached(LandTransactionFragment.class);
    }
}
