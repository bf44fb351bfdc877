package com.valdavan.kdz.fragment;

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
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageSysFragment extends BaseSupportFragment  implements MySwipeRefreshLayout.OnRefreshListener, OnMoreListener{
    FragmentMessageSysBinding binding;
    SysMessageAdapter adapter ;
    int unReadNum = 0;
    private List<SysMessageData> _dataList = new ArrayList<>();


    public static MessageSysFragment newInstance() {
        MessageSysFragment messageSellerFragment = new MessageSysFragment();

        return messageSellerFragment;
    }

    /**
     * 初始化数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    /**
     * 初始化界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_message_sys, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView(){
        binding.listview.setRefreshingColor(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        adapter = new SysMessageAdapter(context);
        binding.listview.setAdapter(adapter);
        binding.listview.setRefreshListener(this);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("click","click");
                if (!_dataList.get(position).isRead()){
                    Log.e("click","click");
                    int _lastId = 0;
                    if (XwcApplicationLike.getInstance().hasAccountData("message_sys_last_id"))
                        _lastId = Integer.valueOf(XwcApplicationLike.getInstance().getAccountData("message_sys_last_id"));
                    if (!_dataList.get(position).isRead()) {

                        if (_dataList.get(position).getId() > _lastId){
                            XwcApplicationLike.getInstance().setAccountData("message_sys_last_id", String.valueOf(_dataList.get(position).getId()));
                        }

                        _dataList.get(position).setRead(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }


    @Override
    public void onRefresh() {
        mPageIndex = 1;
        mListCount = 0;

        XwcApplicationLike.getInstance().getCountInfo();

        MessageSysFragment fragment = this;

        OkHttpNetManager.getInstance().
                requestSysMessage(mPageIndex, mPageSize,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        binding.listview.hideProgress();
                        onHeepException(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        unReadNum = 0;
                        binding.listview.hideProgress();
                        SysMessageResult result = null;
                        try {
                            result = JSON.parseObject(response, SysMessageResult.class);
                        } catch (Exception e) {
                            return;
                        }
                        if (result.isSuccess()) {
                            adapter.clearData();
                            _dataList.clear();
                            if (result.getList() != null) {
                                List<SysMessageData> list = result.getList();
                                _dataList.addAll(list);
                                //更新消息角标
                                if (list.size() > 0 && XwcApplicationLike.getInstance().hasAccountData("message_sys_last_id")) {
                                    Log.e("_data",XwcApplicationLike.getInstance().getAccountData("message_sys_last_id"));
                                    int _lastId = Integer.valueOf(XwcApplicationLike.getInstance().getAccountData("message_sys_last_id"));
                                    for (int i = 0; i < _dataList.size(); i++) {
                                        if (_dataList.get(i).getId() > _lastId) {
                                            unReadNum++;
                                            _dataList.get(i).setRead(false);
                                        }
                                    }
                                    Log.e("unReadNum",""+unReadNum);
                                    CountResult res = XwcApplicationLike.getInstance().getCountResult();
                                    res.setUnreadsysnum(unReadNum);
                                    XwcApplicationLike.getInstance().setCountResult(res);

                                    Intent i = new Intent("com.valdavan.kdz.count_received");
                                    XwcApplicationLike.getInstance().sendBroadcast(i);
                                }

                                Log.e("_data",JSONObject.toJSONString(_dataList));
                                adapter.setData(_dataList);

                                if (list.size() == mPageSize) {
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

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        MessageSysFragment fragment = this;
        OkHttpNetManager.getInstance()
                .requestSysMessage(mPageIndex + 1, mPageSize,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        binding.listview.hideMoreProgress();
                        onHeepException(e);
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
                            mPageIndex = mPageIndex + 1;
                            if (result.getList() != null) {
                                List<SysMessageData> list = result.getList();
                                for (int i = 0; i < list.size(); i++) {
                                    SysMessageData data = (SysMessageData) list.get(i);
                                    adapter.echoData(data);
                                }
                                if(list.size() == mPageSize){
                                    binding.listview.setupMoreListener(fragment, 2);
                                }else{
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
