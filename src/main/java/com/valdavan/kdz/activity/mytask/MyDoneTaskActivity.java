/*
 * Uses the same paging scheme as the cancelled list: the inherited mPageIndex, mPageSize and
 * mListCount are reset by onRefresh, advanced only after a good next page, and checked against the
 * server total in updateMoreListener. The adapter kind follows isflow and is held as
 * MyPayTaskAdapter. Its timer is stopped in onDestroy.
 */
package com.valdavan.kdz.activity.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.order.TaskDetailCollectionActivity;
import com.valdavan.kdz.activity.order.TaskSearchActivity;
import com.valdavan.kdz.adapter.MyFlowTaskAdapter;
import com.valdavan.kdz.adapter.MyPayTaskAdapter;
import com.valdavan.kdz.data.OrderlistResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 已完成任务
 * Lists the finished pay tasks (isflow 0) or flow tasks (isflow 1) page by page; a row opens the
 * task's detail, and the search button searches the finished tasks of the same kind.
 */
public class MyDoneTaskActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,
        OnMoreListener, AdapterView.OnItemClickListener {

    private SuperListview mListView;
    /**
     * Typed as MyPayTaskAdapter; MyFlowTaskAdapter can be assigned only because it is a subtype.
     */
    private MyPayTaskAdapter mListAdapter;
    private int mIsflow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_done_task);
        mIsflow = getIntent().getIntExtra("isflow", 0);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText(mIsflow == 1 ? "已完成浏览任务" : "已完成垫付任务");
        // Only this list shows the search button in the shared header.
        mSearchButton = (ImageButton) findViewById(R.id.btn_search_header);
        mSearchButton.setVisibility(View.VISIBLE);
        mSearchButton.setOnClickListener(this);

        mListView = (SuperListview) findViewById(R.id.list);
        if (mIsflow == 1) {
            mListAdapter = new MyFlowTaskAdapter(getApplicationContext());
        } else {
            mListAdapter = new MyPayTaskAdapter(getApplicationContext());
        }
        mListView.setAdapter(mListAdapter);
        mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mListView.setRefreshListener(this);
        mListView.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_search_header) {
            Intent intent = new Intent(getApplicationContext(), TaskSearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Search gets this list's kind and isover 1, the finished state.
            intent.putExtra("isflow", mIsflow);
            intent.putExtra("isover", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Counters reset before the request and stay reset even if it fails.
        mPageIndex = 1;
        mListCount = 0;
        OkHttpNetManager.getInstance().requestOverOrderBuylist(mIsflow, mPageIndex, mPageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mListView.hideProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                mListView.hideProgress();
                OrderlistResult result;
                try {
                    result = JSON.parseObject(response, OrderlistResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "任务列表获取失败，请刷新重试");
                    return;
                }
                if (result.isSuccess()) {
                    // Rows are cleared only on success, so a failed refresh keeps the old rows.
                    mListAdapter.clearData();
                    List<TaskData> list = result.getList();
                    if (list != null) {
                        mListAdapter.echoDatas(list);
                    }
                    // The server's total, not the rows held, decides whether more pages exist.
                    mListCount = result.getTotalCount();
                    updateMoreListener();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The index is not moved yet, so a failed load asks for the same page again next time.
        OkHttpNetManager.getInstance().requestOverOrderBuylist(mIsflow, mPageIndex + 1, mPageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mListView.hideMoreProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                mListView.hideMoreProgress();
                OrderlistResult result;
                try {
                    result = JSON.parseObject(response, OrderlistResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    return;
                }
                if (result.isSuccess()) {
                    // Moved only after a good page, so mPageIndex always counts the pages really
                    // loaded.
                    mPageIndex++;
                    List<TaskData> list = result.getList();
                    if (list != null) {
                        mListAdapter.echoDatas(list);
                    }
                    mListCount = result.getTotalCount();
                    updateMoreListener();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    /**
     * Paging stays on while the total is larger than the pages loaded so far.
     */
    private void updateMoreListener() {
        // E.g. total 25 and page size 10: after page 2, 25 > 20 keeps paging on; after page 3, 25
        // > 30 fails and paging stops.
        if (mListCount > mPageIndex * mPageSize) {
            mListView.setupMoreListener(this, 2);
        } else {
            // The load-more spinner is hidden before the listener is removed, so it doesn't stay
            // on screen.
            mListView.hideMoreProgress();
            mListView.setupMoreListener(null, 2);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskData data = mListAdapter.getItem(position);
        Intent intent;
        if (mIsflow == 1) {
            // Flow tasks go to the collection detail whatever their type, and get no canevaluate
            // extra.
            intent = new Intent(getApplicationContext(), TaskDetailCollectionActivity.class);
        } else {
            intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(), data.getTask_type(),
                    data.getIs_refundtype(), data.getIs_limit_back());
            // Only pay-task details get canevaluate.
            intent.putExtra("canevaluate", data.getCanevaluate());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every detail screen gets the task id and type.
        intent.putExtra("id", data.getId());
        intent.putExtra("taskType", data.getTask_type());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's timer is stopped only here, when the screen is destroyed.
        mListAdapter.stopTimer();
    }
}
