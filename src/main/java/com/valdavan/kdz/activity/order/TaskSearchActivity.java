/*
 * Lets the user run a keyword search over their tasks and page through the results. The intent's
 * isflow and isover values are read once and passed unchanged into every request. The search
 * button and the keyboard's search key both lead to search(). search() validates the text, stores
 * it in mKeyword and calls loadFirstPage(). loadFirstPage() replaces the shared mList, and
 * onMoreAsked() appends the next page to it. Both depend on mKeyword, mPageIndex and mListCount.
 * Paging only starts after a first page succeeds, because only loadFirstPage() first installs the
 * more-listener. A task-status broadcast reruns the stored search.
 */
package com.valdavan.kdz.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.adapter.MyFlowTaskAdapter;
import com.valdavan.kdz.adapter.MyPayTaskAdapter;
import com.valdavan.kdz.data.OrderlistResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Searches the user's tasks by a keyword, among the pay tasks or the flow tasks ("isflow") that
 * are unfinished or over ("isover"), and opens the detail of the task tapped.
 */
public class TaskSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnMoreListener {

    private EditText mSearchEdit;
    private SuperListview mListView;
    private MyPayTaskAdapter mListAdapter;
    /**
     * This same list object is handed to the adapter. It is only ever cleared or appended in
     * place, so notifyDataSetChanged() is enough to refresh the rows.
     */
    private List<TaskData> mList;
    /**
     * When 1, selects the flow adapter and the collection detail screen. Any other value,
     * including the default 0 when the extra is absent, means pay tasks.
     */
    private int isflow;
    private int isover;
    /**
     * The last keyword that passed validation, and empty until then. Paging and broadcast
     * refreshes reuse it, so text typed in the box but not yet searched does not change their
     * results.
     */
    private String mKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_search);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("搜索任务");

        isflow = getIntent().getIntExtra("isflow", 0);
        isover = getIntent().getIntExtra("isover", 0);

        mSearchEdit = (EditText) findViewById(R.id.et_search);
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(this);

        mList = new ArrayList<TaskData>();
        mListView = (SuperListview) findViewById(R.id.list);
        // The flow adapter is assigned to a MyPayTaskAdapter field, so it is that type or a
        // subclass of it. Both kinds share the setData, getItem and stopTimer calls used here.
        mListAdapter = isflow == 1 ? new MyFlowTaskAdapter(getApplicationContext()) : new MyPayTaskAdapter(getApplicationContext());
        mListAdapter.setData(mList);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        // Nothing is loading until the first search.
        mListView.hideProgress();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_search) {
            search();
        }
    }

    private void search() {
        String keyword = mSearchEdit.getText().toString().trim();
        // A blank or whitespace-only entry shows a toast and sends nothing. mKeyword and the shown
        // list are left as they were.
        if (TextUtils.isEmpty(keyword)) {
            Util.toastShortShow(getApplicationContext(), "请输入搜索内容");
            return;
        }
        // getCurrentFocus() can be null when no view holds focus, so the keyboard is only hidden
        // when there is a focused window token.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Stored before the request so that onMoreAsked and onReceive repeat exactly this query.
        mKeyword = keyword;
        showDialog("搜索中...", "");
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Pages are numbered from 1, and a new search always restarts at page 1.
        OkHttpNetManager.getInstance().requestSearchOrderList(isflow, isover, 1, mPageSize, mKeyword, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderlistResult result;
                try {
                    result = JSON.parseObject(response, OrderlistResult.class);
                } catch (JSONException e) {
                    // On a parse failure the previous results stay on screen, and mPageIndex is
                    // not reset.
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    return;
                }
                if (result.isSuccess()) {
                    // The index resets only on success, so a failed new search leaves paging
                    // consistent with the list still shown.
                    mPageIndex = 1;
                    mList.clear();
                    if (result.getList() != null) {
                        mList.addAll(result.getList());
                    }
                    mListAdapter.notifyDataSetChanged();
                    mListCount = result.getTotalCount();
                    // Clears any load-more spinner that may still be showing from an earlier
                    // search.
                    mListView.hideMoreProgress();
                    // The more-listener is set only when the total exceeds one page, and is
                    // removed otherwise. For example, with a page size of 10, a total of 25
                    // installs it and a total of 8 passes null.
                    mListView.setupMoreListener(mListCount > mPageSize ? TaskSearchActivity.this : null, 2);
                    if (mList.size() == 0) {
                        Util.toastShortShow(getApplicationContext(), "没有找到相关任务");
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Asks for mPageIndex + 1. The index only advances on success, so after an error or a bad
        // response the same page is requested again.
        OkHttpNetManager.getInstance().requestSearchOrderList(isflow, isover, mPageIndex + 1, mPageSize, mKeyword, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mListView.hideMoreProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                // Hidden first so the spinner stops on every outcome, including the parse failure
                // below.
                mListView.hideMoreProgress();
                OrderlistResult result;
                try {
                    result = JSON.parseObject(response, OrderlistResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    return;
                }
                if (result.isSuccess()) {
                    // Example with a page size of 10 and a total of 25. After page 2, 25 > 20
                    // keeps the listener. After page 3, 25 > 30 is false and the listener is
                    // removed.
                    mPageIndex++;
                    if (result.getList() != null) {
                        mList.addAll(result.getList());
                    }
                    mListAdapter.notifyDataSetChanged();
                    mListCount = result.getTotalCount();
                    mListView.setupMoreListener(mListCount > mPageIndex * mPageSize ? TaskSearchActivity.this : null, 2);
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskData data = (TaskData) mListAdapter.getItem(position);
        // Every flow task opens the collection detail. For a pay task, TaskDataUtil picks the
        // screen from the task type, the refund type and the limit-back flag.
        Intent intent = isflow == 1 ? new Intent(getApplicationContext(), TaskDetailCollectionActivity.class)
                : TaskDataUtil.getTaskDetailIntent(getApplicationContext(), data.getTask_type(), data.getIs_refundtype(), data.getIs_limit_back());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", data.getId());
        intent.putExtra("taskType", data.getTask_type());
        intent.putExtra("canevaluate", data.getCanevaluate());
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A task changed elsewhere (done, cancelled...): the shown results are searched again.
        if (intent.getAction().equals("event_task_status_changed") && !TextUtils.isEmpty(mKeyword)) {
            loadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's timer is stopped here, after the base class has run its own teardown.
        mListAdapter.stopTimer();
    }
}
