/*
 * Lets the user pick which bound buyer account will take tasks of a given type, then moves on to
 * the task list. The task type and title come from the intent. The type decides the platform code
 * plat, which sets the add-account button label, the platform sent to requestBuyerlist and the
 * value passed to BindBuyerActivity. Each resume or pull reloads the account list into
 * PickBuyerAdapter. Tapping an eligible row opens PickTasklistActivity with the type, the title,
 * the account name and the row position.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.user.bindaccount.BindBuyerActivity;
import com.valdavan.kdz.adapter.PickBuyerAdapter;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.BuyerlistResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 拍单子选择淘宝账号
 */

public class PickTaskBuyerListActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener{


    MySwipeRefreshLayout rflayout;
    ListView mListView;
    Button mAddButton;
    PickBuyerAdapter mAdapter;
    /**
     * The task type comes from the "type" extra and defaults to 0. It is passed unchanged to the
     * adapter and to PickTasklistActivity.
     */
    int mTask_type;
    int plat;//平台分类
    String title;//标题


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_task_buyer_list);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("选择接单账号");

        rflayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        rflayout.setOnRefreshListener(this);
        rflayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        mAddButton = (Button)findViewById(R.id.btn_addbuyer);
        mAddButton.setOnClickListener(this);

        mTask_type = getIntent().getExtras().getInt("type", 0);
        title = getIntent().getExtras().getString("title");
        // 任务类型 4、5 属于平台 2，其余属于平台 1
        plat = mTask_type != 4 && mTask_type != 5 ? 1 : 2;
        // For example, type 4 or 5 gives plat 2 and the second label, while type 0 or 3 gives plat
        // 1 and the first label.
        if(plat==1)
        {
            mAddButton.setText("新增或修改淘宝账号");
        }
        else
        {
            mAddButton.setText("新增或修改美丽说账号");
        }

        mListView = (ListView) findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        mAdapter = new PickBuyerAdapter(getApplicationContext(), mTask_type);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume means accounts added or changed in BindBuyerActivity show up when
        // the user returns.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_addbuyer) {
            // 添加马甲
            Intent it = new Intent(getApplicationContext(), BindBuyerActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra("plat", plat);
            startActivity(it);
        }
    }

    @Override
    public void onRefresh() {
        // The platform code selects which accounts the server returns. The second argument is
        // always "0" here.
        OkHttpNetManager.getInstance().requestBuyerlist(plat, "0", new StringCallback() {

            @Override
            public void onResponse(String response) {
                // The spinner is cleared before parsing, so it stops even when the result reports
                // a failure.
                rflayout.setRefreshing(false);
                BuyerlistResult result= JSON.parseObject(response,BuyerlistResult.class) ;
                if(result.isSuccess())
                {
                    // Every successful load rebuilds the adapter from scratch. A placeholder
                    // BuyerData carrying only the platform type goes in first, so it always sits
                    // at position 0. After it, only accounts with status 1 are added, in server
                    // order. For example, a response with statuses 1, 0, 1 gives the placeholder
                    // plus the first and third accounts.
                    mAdapter.clearData();
                    BuyerData data = new BuyerData();
                    data.setType(plat);
                    mAdapter.echoData(data);
                    if(result.getList()!=null)
                    {
                        for(int i = 0;i<result.getList().size();i++)
                        {
                            BuyerData task = result.getList().get(i);
                            if(task.getStatus() == 1)
                            {
                                mAdapter.echoData(task);
                            }
                        }
                    }
                }
                else
                {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                rflayout.setRefreshing(false);
                onHeepException(error);
            }
        });
    }

    /**
     * The last row the adapter reports never reacts to a tap. For example, with a count of 4, a
     * tap at position 3 does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 去接这个任务
        if(position!=mAdapter.getCount()-1) {
            BuyerData account = (BuyerData) mAdapter.getItem(position);
            // Position 0 holds the placeholder entry and always goes through, whatever its status.
            // Any other row needs status 1, otherwise the user is told the account has not been
            // approved and cannot take orders.
            if(position ==0 || account.getStatus() == 1) {
                Intent it = new Intent(getApplicationContext(), PickTasklistActivity.class);
                it.putExtra("type", mTask_type);
                it.putExtra("title", title);
                it.putExtra("tbuser", account.getTbuser());
                // The row position is sent along with the account name. For the placeholder the
                // position is 0, and its tbuser was never set in this activity.
                it.putExtra("position", position);
                startActivity(it);
            }
            else
            {
                Util.toastShortShow(getApplicationContext(), "该账号暂未通过审核，无法接单！");
            }
        }
    }
}
