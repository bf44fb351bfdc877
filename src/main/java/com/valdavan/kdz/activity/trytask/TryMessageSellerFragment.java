/*
 * Loads a list of ConnectedUserData entries for the key "try" through
 * OkHttpNetManager.requestConnectedUserList and opens MessageDetailActivity for a tapped entry.
 * The request is first sent from onCreate, before onCreateView has inflated the binding, and again
 * on every pull-to-refresh. Its callbacks touch the views only while getActivity() is non-null.
 * The adapter is created with the view but is attached to the list only when a successful response
 * arrives.
 */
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
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.adapter.MyMessageListAdapter;
import com.valdavan.kdz.data.ConnectedUserData;
import com.valdavan.kdz.data.ConnectedUserResult;
import com.valdavan.kdz.databinding.FragmentMessageSellerBinding;
import com.valdavan.kdz.fragment.BaseSupportFragment;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TryMessageSellerFragment extends BaseSupportFragment implements  MySwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {
    FragmentMessageSellerBinding binding;
    MyMessageListAdapter mAdapter;

    public static TryMessageSellerFragment newInstance() {
        TryMessageSellerFragment messageSellerFragment = new TryMessageSellerFragment();
        return messageSellerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Loading starts as soon as the fragment is created, so the first response can arrive
        // before or after the view exists.
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_seller, container, false);
        binding.lvMessagelist.setRefreshingColor(android.R.color.holo_blue_bright,android.R.color.holo_green_light,
              android.R.color.holo_orange_light,android.R.color.holo_red_light);
        mAdapter = new MyMessageListAdapter(getActivity());
        initButtonListener();
        return binding.getRoot();
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        binding.lvMessagelist.setOnItemClickListener(this);
        binding.lvMessagelist.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Asks the application to refresh its count info each time the list is reloaded.
        XwcApplicationLike.getInstance().getCountInfo();

        OkHttpNetManager.getInstance().requestConnectedUserList("try", new StringCallback() {

            @Override
            public void onResponse(String s) {
                // Logs the raw response body at error level.
                Log.e("reponse", s);
                ConnectedUserResult result = null;
                try {
                    result = JSON.parseObject(s, ConnectedUserResult.class);


                } catch (JSONException e) {
                    // A parse failure shows "请重试" and returns before the refresh indicator is
                    // turned off.
                    Util.toastShortShow(getActivity(), "请重试");
                    e.printStackTrace();
                    return;
                }
                if (result.isSuccess()) {
                    List<ConnectedUserData> list = result.getUserlist();
                    if (getActivity() != null) {
                        // On each success the adapter is attached to the list again and handed the
                        // whole new user list.
                        binding.lvMessagelist.setAdapter(mAdapter);
                        mAdapter.setData(list);
                    }
                } else {
                    onHttpError(result);
                }
                // The refresh spinner is stopped after both a success and a server-side failure,
                // as long as the fragment is still attached.
                if (getActivity() != null) {
                    binding.lvMessagelist.getSwipeToRefresh().setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                onHeepException(error);
                if (getActivity() != null) {
                    binding.lvMessagelist.getSwipeToRefresh().setRefreshing(false);
                }
            }
        });


    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the entry's id as "talkid" together with its bid, both user ids and the fixed key
        // "try", which matches the key of the list request.
        ConnectedUserData data = (ConnectedUserData) mAdapter.getItem(position);
        Intent intent = new Intent(getActivity().getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("talkid", data.getId());
        intent.putExtra("bid", data.getBid());
        intent.putExtra("key", "try");
        intent.putExtra("s_userid", data.getS_userid());
        intent.putExtra("r_userid", data.getR_userid());
        startActivity(intent);
    }


}
