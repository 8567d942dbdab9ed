/*
 * Keeps one fragment per tab in a single container and switches between them by hiding the one
 * shown and showing the chosen one, or adding it the first time, so each tab keeps its fragment
 * once it has been created. A subclass must call setTabs from setContent before any switchTab,
 * because the fragment and tab arrays are set there; clicking the view of tab i selects
 * fragments[i]. The activity registers itself with LezuApplication on start and resume, and
 * removes itself on destroy. The static helpers fetch the viewing and order totals and show a
 * count label only when the count is above zero.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.model.LandlordAndClientData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LandlordAndClientRPCManager;

import java.util.List;

/**
 * What the tenant and the landlord home have in common: a row of tabs over a fragment container.
 * It registers as the app's root screen, and once shown finishes the screens of the other role;
 * code 20 brings the first tab back.
 */
abstract class HomeTabsAty extends BaseNewActivity {

    static final int TAB_FIND = 0;
    static final int TAB_CONTRACT = 1;

    private Fragment[] fragments;
    private TextView[] tabs;
    private int container;
    /**
     * Stays -1 until the first switchTab, which then has nothing to hide.
     */
    private int current = -1;

    /** Shows layout, where the view tabIds[i] shows fragments[i] in container. */
    void setTabs(int layout, int container, int[] tabIds, Fragment... fragments) {
        setContentView(layout);
        LezuApplication.getInstance().setRootActivity(this);
        this.container = container;
        this.fragments = fragments;
        // After the activity is recreated, the fragment manager brings the old tab fragments back
        // into the container; they are removed because the subclass passes new instances, which
        // would otherwise be shown beside them.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : restored) {
                if (fragment != null && fragment.getId() == container) {
                    transaction.remove(fragment);
                }
            }
            // commitAllowingStateLoss lets this commit run even if the state has already been
            // saved.
            transaction.commitAllowingStateLoss();
        }
        tabs = new TextView[tabIds.length];
        for (int i = 0; i < tabIds.length; i++) {
            tabs[i] = (TextView) findViewById(tabIds[i]);
            tabs[i].setOnClickListener(this);
        }
    }

    @Override
    public void setModel() {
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
            // The code is reset before switching so the jump happens only once.
            app.setCode(LezuApplication.CODE_INVALID);
            switchTab(TAB_FIND);
        }
    }

    @Override
    protected void onDestroy() {
        LezuApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity against each tab view; a click on any other
        // view sent to this listener does nothing here.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchTab(i);
            }
        }
    }

    /** Shows fragments[tab], hiding the one shown before. */
    void switchTab(int tab) {
        // Choosing the current tab again does nothing, so its fragment is not shown a second time.
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added only the first time it is shown; after that it is shown again, so
        // its views and state are kept.
        if (fragments[tab].isAdded()) {
            transaction.show(fragments[tab]);
        } else {
            transaction.add(container, fragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        // Only the tab view for the fragment now shown ends up selected.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        current = tab;
    }

    Fragment tab(int tab) {
        return fragments[tab];
    }

    /** The attached fragment of that type, as the older layouts had them, or null. */
    <T extends Fragment> T attached(Class<T> type) {
        // Returns the first fragment of that type in the manager's list, whichever container holds
        // it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Asks for the user's viewings and orders and shows the landlord's or the tenant's count on label. */
    static void showTradeCount(Context context, final TextView label, final boolean asLandlord) {
        new LandlordAndClientRPCManager(context).LandlordAndClientGetData(new ICallback<LandlordAndClientData.Data>() {
            @Override
            public void onSucc(LandlordAndClientData.Data data) {
                // Example: a landlord with book_master 2 and order_master 1 sees 3; for a tenant
                // the two slaver counts are added instead.
                showCount(label, asLandlord ? data.getBook_master() + data.getOrder_master()
                        : data.getBook_slaver() + data.getOrder_slaver());
            }

            @Override
            public void onSuccWithListResult(List<LandlordAndClientData.Data> data) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // An error shows 0, which hides the label; a network error leaves the label as it
                // was.
                showCount(label, 0);
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

    static void showCount(TextView label, int count) {
        label.setText(String.valueOf(count));
        // A count of zero or less hides the label; the text is set either way.
        label.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
