/*
 * Screen that inflates its own layout, finds a list view in it and fills it with sample house
 * records through a SearchAdapter. The content is built in setContent, which chains into initView
 * and initData, so the list exists once the layout is set. While alive, the activity registers
 * itself with the application's activity registry in onStart and removes itself in onDestroy.
 */
package com.elrenor.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.elrenor.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.SearchAdapter;
import com.elrenor.network.model.SearchDates;

import java.util.ArrayList;
import java.util.List;

public class DingActivity extends BaseNewActivity {
    private View mDingview;
    private ListView mlv;
    private List<SearchDates.Array.Data> list;
    @Override
    public void setModel() {

    }

    @Override
    public void setContent() {
        mDingview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_ding, null);
        setContentView(mDingview);
        // Must run after inflation, because initView looks up the list view inside mDingview.
        initView();
    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    @Override
    public void setupView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        LezuApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LezuApplication.getInstance().removeActivity(this);
    }

    private void initView(){
        mlv = (ListView) mDingview.findViewById(R.id.dinglv);
        initData();
    }
    private void initData(){
        list= new ArrayList<>();
        // Runs for i = 0 to 10, adding eleven records that all carry the same nickname, bedroom
        // count, floor and house id.
        for (int i = 0;i<11;i++){
            SearchDates.Array.Data ta =  new SearchDates.Array.Data();
            ta.setNickname("中关村");
            ta.setBedroom_amount(3);
            ta.setFloor("1");
            ta.setHouse_id("240068");
            list.add(ta);
        }
        SearchAdapter adapter = new SearchAdapter(list,getApplicationContext());
        mlv.setAdapter(adapter);
    }
}
