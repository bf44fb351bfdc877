/*
 * Shows a paged list of appeal records under the title "申诉中心". The records are fetched through
 * OkHttpNetManager.requestAppeallistNew with the key "try" and a sort value of 1 or 2, which two
 * tab layouts switch between. getAppeallistData reloads page one and replaces the adapter's rows,
 * while onMoreAsked appends the next page. Both read and write the shared paging fields mPageIndex
 * and mListCount, and use the reported total to decide whether the list keeps its load-more
 * listener. Pull-to-refresh, tab changes and the appeal-changed intents all go through onRefresh,
 * and tapping a row opens AppealDetailActivity with that row as JSON.
 */
package com.valdavan.kdz.activity.trytask;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.appeal.AppealDetailActivity;
import com.valdavan.kdz.adapter.AppealListAdapter;
import com.valdavan.kdz.data.AppeallistNewData;
import com.valdavan.kdz.data.AppeallistNewResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.databinding.ActivityTryAppealBinding;
import com.valdavan.kdz.fragment.AppealFragmentNew;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 申诉记录列表界面
 *
 */
public class TryAppealActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,View.OnClickListener, OnMoreListener,AdapterView.OnItemClickListener {
    ActivityTryAppealBinding binding;
    private AppealListAdapter mListAdapter;

    /**
     * Current tab, 1 or 2. It is passed both to the adapter and as the second argument of every
     * list request, so the two must stay in step; onClick updates both before it refreshes.
     */
    private int mSort = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initButtonListener runs, because every view is wired
        // through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_try_appeal);
        binding.layoutHeader.tvTitle.setText("申诉中心");
        binding.listview.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        initButtonListener();
        // Marks the first tab as selected to match the initial mSort of 1; the data itself is
        // loaded in onResume, not here.
        binding.layoutSort1.setSelected(true);

    }

    /**
     * Returns a new AppealFragmentNew with no arguments set.
     */
    public static AppealFragmentNew newInstance() {
        AppealFragmentNew fragment = new AppealFragmentNew();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the list reloads on every resume, it shows changes made on the detail screen
        // once the user comes back.
        getAppeallistData();
    }

    @Override
    public void initButtonListener() {
        binding.layoutHeader.btnBack.setVisibility(View.VISIBLE);
        binding.layoutHeader.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    TryAppealActivity.this.finish();
            }
        });

        binding.layoutSort1.setOnClickListener(this);
        binding.layoutSort2.setOnClickListener(this);

        mListAdapter = new AppealListAdapter(this);
        // The adapter gets the sort before it is attached, so rows render for the first tab from
        // the start.
        mListAdapter.setmSort(mSort);
        binding.listview.setAdapter(mListAdapter);
        binding.listview.setRefreshListener(this);
        binding.listview.setOnItemClickListener(this);

        // Load-more is enabled before any data arrives; the response handlers later re-register
        // this activity or pass null to turn paging off, depending on the total.
        binding.listview.setupMoreListener(this, 2);
        binding.listview.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                // Returning false for every position means no row can be swiped away, even though
                // the swipe listener is installed.
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
            }
        }, true);
    }

    /**
     * Resets paging to the first page and requests it again for the current sort. The adapter is
     * cleared only after a successful parse, so a network or server error leaves the rows already
     * shown in place.
     */
    public void getAppeallistData() {
        mPageIndex = 1;
        mListCount = 0;
        // The two branches differ only in the sort value sent and in parse-failure handling. Here
        // any exception while parsing ends the callback silently; in the other branch only
        // JSONException is caught, and a "请重试" toast is shown.
        if (mSort == 1) {
            final TryAppealActivity activity = this;
            OkHttpNetManager.getInstance().requestAppeallistNew("try", 1, mPageIndex, mPageSize, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    // Hides the refresh spinner first, so it stops whether the response parses or
                    // not.
                    binding.listview.hideProgress();
                    AppeallistNewResult result;

                    try {
                        result = JSON.parseObject(s, AppeallistNewResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (result.isSuccess()) {
                        mListAdapter.clearData();
                        if (result.getData() != null) {

                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            // The total is the server's count of all records, not the size of this
                            // page.
                            mListCount = result.getTotal();

                            // Example: with mPageSize 10 and a total of 25, 25 > 10 keeps
                            // load-more on. With a total of 8, the more-progress is hidden and the
                            // listener removed, so scrolling to the bottom requests nothing.
                            if (mListCount > mPageSize) {
                                binding.listview.setupMoreListener(activity, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        // A response whose isSuccess is false goes to the shared error handler and
                        // leaves the list untouched.
                        onHttpError(result);
                    }

                }

                @Override
                public void onError(Call call, Exception error) {
                    binding.listview.hideProgress();
                    // Transport failures go to onHeepException, and the list keeps its old
                    // contents.
                    onHeepException(error);
                }
            });

        } else {
            final TryAppealActivity activity = this;
            // Same flow as the sort-1 branch, with sort value 2 sent in the request.
            OkHttpNetManager.getInstance().requestAppeallistNew("try", 2, mPageIndex, mPageSize, new StringCallback() {

                @Override
                public void onResponse(String s) {
                    binding.listview.hideProgress();
                    AppeallistNewResult result = null;
                    try {
                        result = JSON.parseObject(s, AppeallistNewResult.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.toastShortShow(TryAppealActivity.this, "请重试");
                        return;
                    }
                    if (result.isSuccess()) {
                        mListAdapter.clearData();
                        if (result.getData() != null) {

                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();

                            if (mListCount > mPageSize) {
                                binding.listview.setupMoreListener(activity, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        onHttpError(result);
                    }
                }

                @Override
                public void onError(Call call, Exception error) {
                    binding.listview.hideProgress();
                    onHeepException(error);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Asks the application to refresh its count info alongside the list, so pull, tab switch
        // and intent refreshes all update both.
        XwcApplicationLike.getInstance().getCountInfo();
        getAppeallistData();
    }


    /**
     * Requests page mPageIndex + 1 and appends it without clearing. mPageIndex advances only when
     * the server reports success, so a failed or unparsable response leaves it unchanged and the
     * same page is requested next time.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (mSort == 1) {
            final TryAppealActivity activity = this;
            OkHttpNetManager.getInstance().requestAppeallistNew("try", 1, mPageIndex + 1, mPageSize, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    // Only the bottom more-progress is hidden here, not the top refresh spinner.
                    binding.listview.hideMoreProgress();
                    AppeallistNewResult result;
                    try {
                        result = JSON.parseObject(s, AppeallistNewResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (result == null) {
                        return;
                    }

                    if (result.isSuccess()) {
                        mPageIndex = mPageIndex + 1;
                        if (result.getData() != null) {

                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();
                            // Compares the total with everything loaded so far. Example: page size
                            // 10 and total 25. After page 2, mPageIndex is 2 and 25 > 20 keeps
                            // paging on; after page 3, 25 > 30 fails and the listener is removed.
                            if (mListCount > mPageIndex * mPageSize) {
                                binding.listview.setupMoreListener(activity, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        onHttpError(result);

                    }

                }

                @Override
                public void onError(Call call, Exception error) {
                    binding.listview.hideMoreProgress();
                    onHeepException(error);
                }
            });
        } else {
            final TryAppealActivity activity = this;
            // Same as the sort-1 branch above except that sort value 2 is sent.
            OkHttpNetManager.getInstance().requestAppeallistNew("try", 2, mPageIndex + 1, mPageSize, new StringCallback() {

                @Override
                public void onResponse(String s) {
                    binding.listview.hideMoreProgress();
                    AppeallistNewResult result;
                    try {
                        result = JSON.parseObject(s, AppeallistNewResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (result == null) {
                        return;
                    }

                    if (result.isSuccess()) {
                        mPageIndex = mPageIndex + 1;
                        if (result.getData() != null) {

                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();
                            if (mListCount > mPageIndex * mPageSize) {
                                binding.listview.setupMoreListener(activity, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        onHttpError(result);
                    }
                }

                @Override
                public void onError(Call call, Exception error) {
                    binding.listview.hideMoreProgress();
                    onHeepException(error);
                }
            });

        }

    }

    @Override
    public void onClick(View v) {


        // Clicking the tab that is already active does nothing. Only a change of sort updates the
        // adapter, swaps the selected state and reloads from page one.
        if (v.getId() == R.id.layout_sort1) {
            if (mSort != 1) {
                mSort = 1;
                mListAdapter.setmSort(mSort);
                binding.layoutSort1.setSelected(true);
                binding.layoutSort2.setSelected(false);
                onRefresh();
            }

        } else if (v.getId() == R.id.layout_sort2) {
            if (mSort != 2) {
                mSort = 2;
                mListAdapter.setmSort(mSort);
                binding.layoutSort1.setSelected(false);
                binding.layoutSort2.setSelected(true);
                onRefresh();
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the clicked row from the adapter and turns it back into JSON, so the detail screen
        // receives the whole record under "appeal" along with the current sort.
        AppeallistNewData data = (AppeallistNewData) mListAdapter.getItem(position);
        Intent intent = new Intent(getApplicationContext(), AppealDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String json = JSON.toJSONString(data);
        intent.putExtra("appeal", json);
        intent.putExtra("sort", mSort);
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A count update sets the two badge numbers; each badge shows only when its count is above
        // zero and is hidden otherwise.
        if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
            CountResult count = XwcApplicationLike.getInstance().getCountResult();

            if (count.getAppealcount() > 0) {
                binding.tvMyAppealNumber.setVisibility(View.VISIBLE);
                binding.tvMyAppealNumber.setText(count.getAppealcount() + "");
            } else {
                binding.tvMyAppealNumber.setVisibility(View.GONE);
            }

            if(count.getBeappealcount() > 0){
                binding.tvGetappealNumber.setVisibility(View.VISIBLE);
                binding.tvGetappealNumber.setText(count.getBeappealcount() + "");
            }else {
                binding.tvGetappealNumber.setVisibility(View.GONE);
            }
        }else if(intent.getAction().equals("com.valdavan.kdz.appeal_changed")
                || intent.getAction().equals("com.valdavan.kdz.appeal_list_changed")){
            // Either appeal-change action triggers a full reload from page one, plus a count
            // refresh.
            onRefresh();
        }

    }
}
