/*
 * Shows one paged list of tasks requested with isflow 0, filtered by a status given to
 * newInstance. onCreateView wires the SuperListview and adapter and triggers onRefresh, which
 * loads page one into mList; onMoreAsked appends later pages. The paging state (mPageIndex,
 * mPageSize, mListCount) is inherited from BaseFragment and is read and written by both loaders.
 * The total count returned by the server decides whether the load-more listener stays attached.
 * Clicking a row asks TaskDataUtil which detail screen to open, and onDataSourceChanged reloads
 * from page one.
 */
package com.valdavan.kdz.activity.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.BaseFragment;
import com.valdavan.kdz.adapter.MyPayTaskAdapter;
import com.valdavan.kdz.data.OrderlistResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Use the {@link MyPayTaskContentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyPayTaskContentFragment extends BaseFragment implements MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnMoreListener {

    /**
     * Rows behind the adapter; rebuilt in onCreateView, replaced by onRefresh and extended by
     * onMoreAsked.
     */
    List<TaskData> mList;
    private SuperListview mListView;
    private MyPayTaskAdapter mListAdapter;
    /**
     * Status filter for every request; -1 unless newInstance supplied one through the arguments.
     */
    private int mStatus = -1;
    /**
     * Sent as isflow with each request; 0 here, where the flow-task list sends 1.
     */
    private int mIsflow = 0;
    /**
     * Not reassigned, so all requests send -1 as the task type.
     */
    private int mTaskType = -1;

    public MyPayTaskContentFragment() {
        // Required empty public constructor
    }

    /**
     * @param status 查询状态
     */
    public static MyPayTaskContentFragment newInstance(int status) {
        MyPayTaskContentFragment fragment = new MyPayTaskContentFragment();
        Bundle args = new Bundle();
        // onCreate reads this key back into mStatus.
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mStatus = args.getInt("status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mytaskcontent, null);
        mList = new ArrayList<TaskData>();
        mListView = (SuperListview) view.findViewById(R.id.list);
        mListAdapter = new MyPayTaskAdapter(getActivity().getApplicationContext());
        mListAdapter.setData(mList);
        mListView.setAdapter(mListAdapter);
        mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        mListView.setRefreshListener(this);
        // Attached before the first load; each refresh response then reattaches or removes it.
        mListView.setupMoreListener(this, 2);

        mListView.setOnItemClickListener(this);

        mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                // No row may be swiped away, so the dismiss callback stays empty.
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {

            }
        }, true);
        // Starts the first load straight after the view is built.
        onRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates to the base class; showing or hiding this fragment does not reload it.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        // Called on the application instance before each reload, as the flow list does through
        // mApplication.
        XwcApplicationLike.getInstance().getCountInfo();
        // Resets paging so the next onMoreAsked asks for page 2.
        mPageIndex = 1;
        mListCount = 0;
        final MyPayTaskContentFragment fragment = this;
        OkHttpNetManager.getInstance().requestOrderBuylist(mTaskType, mIsflow, mStatus, mPageIndex, mPageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mListView.hideProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                // A response arriving after the fragment has left its activity is ignored.
                if (getActivity() != null) {
                    // Logs the raw response body at error level on every refresh.
                    Log.e("dasba ", s);
                    mListView.hideProgress();
                    OrderlistResult result = null;
                    try {
                        result = JSON.parseObject(s, OrderlistResult.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A failed parse leaves result null, and the callback returns without touching
                    // the list.
                    if (result == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // Replacing rather than appending keeps repeated refreshes from
                        // duplicating rows.
                        mList.clear();
                        List<TaskData> list = result.getList();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mListAdapter.notifyDataSetChanged();
                        mListCount = result.getTotalCount();
                        // After page one, more pages exist only if the total exceeds a single
                        // page; with a page size of 10, a total of 12 keeps load-more attached and
                        // a total of 10 detaches it.
                        if (mListCount > mPageSize) {
                            mListView.setupMoreListener(fragment, 2);
                        } else {
                            mListView.hideMoreProgress();
                            // A null listener stops further page requests when the end of the list
                            // is reached.
                            mListView.setupMoreListener(null, 2);
                        }
                    } else {
                        onHttpError(result);
                    }
                }
            }
        });
    }


    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        final MyPayTaskContentFragment fragment = this;
        // Asks for the next page without advancing mPageIndex yet; the increment below runs only
        // on success, so a failed request is retried with the same page.
        OkHttpNetManager.getInstance().requestOrderBuylist(mTaskType, mIsflow, mStatus, mPageIndex + 1, mPageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mListView.hideMoreProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                mListView.hideMoreProgress();
                final OrderlistResult result;
                try {
                    result = JSON.parseObject(s, OrderlistResult.class);
                } catch (JSONException e) {
                    // A parse failure here is reported to the user with a short toast.
                    Util.toastShortShow(getActivity(), "请重试");
                    return;
                }
                // A null result ends the callback before isSuccess is called on it.
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    mPageIndex++;
                    List<TaskData> list = result.getList();
                    // If the page holds no list, the total and the listener keep their previous
                    // values.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            TaskData data = list.get(i);
                            mList.add(data);
                        }
                        mListAdapter.notifyDataSetChanged();
                        mListCount = result.getTotalCount();
                        // With a page size of 10 and a total of 25, after page 2 the check 25 > 20
                        // keeps loading on; after page 3 the check 25 > 30 fails and the listener
                        // is removed.
                        if (mListCount > mPageIndex * mPageSize) {
                            mListView.setupMoreListener(fragment, 2);
                        } else {
                            mListView.hideMoreProgress();
                            mListView.setupMoreListener(null, 2);
                        }
                    }
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TaskData data = (TaskData) mListAdapter.getItem(position);
        // TaskDataUtil picks the detail intent from the task type, refund type and limit-back
        // flag, so different rows may open different screens.
        Intent intent = TaskDataUtil.getTaskDetailIntent(getActivity(), data.getTask_type(), data.getIs_refundtype(), data.getIs_limit_back());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", data.getId());
        intent.putExtra("taskType", data.getTask_type());
        // Unlike the flow list, this also passes whether the task can be evaluated.
        intent.putExtra("canevaluate", data.getCanevaluate());
        startActivity(intent);
    }

    @Override
    public void onDataSourceChanged(String id, int status) {
        // Ignores the id and status and reloads page one.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer once the fragment is destroyed.
        mListAdapter.stopTimer();
    }


}
