/*
 * Shows task categories in a pull-to-refresh list, each with the counts returned by
 * requestOrderlistCount, for either browsing or advance-payment tasks. The "isPay" extra, default
 * 0, picks the title and is sent with every request. onCreate, onResume and each pull all run
 * refreshOrderList, which parses the reply with fastjson and replaces the adapter data. Tapping a
 * category either opens a native screen, PickTaskBuyerListActivity or PickTasklistActivity
 * depending on the task type, or opens the category's click URL in WebActivity.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.ChooseTaskCategoryAdapter;
import com.valdavan.kdz.data.OrderListNumResult;
import com.valdavan.kdz.data.OrderlistNumData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PickTaskCategoryActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,AdapterView.OnItemClickListener{

    MySwipeRefreshLayout rflayout;
	ListView mListView;
    ChooseTaskCategoryAdapter mAdapter;
    Animation setin;
    Animation setout;
    Button mInviteButton;
    private int mSort = 1;
    private int isPay = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_task_category);
        // Any nonzero isPay selects the advance-payment title. Only 0 gives the browsing title.
        isPay = getIntent().getIntExtra("isPay",0);
		
		mBackButton = (ImageButton)findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton)findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button)findViewById(R.id.tv_title);
        if(isPay==0)
        {
            mTitleButton.setText("浏览赚金");
        }
        else
        {
            mTitleButton.setText("垫付赚金");
        }

        rflayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        rflayout.setOnRefreshListener(this);
        rflayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner starts off and appears only when the user pulls. Every callback path clears
        // it again.
        rflayout.setRefreshing(false);

        mListView = (ListView)findViewById(R.id.lv_taskcategory);
        mListView.setOnItemClickListener(this);
        mAdapter = new ChooseTaskCategoryAdapter(getApplicationContext());
        mListView.setAdapter(mAdapter);
        onRefresh();
	}
	
	@Override
    public void onResume(){
        super.onResume();  
        onRefresh();
    } 
	
	
	
	@Override
	public void onRefresh() {

			refreshOrderList();
		
	}
	
	private void refreshOrderList() {
	        OkHttpNetManager.getInstance().requestOrderlistCount(isPay, new StringCallback() {
				
				@Override
				public void onResponse(String response) {
					// The spinner is cleared before parsing, so it still stops when a malformed
					// body makes the method return early after a toast.
					rflayout.setRefreshing(false);
					OrderListNumResult result;
					try
					{
						result = JSON.parseObject(response,OrderListNumResult.class);
					}
					catch(JSONException json)
					{
						// When JSON parsing fails, the adapter keeps whatever it showed before.
						// The same happens for a successful result with a null list.
						Util.toastShortShow(getApplicationContext(), "获取失败，请刷新重试");
						return;
					}
					if(result.isSuccess())
					{
						if(result.getList() != null)
						{
							List<OrderlistNumData> list = result.getList();
							mAdapter.setData(list);
						}
					}
					else
					{
						onHttpError(result);
					}
				}
				
				@Override
				public void onError(Call call, Exception error) {
					onHeepException(error);
					rflayout.setRefreshing(false);
				}
			});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OrderlistNumData data = (OrderlistNumData) mAdapter.getItem(position);
		// isurl 0 means a native flow. Any other value opens click_url in WebActivity under the
		// category name.
		if(data.getIsurl() == 0)
		{
            Intent it = null;
            // TaskDataUtil decides from the task type whether an account must be chosen first.
            // Both targets read the same "type" and "title" extras, and PickTaskBuyerListActivity
            // passes them on to PickTasklistActivity.
            if(TaskDataUtil.isPickChooseBuyer(data.getTask_type()))
            {
                it =new Intent(getApplicationContext(), PickTaskBuyerListActivity.class);
            }
            else
            {
                it =new Intent (getApplicationContext(), PickTasklistActivity.class);
            }
			it.putExtra("type", data.getTask_type());
			it.putExtra("title", data.getTask_name());
			startActivity(it);
		}
		else
		{
			Intent it = new Intent(getApplicationContext(),WebActivity.class);
	        it.putExtra("url", data.getClick_url());
			it.putExtra("title", data.getTask_name());
            startActivity(it);
		}
	}

}
