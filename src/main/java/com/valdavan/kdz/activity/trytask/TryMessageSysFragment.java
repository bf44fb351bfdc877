package com.valdavan.kdz.activity.trytask;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.adapter.SysMessageAdapter;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.data.SysMessageData;
import com.valdavan.kdz.data.SysMessageResult;
import com.valdavan.kdz.databinding.FragmentMessageSysBinding;
import com.valdavan.kdz.fragment.BaseSupportFragment;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows system messages page by page: pull-to-refresh reloads page one, and scrolling near the end
 * asks for the next page. A message counts as unread when its id is above the id stored under
 * "message_sys_last_id".
 */
public class TryMessageSysFragment extends BaseSupportFragment implements MySwipeRefreshLayout.OnRefreshListener, OnMoreListener {


    SysMessageAdapter adapter;

    FragmentMessageSysBinding binding;

    int unReadNum = 0;

    public static TryMessageSysFragment newInstance() {

        TryMessageSysFragment messageSellerFragment = new TryMessageSysFragment();
        return messageSellerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_message_sys, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView(){
        binding.listview.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        adapter = new SysMessageAdapter(getActivity());
        binding.listview.setAdapter(adapter);

        binding.listview.setRefreshListener(this);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("click", "click");
                // Only unread rows react to a tap. Read rows return here.
                if (TryMessageSysFragment.this._dataList.get(position).isRead())
                    return;
                Log.e("click", "click");
                // With no stored id the mark is 0, so any positive id counts as newer.
                // Integer.valueOf throws if the stored text is not a number.
                int laseId = 0;
                if(XwcApplicationLike.getInstance().hasAccountData("message_sys_last_id")) {
                    laseId = Integer.valueOf(XwcApplicationLike.getInstance().getAccountData("message_sys_last_id"));
                }
                if (!TryMessageSysFragment.this._dataList.get(position).isRead()) {
                    // The stored mark only ever rises. Example: mark 40, tap id 35 leaves it at
                    // 40; the row is still set read locally.
                    if(TryMessageSysFragment.this._dataList.get(position).getId() > laseId) {
                        XwcApplicationLike.getInstance().setAccountData("message_sys_last_id", String.valueOf(TryMessageSysFragment.this._dataList.get(position).getId()));
                    }
                    TryMessageSysFragment.this._dataList.get(position).setRead(true);
                    // Redraws the row so it shows as read.
                    TryMessageSysFragment.this.adapter.notifyDataSetChanged();
                }


            }
        });
    }

    /**
     * Filled from the page-one response in onRefresh and passed to the adapter; item taps index
     * into it by position.
     */
    private java.util.List<SysMessageData> _dataList = new ArrayList<SysMessageData>();

    @Override
    public void onRefresh() {
        // Restart at page one, so the next onMoreAsked requests page 2.
        mPageIndex = 1;
        mListCount = 0;

        XwcApplicationLike.getInstance().getCountInfo();
        final TryMessageSysFragment fragment = this;
        {

            OkHttpNetManager.getInstance().requestTrySysMessage(this.mPageIndex, this.mPageSize, new StringCallback() {

                @Override
                public void onError(Call arg0, Exception error) {
                    binding.listview.hideProgress();
                    onHeepException(error);
                }

                @Override
                public void onResponse(String response) {
                    // Reset on every response, so the count covers only this page.
                    unReadNum = 0;
                    binding.listview.hideProgress();
                    SysMessageResult result = null;
                    // An unparseable response is dropped and the current list stays on screen; the
                    // progress is already hidden above.
                    try {
                        result = JSON.parseObject(response, SysMessageResult.class);
                    } catch (Exception e) {
                        return;
                    }

                    // Clearing happens only on success, so a failed request keeps the old list.
                    if (result.isSuccess()) {
                        adapter.clearData();

                        _dataList.clear();

                        if (result.getList() != null) {
                            java.util.List<SysMessageData> list = result.getList();


                            _dataList.addAll(list);
                            //更新
                            if((list.size() > 0) && XwcApplicationLike.getInstance().hasAccountData("message_sys_last_id") ){
                                Log.e("_data",XwcApplicationLike.getInstance().getAccountData("message_sys_last_id") );
                                int laseId = Integer.valueOf(XwcApplicationLike.getInstance().getAccountData("message_sys_last_id"));
                                for (int i = 0;i<_dataList.size();i++){

                                    // This only sets items unread; items at or below the mark keep
                                    // the read flag they were parsed with.
                                    if(_dataList.get(i).getId() > laseId){
                                        unReadNum ++;
                                        _dataList.get(i).setRead(false);
                                    }
                                }
                                Log.e("unReadNum",""+unReadNum);
                                // Write the count into the shared CountResult before broadcasting,
                                // so receivers read the new value.
                                CountResult countResult = XwcApplicationLike.getInstance().getCountResult();
                                countResult.setUnreadsysnum(unReadNum);
                                XwcApplicationLike.getInstance().setCountResult(countResult);
                                Intent intent = new Intent("com.valdavan.kdz.count_received");
                                XwcApplicationLike.getInstance().sendBroadcast(intent);
                            }
                            Log.e("_data", JSONObject.toJSONString(_dataList));

                            adapter.setData(_dataList);

                            // A full page means more may follow; a short page turns load-more off.
                            if (list.size() == mPageSize) {
                                // 如果返回的数据和提交的数据加载量一致(那最后一页的可能是正好)
                                binding.listview.setupMoreListener(fragment, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        } else {
                            binding.listview.hideMoreProgress();
                            binding.listview.setupMoreListener(null, 2);
                        }
                    } else {
                        onHttpError(result);
                    }
                }

            });
        }
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

        final TryMessageSysFragment fragment = this;
        {

            // Asks for the page after the current one. mPageIndex advances only on success, so a
            // failed load retries the same page.
            OkHttpNetManager.getInstance().requestTrySysMessage(this.mPageIndex + 1, this.mPageSize, new StringCallback() {

                @Override
                public void onError(Call arg0, Exception error) {
                    binding.listview.hideMoreProgress();
                    onHeepException(error);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideMoreProgress();
                    SysMessageResult result;
                    try {
                        result = JSON.parseObject(response, SysMessageResult.class);
                    } catch (Exception e) {
                        return;
                    }

                    if (result.isSuccess()) {

                        // Advance only once the server accepted the page.
                        mPageIndex++;
                        if (result.getList() != null) {
                            java.util.List<SysMessageData> list = result.getList();

                            for (int i = 0; i < list.size(); i++) {
                                SysMessageData data = list.get(i);
                                adapter.echoData(data);
                            }

                            // Same full-page rule as refresh: a short page ends paging.
                            if (list.size() == mPageSize) {
                                // 如果返回的数据和提交的数据加载量一致(那最后一页的可能是正好)
                                binding.listview.setupMoreListener(fragment, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        } else {
                            binding.listview.hideMoreProgress();
                            binding.listview.setupMoreListener(null, 2);
                        }

                    } else {
                        onHttpError(result);
                    }
                }
            });
        }
    }
}
