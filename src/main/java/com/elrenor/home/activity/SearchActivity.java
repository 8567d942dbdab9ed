/*
 * Runs the search page: it shows hot keyword tags fetched from the server, a search history list,
 * and live search results as the user types. historyList holds the display text and tmpList holds
 * the ids for the same entry at the same index, so every insert, move and removal touches both
 * lists at one position. Picking a hot tag, a history row or a search result opens MyAty with a
 * "bundle6" bundle carrying community id, district id, text and house type, then finishes this
 * page. setContent reads the optional "bundle5" extra, then runs initView, initData and
 * initListener in that order; onResume reloads both lists from DbUtils and onPause writes them
 * back.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.CustonMyAdapter;
import com.elrenor.home.adapter.GalleryAdapter;
import com.elrenor.home.adapter.SearchListoryAdapter;
import com.elrenor.home.adapter.TagAdapter;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.view.FlowLayout;
import com.elrenor.home.view.TagFlowLayout;
import com.elrenor.net.EnumSearchType;
import com.elrenor.network.model.HotSearchData;
import com.elrenor.network.model.MyatySearchModel;
import com.elrenor.network.rpc.GetHotSearchRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.MyAtySearchRPCManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseNewActivity {

    private TextView view;

    private ListView mSearchHistory;

    private SearchListoryAdapter mAdapter;

    //列表展示
    private TagFlowLayout mHotKeywordLine;

    /**
     * Hot search records in server order; a tag's position indexes into this list, so it must stay
     * in step with tmp.
     */
    private ArrayList<HotSearchData> keywordList = new ArrayList<HotSearchData>();

    /**
     * Display text of past searches, newest first and at most 15 entries; it is the backing list
     * of mAdapter.
     */
    private ArrayList<String> historyList = new ArrayList<String>();

    /**
     * Names of the hot keywords, filled in the same order as keywordList and shown as tags.
     */
    private ArrayList<String> tmp = new ArrayList<String>();
    /**
     * One TmpData per history entry, at the same index as its text in historyList.
     */
    private ArrayList<TmpData> tmpList = new ArrayList<SearchActivity.TmpData>();

    private Gson gson;
    /**
     * String form of the "house_type" int from "bundle5", e.g. 2 becomes "2"; it stays null when
     * the extra is absent, which the launch code treats as house_type 1.
     */
    private String houseType;
    private String typeName;

    private LinearLayout mSearchZone;

    private EnumSearchType searchType = EnumSearchType.SEARCH_TYPE_STR;
    private ListView mListView;
    private GalleryAdapter galleryAdapter;
    private String communityId;
    private String districtIds;
    private ImageView mBack;
    private EditText mSearchEdit;

    private View mTitleClear;
    private RelativeLayout mClear;
    private RelativeLayout mTag;
    private ImageView mMap;

    /**
     * The history adapter is given this handler in initData; a message's arg1 is taken as the row
     * to delete, and that index is removed from both lists so they stay aligned.
     */
    public Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            int position = msg.arg1;

            // Returns early when either list is already empty, e.g. after the clear button emptied
            // them.
            if (tmpList.size() == 0 || historyList.size() == 0)
                return;

            Log.e("delete", position + "%%%%" + tmpList.size() + "}}}}}" + historyList.size());
            historyList.remove(position);
            tmpList.remove(position);

            // Once the last entry is gone the clear-history row is hidden.
            if (historyList.size() == 0 || tmpList.size() == 0) {
                mTag.setVisibility(View.GONE);
            }

            mAdapter.notifyDataSetChanged();
            ;// 删除后自动刷新
        };
    };

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_search);

        Intent it = getIntent();

        if (it != null && it.getBundleExtra("bundle5") != null) {
            Bundle typeBundle = it.getBundleExtra("bundle5");

            houseType = typeBundle.getInt("house_type") + "";
            typeName = typeBundle.getString("typeName");
        }

        // initView must come first because initData and initListener use the views it looks up.
        initView();

        initData();

        initListener();

    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
            return true;
    }

    private void initView() {

        gson = new Gson();

        getHotSearch();

        mBack = (ImageView) findViewById(R.id.se_restart_a);
        mHotKeywordLine = (TagFlowLayout) findViewById(R.id.search_flowlayout);

        mSearchZone = (LinearLayout) findViewById(R.id.item_search_zone);

        mSearchHistory = (ListView) findViewById(R.id.searchHistory);
        mListView = (ListView) findViewById(R.id.search_lv);
        mSearchEdit = (EditText) findViewById(R.id.my_search_edit);
        mMap = (ImageView) findViewById(R.id.iv_myview_map);

        mClear = (RelativeLayout) findViewById(R.id.searchtop_clear);
        mTag = (RelativeLayout) findViewById(R.id.clear_history);

        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only text counts as empty and brings back the hot/history zone; any
                // other text hides it and requests results for the untrimmed text with from 0, so
                // each edit issues a new request.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mSearchZone.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mSearchZone.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    getSearchData(mSearchEdit.getText().toString(), 0);
                }
            }
        });

        mMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mapIntent = new Intent(SearchActivity.this, AmapActivity.class);
                startActivity(mapIntent);
            }
        });

    }

    private void initData() {

        // The adapter is built on historyList itself, so changing that list and calling
        // notifyDataSetChanged refreshes the rows.
        mAdapter = new SearchListoryAdapter(historyList, handler, this);
        mSearchHistory.setAdapter(mAdapter);
    }

    private void initListener() {

        //点击历史记录
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (tmpList.size() == 0)
                    return;

                // The row position is used directly in tmpList because the rows come from
                // historyList, which shares its indexes with tmpList.
                TmpData data = tmpList.get(position);

                Intent its = new Intent(SearchActivity.this, MyAty.class);
                Bundle bundle = new Bundle();
                // TmpData.communityId is sent under "communityName" and districtIds under
                // "districtName".
                bundle.putString("communityName", data.communityId);
                bundle.putString("districtName", data.districtIds);
                bundle.putString("editStr", data.editStr);

                // houseType "2" sends house_type 2 with one label; null or any other value sends
                // house_type 1 with the other label.
                if (houseType != null && houseType.equals("2")) {
                    bundle.putString("entire", "合租");
                    bundle.putInt("house_type", 2);
                } else {
                    bundle.putString("entire", "整租");
                    bundle.putInt("house_type", 1);
                }

                its.putExtra("bundle6", bundle);
                startActivity(its);
                // finish() removes the search page from the back stack once MyAty has been
                // started.
                finish();

            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (historyList.size() == 0)
                    return;
                // Both lists and the adapter are emptied here; the cache is only overwritten on
                // the next onPause.
                historyList.clear();
                mAdapter.notifyDataSetChanged();

                tmpList.clear();
                mTag.setVisibility(View.GONE);
            }
        });

    };

    /**
     * Builds one TextView per name in tmp; each click handler looks up keywordList at the same
     * position, relying on getHotSearch filling both lists in the same order.
     */
    private void showTag(final ArrayList<String> tmp) {

        final LayoutInflater inflater = LayoutInflater.from(this);

        mHotKeywordLine.setAdapter(new TagAdapter<String>(tmp) {

            @Override
            public String getItem(int position) {

                return tmp.get(position);
            }

            @Override
            public View getView(FlowLayout parent, final int position, String str) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_searches, mHotKeywordLine, false);

                tv.setText(str);

                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A hot tag supplies a district id and a name; the name becomes the
                        // history text and editStr, and the community id is sent as null.
                        districtIds = keywordList.get(position).getDistrict_id();
                        communityId = keywordList.get(position).getName();

                        if (!historyList.contains(communityId)) {
                            // At 15 entries the last (oldest) entry of both lists is dropped
                            // before the new one is inserted at the front, so the lists never grow
                            // past 15.
                            if (historyList.size() == 15 || tmpList.size() == 15) {
                                historyList.remove(historyList.size() - 1);
                                tmpList.remove(tmpList.size() - 1);
                            }
                            historyList.add(0, communityId);
                            TmpData tmpData = new TmpData();
                            tmpData.districtIds = districtIds;
                            tmpData.communityId = null;
                            tmpData.editStr = communityId;
                            tmpList.add(0, tmpData);
                            mTag.setVisibility(View.VISIBLE);

                        } else {

                            // An existing entry is moved to the front together with its TmpData;
                            // the index from historyList is valid in tmpList because the two are
                            // aligned, and remove(data) removes that same object since TmpData
                            // does not override equals.
                            int index = historyList.indexOf(communityId);
                            historyList.remove(index);

                            TmpData data = tmpList.get(index);
                            tmpList.remove(data);

                            historyList.add(0, communityId);
                            tmpList.add(0, data);
                        }

                        Log.e("delete", "ADDDDDDDD%%%%" + tmpList.size() + "}}}}}" + historyList.size());
                        mAdapter.notifyDataSetChanged();//搜索历史数据适配器数据修改后刷新

                        Intent its = new Intent(SearchActivity.this, MyAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("communityName", null);
                        bundle.putString("districtName", districtIds);
                        bundle.putString("editStr", communityId);

                        if (houseType != null && houseType.equals("2")) {
                            bundle.putString("entire", "合租");
                            bundle.putInt("house_type", 2);
                        } else {
                            bundle.putString("entire", "整租");
                            bundle.putInt("house_type", 1);
                        }

                        its.putExtra("bundle6", bundle);
                        startActivity(its);
                        finish();
                    }
                });

                return tv;
            }
        });

    }

    /**
     * A list result is appended to keywordList and its names to tmp in the same order, then the
     * tags are rebuilt from tmp; single results and both error callbacks do nothing.
     */
    private void getHotSearch() {

        new GetHotSearchRPCManager(this).getHotSearch(new ICallback<HotSearchData>() {

            @Override
            public void onSucc(HotSearchData model) {
            }

            @Override
            public void onSuccWithListResult(List<HotSearchData> result) {

                keywordList.addAll(result);
                for (HotSearchData datas : result) {
                    tmp.add(datas.getName());
                }
                showTag(tmp);
            }

            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onNetError(Throwable error) {
            }

        });
    }

    private void getSearchData(String search_string, int from) {

        // Each list response replaces the result adapter and its click listener; the listener
        // keeps this response's list, so a clicked position refers to a row of that response.
        new MyAtySearchRPCManager(this).getSearchData(search_string, from, new ICallback<MyatySearchModel.Data>() {

            @Override
            public void onSucc(MyatySearchModel.Data model) {

                LogUtils.i("edit:" + model);
            }

            @Override
            public void onSuccWithListResult(final List<MyatySearchModel.Data> result) {

                LogUtils.i("edit:" + result);

                CustonMyAdapter adapter = new CustonMyAdapter(result, getApplicationContext());
                mListView.setAdapter(adapter);

                //点击搜索结果
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                        // A null-backed adapter empties the visible results before the page is
                        // left.
                        CustonMyAdapter adapter = new CustonMyAdapter(null, getApplicationContext());
                        mListView.setAdapter(adapter);

                        // communityId is reset so a district-only result sends null, while
                        // districtIds is only overwritten in the district branch, so a community
                        // result sends whatever district id was last stored.
                        communityId = null;

                        if (!StringUtils.isEmpty(result.get(arg2).getCommunity_id())) {

                            communityId = result.get(arg2).getCommunity_id();

                            searchType = EnumSearchType.SEARCH_TYPE_COMMUNITYIDS;

                        } else {

                            districtIds = result.get(arg2).getDistrict_id();

                            searchType = EnumSearchType.SEARCH_TYPE_DISTRICTIDS;

                        }

                        //隐藏软键盘
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        // The community name is preferred over the district name; setText fires
                        // afterTextChanged, which issues one more search request for that text.
                        if (result.get(arg2).getCommunity_name() != null) {
                            mSearchEdit.setText(result.get(arg2).getCommunity_name());
                        } else {
                            mSearchEdit.setText(result.get(arg2).getDistrict_name());
                        }

                        String history = mSearchEdit.getText().toString();

                        // Same rule as for hot tags: new text is inserted at the front, dropping
                        // the oldest entry at 15, and known text is moved to the front with its
                        // ids.
                        if (!historyList.contains(history)) {
                            if (historyList.size() == 15 || tmpList.size() == 15) {
                                historyList.remove(historyList.size() - 1);
                                tmpList.remove(tmpList.size() - 1);
                            }
                            TmpData tmpData = new TmpData();

                            tmpData.communityId = communityId;
                            tmpData.districtIds = districtIds;
                            tmpData.editStr = history;
                            historyList.add(0, history);
                            tmpList.add(0, tmpData);
                            mTag.setVisibility(View.VISIBLE);

                        } else {

                            int index = historyList.indexOf(history);
                            historyList.remove(index);

                            TmpData data = tmpList.get(index);
                            tmpList.remove(data);

                            historyList.add(0, history);
                            tmpList.add(0, data);
                        }

                        mAdapter.notifyDataSetChanged();//搜索历史数据适配器数据修改后刷新

                        Intent it = new Intent(SearchActivity.this, MyAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("communityName", communityId);
                        bundle.putString("districtName", districtIds);
                        bundle.putString("editStr", mSearchEdit.getText().toString());

                        //添加必要参数
                        if (houseType != null && houseType.equals("2")) {
                            bundle.putString("entire", "合租");
                            bundle.putInt("house_type", 2);
                        } else {
                            bundle.putString("entire", "整租");
                            bundle.putInt("house_type", 1);
                        }

                        it.putExtra("bundle6", bundle);
                        startActivity(it);
                        finish();

                        mListView.setVisibility(View.GONE);
                        mSearchZone.setVisibility(View.VISIBLE);

                    }
                });
            }

            @Override
            public void onError(String code, String message) {
                LogUtils.i("edit:" + message);
            }

            @Override
            public void onNetError(Throwable error) {

            }
        });

    }

    /**
     * Saving in onPause means the history survives leaving the page, including the finish() after
     * a selection.
     */
    @Override
    protected void onPause() {
        super.onPause();
        writeCache();
    }

    private void writeCache() {
        // tmpList goes to "historyjson" and historyList to "searchHistory" as two separate JSON
        // strings.
        String str = gson.toJson(tmpList);
        String history = gson.toJson(historyList);
        DbUtils.getInstance().putVal("searchHistory", history);
        DbUtils.getInstance().putVal("historyjson", str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        readCache();
        // The clear-history row is shown only when both lists have entries.
        if (historyList.size() == 0 || tmpList.size() == 0) {
            mTag.setVisibility(View.GONE);
        } else {
            mTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces both in-memory lists with the stored JSON; when a key has no value Gson returns
     * null for it and that list is left empty.
     */
    private void readCache() {

        String tmp = DbUtils.getInstance().getVal("searchHistory", String.class);

        String tmpJson = DbUtils.getInstance().getVal("historyjson", String.class);

        Log.e("delete", "json====" + tmp);

        List<TmpData> retList = gson.fromJson(tmpJson, new TypeToken<List<TmpData>>() {}.getType());
        tmpList.clear();
        if (retList != null) {
            for (TmpData tmpData : retList) {
                tmpList.add(tmpData);
            }
        }
        List<String> tepHistory = gson.fromJson(tmp, new TypeToken<List<String>>() {}.getType());
        historyList.clear();
        if (tepHistory != null) {
            historyList.addAll(tepHistory);
        }

    }

    /**
     * Ids saved for one history entry: communityId is null for entries added from hot tags, and
     * editStr repeats the history text.
     */
    class TmpData implements Serializable {
        public String communityId;
        public String districtIds;
        public String editStr;

    }

}
