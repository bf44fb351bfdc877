/*
 * Shows one paged list of flow tasks, filtered by a status passed to newInstance and loaded from
 * requestOrderBuylist into a SuperListview. onCreateView builds the list and adapter, then calls
 * onRefresh, which fetches page one and replaces mList. onMoreAsked appends the following page and
 * advances mPageIndex only on success. The paging fields mPageIndex, mPageSize and mListCount are
 * inherited from BaseFragment and shared by both loaders, and each loader compares the server's
 * total count with the rows loaded to attach or detach the load-more listener. A row click opens
 * TaskDetailCollectionActivity, and onDataSourceChanged reloads from page one.
 */
package com.valdavan.kdz.activity.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseFragment;
import com.valdavan.kdz.activity.order.TaskDetailCollectionActivity;
import com.valdavan.kdz.adapter.MyFlowTaskAdapter;
import com.valdavan.kdz.data.OrderlistResult;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyFlowTaskContentFragment extends BaseFragment implements MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnMoreListener {

    /**
     * Rows shown in the list; recreated in each onCreateView, cleared and refilled by onRefresh,
     * and appended to by onMoreAsked.
     */
    List<TaskData> mList;
    private SuperListview mListView;
    private MyFlowTaskAdapter mListAdapter;
    /**
     * Status filter sent with every request; stays -1 when the fragment has no arguments,
     * otherwise holds the value given to newInstance.
     */
    private int mStatus = -1;
    /**
     * Sent as the isflow request parameter; this class always sends 1, while
     * MyPayTaskContentFragment sends 0.
     */
    private int mIsflow = 1;
    /**
     * Never reassigned here, so every request sends -1 as task type.
     */
    private int mTaskType = -1;

    public MyFlowTaskContentFragment() {
    }

    /**
     * @param status 查询状态
     */
    public static MyFlowTaskContentFragment newInstance(int status) {
        // Passes the status through the arguments bundle so onCreate can read it back into
        // mStatus.
        MyFlowTaskContentFragment fragment = new MyFlowTaskContentFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, mStatus keeps its -1 default.
        if (args != null) {
            mStatus = args.getInt("status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mytaskcontent, null);
        mList = new ArrayList<TaskData>();
        mListView = (SuperListview) view.findViewById(R.id.list);

        mListAdapter = new MyFlowTaskAdapter(getActivity().getApplicationContext());
        mListAdapter.setData(mList);
        mListView.setAdapter(mListAdapter);
        mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        mListView.setRefreshListener(this);
        // Attached before the first load; onRefresh later reattaches or removes it depending on
        // the total count.
        mListView.setupMoreListener(this, 2);
        mListView.setOnItemClickListener(this);
        mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {

            }
        }, true);
        // Loads page one as soon as the view exists, so the list fills on first show.
        onRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        mApplication.getCountInfo();
        // Resets paging so that the next onMoreAsked asks for page 2.
        mPageIndex = 1;
        mListCount = 0;
        final MyFlowTaskContentFragment fragment = this;
        OkHttpNetManager.getInstance().requestOrderBuylist(mTaskType, mIsflow, mStatus, mPageIndex, mPageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                mListView.hideProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                // Responses that arrive after the fragment has lost its activity are dropped.
                if (getActivity() != null) {
                    mListView.hideProgress();
                    final OrderlistResult result;
                    try {
                        result = JSON.parseObject(s, OrderlistResult.class);
                    } catch (JSONException e) {
                        // An unparseable body is ignored silently, and the list keeps its old
                        // rows.
                        return;
                    }
                    if (result.isSuccess()) {
                        // Page one replaces the whole list instead of adding to it, so repeated
                        // refreshes don't duplicate rows.
                        mList.clear();
                        List<TaskData> list = result.getList();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mListAdapter.notifyDataSetChanged();
                        mListCount = result.getTotalCount();
                        // More pages exist only when the total exceeds one page; with a page size
                        // of 10, a total of 25 keeps load-more attached and a total of 8 detaches
                        // it.
                        if (mListCount > mPageSize) {

                            mListView.setupMoreListener(fragment, 2);

                        } else {
                            mListView.hideMoreProgress();
                            // A null listener means reaching the end of the list requests no
                            // further pages.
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
        final MyFlowTaskContentFragment fragment = this;
        // Requests the page after the last loaded one; mPageIndex is advanced only once that page
        // arrives, so a failed page is asked for again next time.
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
                    // Unlike onRefresh, a parse failure here shows a short toast.
                    Util.toastShortShow(getActivity(), "请重试");
                    return;
                }
                if (result.isSuccess()) {
                    mPageIndex++;
                    List<TaskData> list = result.getList();
                    // With a null list, the count and the load-more listener are left unchanged.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            TaskData data = list.get(i);
                            mList.add(data);
                        }
                        mListAdapter.notifyDataSetChanged();
                        mListCount = result.getTotalCount();
                        // Compares the total with the rows loaded so far; with a page size of 10
                        // and a total of 25, after page 2 the check 25 > 20 keeps loading on, and
                        // after page 3 the check 25 > 30 fails and loading stops.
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
        // The item at the clicked position supplies the id and task type passed to the detail
        // screen.
        TaskData data = (TaskData) mListAdapter.getItem(position);
        Intent intent = new Intent(getActivity().getApplicationContext(), TaskDetailCollectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", data.getId());
        intent.putExtra("taskType", data.getTask_type());
        startActivity(intent);
    }

    @Override
    public void onDataSourceChanged(String id, int status) {
        // The id and status are ignored; any change reloads from page one.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer when the fragment is destroyed.
        mListAdapter.stopTimer();
    }

}
