package com.elrenor.home.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.fragment.ContractFragment;
import com.elrenor.home.fragment.LandTransactionFragment;
import com.elrenor.home.fragment.LandlordFindFragment;
import com.elrenor.home.fragment.MyFragment;
import com.elrenor.home.tool.DentityTool;


/**
 * The landlord's home: tabs for the landlord's listings, viewings and orders, and the account.
 * Registers itself as the app's root screen and, once shown, finishes the screens of the other role.
 */
public class LandlordAty extends BaseNewActivity {

    private static final int TAB_FIND = 0;
    private static final int TAB_CONTRACT = 1;

    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    private TextView orderCount;
    private int current = -1;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_landlord);
        DentityTool.getPreferences(this).switchLandlordDentity();
        LezuApplication.getInstance().setRootActivity(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.landlord_tab_find),
                (TextView) findViewById(R.id.landlord_tab_contract), (TextView) findViewById(R.id.landlord_tab_my)};
        orderCount = (TextView) findViewById(R.id.landlord_order_count);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        fragments[0] = new LandlordFindFragment();
        fragments[1] = new ContractFragment();
        fragments[2] = new MyFragment();
    }

    @Override
    public void setModel() {
    }

    @Override
    public void setupView() {
        // openDetails: the signed orders are to be shown, which the contract tab does for code 11.
        onSwitch(getIntent().getBooleanExtra("openDetails", false) ? TAB_CONTRACT : TAB_FIND);
    }

    @Override
    public boolean getIntentValue() {
        return false;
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
        } else if (app.getCode() == LezuApplication.CODE_SINGLE_KANFANG) {
            // A single viewing request: the contract tab opens on the viewings for code 1.
            app.setCode(LezuApplication.CODE_MULTI_KANFANG);
            onSwitch(TAB_CONTRACT);
        }
        getBookOrder();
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

    private void onSwitch(int tab) {
        current = ClientAty.showTab(this, R.id.landlord_content, fragments, tabs, current, tab);
    }

    /** Shows how many viewings and orders the landlord has going on the contract tab. */
    public void getBookOrder() {
        ClientAty.showTradeCount(this, orderCount, true);
    }

    public LandlordFindFragment getLandlordFindFragment() {
        return (LandlordFindFragment) fragments[TAB_FIND];
    }

    /** The transaction tab of the older layout, when one is attached. */
    public LandTransactionFragment getTransactionFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandTransactionFragment) {
                return (LandTransactionFragment) fragment;
            }
        }
        return null;
    }
}
