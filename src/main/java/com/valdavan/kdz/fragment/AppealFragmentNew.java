/*
 * Shows a paged list of appeals in one of two sort modes, switched by two header tabs, and opens a
 * detail screen for a tapped row. getAppeallistData loads page 1 for the current mSort and
 * replaces the adapter's rows. onMoreAsked appends the next page and advances mPageIndex only when
 * that page arrives. Both use mPageIndex, mPageSize and mListCount from the base class. Each
 * response handler drops its reply if mSort changed while the request was pending, then keeps or
 * removes the load-more listener by comparing the server total with the rows requested so far.
 */
package com.valdavan.kdz.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.valdavan.kdz.activity.appeal.AppealDetailActivity;
import com.valdavan.kdz.adapter.AppealListAdapter;
import com.valdavan.kdz.data.AppeallistNewData;
import com.valdavan.kdz.data.AppeallistNewResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.databinding.FragmentAppealNewBinding;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Acts as its own refresh, click, load-more and item-click listener, so every callback reads and
 * writes the fields below.
 */
public class AppealFragmentNew extends BaseSupportFragment implements
        MySwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        OnMoreListener, AdapterView.OnItemClickListener {


    /**
     * Assigned in onCreateView; the network callbacks and onReceive reach the list and badge views
     * through it.
     */
    FragmentAppealNewBinding binding;

    private AppealListAdapter mListAdapter;
    /**
     * Selected tab, 1 or 2; it is sent as the list type to requestAppeallistNew, given to the
     * adapter and the detail screen, and compared in each reply handler to discard replies for the
     * other tab.
     */
    private int mSort = 1;

    public AppealFragmentNew() {
    }

    public static AppealFragmentNew newInstance() {
        AppealFragmentNew fragment = new AppealFragmentNew();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appeal_new,
                container, false);
        binding.layoutHeader.tvTitle.setText("申诉中心");

        binding.listview.setRefreshingColor(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Must run after inflation, since it sets listeners on the bound views and creates the
        // adapter.
        initButtonListener();

        // Matches the initial mSort of 1, so the first tab starts out highlighted.
        binding.layoutSort1.setSelected(true);

        return binding.getRoot();
    }

    @Override
    public void onPageRealResume() {
        super.onPageRealResume();

        getAppeallistData();
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();




        binding.layoutSort1.setOnClickListener(this);
        binding.layoutSort2.setOnClickListener(this);




        // Created on each onCreateView, so a recreated view gets a fresh, empty adapter that
        // starts with the current mSort.
        mListAdapter = new AppealListAdapter(getActivity());
        mListAdapter.setmSort(mSort);
        binding.listview.setAdapter(mListAdapter);

        binding.listview.setRefreshListener(this);
        binding.listview.setOnItemClickListener(this);

        // The same second argument is used at every setupMoreListener call in this class; the
        // reply handlers later replace this listener with null to stop further load-more requests.
        binding.listview.setupMoreListener(this, 2);

        // canDismiss returns false for every position, so swiping never removes a row.
        binding.listview.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {

            }
        }, true);

    }


    /**
     * Resets the paging counters before sending, so a later onMoreAsked asks for page 2 even if
     * this request fails.
     */
    public void getAppeallistData() {

        mPageIndex = 1;
        mListCount = 0;

        // The two branches differ only in the list type sent, the mSort value checked, and how a
        // parse failure is handled.
        if( mSort == 1 ) {
            OkHttpNetManager.getInstance().requestAppeallistNew(1, mPageIndex, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideProgress();
                    // A reply that arrives after the user switched tabs is ignored, so it cannot
                    // overwrite the other tab's rows.
                    if (mSort != 1) return;
                    AppeallistNewResult result = null;
                    try {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Log.e("String", response);

                    // Rows are cleared only after a successful reply, so the old list stays
                    // visible when the request fails.
                    if (result.isSuccess()) {
                        mListAdapter.clearData();
                        if (result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();

                            // Example: with mPageSize 20, a total of 45 keeps load-more active,
                            // while a total of 20 or less hides its progress and removes the
                            // listener.
                            if( mListCount > mPageSize ) {
                                binding.listview.setupMoreListener(AppealFragmentNew.this, 2);
                            }
                            else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        // onHttpError shows the server message and, for status 102, logs the user
                        // out.
                        onHttpError(result);
                    }
                }
            });

        }
        else {
            // Same flow as the sort-1 branch, except that only JSONException is caught and a parse
            // failure also shows a retry toast.
            OkHttpNetManager.getInstance().requestAppeallistNew(2, mPageIndex, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideProgress();
                    // Drops replies that arrive after a switch back to tab 1.
                    if (mSort != 2) return;
                    AppeallistNewResult result = null;
                    try {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.toastShortShow(getActivity(),"请重试");
                        return;
                    }
                    if (result.isSuccess()) {
                        mListAdapter.clearData();
                        if (result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();

                            if( mListCount > mPageSize ) {
                                binding.listview.setupMoreListener(AppealFragmentNew.this, 2);
                            }
                            else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        onHttpError(result);
                    }
                }
            });

        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getAppeallistData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if( mSort == 1 ) {
            OkHttpNetManager.getInstance().requestAppeallistNew(1, mPageIndex + 1, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideMoreProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideMoreProgress();
                    if (mSort != 1) return;
                    AppeallistNewResult result = null;
                    try {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (result.isSuccess()) {
                        // The page index is advanced before the comparison below, so the product
                        // counts every row requested up to and including this page.
                        mPageIndex += 1;
                        if (result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();

                            // Example: with mPageSize 20 and page 3 just loaded, load-more stays
                            // active only if the total is above 60.
                            if( mListCount > mPageIndex * mPageSize ) {
                                binding.listview.setupMoreListener(AppealFragmentNew.this, 2);
                            }
                            else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        onHttpError(result);
                    }
                }
            });

        }
        else {
            // Same as the sort-1 branch, but it sends type 2 and checks mSort against 2.
            OkHttpNetManager.getInstance().requestAppeallistNew(2, mPageIndex + 1, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideMoreProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideMoreProgress();
                    if (mSort != 2) return;
                    AppeallistNewResult result = null;
                    try {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (result.isSuccess()) {
                        mPageIndex += 1;
                        if (result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                AppeallistNewData task = result.getData().get(i);
                                mListAdapter.echoData(task);
                            }
                            mListCount = result.getTotal();

                            if( mListCount > mPageIndex * mPageSize ) {
                                binding.listview.setupMoreListener(AppealFragmentNew.this, 2);
                            }
                            else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    } else {
                        onHttpError(result);
                    }
                }
            });

        }

    }


    @Override
    public void onClick(View v) {
        if( v.getId() == R.id.layout_sort1 ) {
            if( mSort != 1 ) {
                mSort = 1;
                mListAdapter.setmSort(mSort);
                binding.layoutSort1.setSelected(true);
                binding.layoutSort2.setSelected(false);

                // Loads page 1 of the new tab; the old tab's rows stay visible until that reply
                // succeeds.
                onRefresh();
            }
        }
        else if( v.getId() == R.id.layout_sort2 ) {
            if( mSort != 2 ){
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
        // The row goes to the detail screen as a JSON string extra, along with the current sort.
        AppeallistNewData data = (AppeallistNewData )mListAdapter.getItem(position);
        Intent intent = new Intent(getActivity().getApplicationContext(), AppealDetailActivity.class );
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String json = JSON.toJSONString(data);
        intent.putExtra("appeal" ,json);
        intent.putExtra("sort", mSort);
        startActivity(intent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
            CountResult count = XwcApplicationLike.getInstance().getCountResult();

            if( count.getAppealcount() > 0 ) {
                binding.tvMyAppealNumber.setVisibility(View.VISIBLE);
                binding.tvMyAppealNumber.setText("" + count.getAppealcount());
            }
            else {
                binding.tvMyAppealNumber.setVisibility(View.GONE);
            }

            if( count.getBeappealcount() > 0 ) {
                binding.tvGetappealNumber.setVisibility(View.VISIBLE);
                binding.tvGetappealNumber.setText("" + count.getBeappealcount());
            }
            else {
                binding.tvGetappealNumber.setVisibility(View.GONE);
            }

        }
        else if( intent.getAction().equals("com.valdavan.kdz.appeal_changed") ||  intent.getAction().equals("com.valdavan.kdz.appeal_list_changed") ){
            onRefresh();
        }
    }

}
