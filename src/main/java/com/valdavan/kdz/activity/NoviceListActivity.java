/*
 * Lists the novice tasks fetched from the server in a pull-to-refresh ListView and sends a tapped
 * task to the matching screen. Each resume and each pull calls getNewHandList. Its callback parses
 * the response with fastjson, fills the adapter, and stops the refresh spinner on every path.
 * Tapping the task with id "1001" opens BindingTaskActivity. A task flagged to open a web page
 * launches WebTaskActivity with a URL built from the task's web address and the login parameters,
 * unless the task is already completed.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.bindinfo.BindingTaskActivity;
import com.valdavan.kdz.adapter.NewHandAdapter;
import com.valdavan.kdz.data.NewHandData;
import com.valdavan.kdz.data.NewHandTaskResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.sobot.chat.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 新手任务
 */
public class NoviceListActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener{

    RelativeLayout mTestLayout;
    RelativeLayout mShareLayout;
    RelativeLayout mBindingLayout;
    TextView mTestDetailView;
    TextView mShareDetailView;
    TextView mBindingDetailView;
	MySwipeRefreshLayout mRefreshLayout;
	ListView mNewHandListView;
    List<NewHandData> mList;
    NewHandAdapter mAdapter;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novice_list);
		
		mBackButton = (ImageButton)findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton)findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button)findViewById(R.id.tv_title);
        mTitleButton.setText("新手任务");
        
        mRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.swipe_container);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
    	        android.R.color.holo_green_light,
    	        android.R.color.holo_orange_light,
    	        android.R.color.holo_red_light);
        
        mNewHandListView = (ListView)findViewById(R.id.lv_newhand);
        mNewHandListView.setOnItemClickListener(this);
        // The adapter is created here but attached to the list only after the first successful
        // response with a non-null task list. Until then the list shows nothing.
        mAdapter = new NewHandAdapter(getApplicationContext());
	}
	
	void getNewHandList() {
		OkHttpNetManager.getInstance().requestNewHandTask(new StringCallback() {
			
			@Override
			public void onResponse(String response) {
				NewHandTaskResult result = JSON.parseObject(response, NewHandTaskResult.class);
				// A failed result goes to onHttpError. A successful result with a null list leaves
				// the previous data in place.
				if(result.isSuccess())
				{
					mList = result.getTasklist();
					if(mList!=null)
					{
						mAdapter.setData(mList);
						mNewHandListView.setAdapter(mAdapter);
					}
				}
				else
				{
					onHttpError(result);
				}
				// The spinner is stopped in both onResponse and onError, so a pull never leaves it
				// spinning, whatever the outcome.
				mRefreshLayout.setRefreshing(false);
			}
			
			@Override
			public void onError(Call call, Exception error) {
				onHeepException(error);
				mRefreshLayout.setRefreshing(false);
			}
		});
	}
	
	 @Override  
	    public void onResume(){  
	        super.onResume();  
	        // Because the list reloads on every resume, it is fetched again, with each task's
	        // current status, whenever the user comes back from a task screen.
	        onRefresh();
	    }  
	
	@Override
	public void onRefresh() {
		getNewHandList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewHandData data = (NewHandData) parent.getItemAtPosition(position);
		if(data.getTaskid().equals("1001"))
		{
			// The task's status is saved as a string under key_bindingstatus before
			// BindingTaskActivity starts. Only the task id travels in the intent.
			mApplication.setAccountData("key_bindingstatus",String.valueOf(data.getStatus()));
			Intent it =new Intent(getApplicationContext(), BindingTaskActivity.class);
			it.putExtra("taskid", data.getTaskid());
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(it);
		}
		else if(data.getSign()==1)//打开网页
		{
			// Status 1 marks a finished task, so the user gets a toast and no page opens. Tapping
			// an item that is neither id "1001" nor sign 1 does nothing.
			if(data.getStatus()==1)
			{
				ToastUtil.showToast(NoviceListActivity.this,"您已经完成这个任务了！");
			}
			else
			{
				HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
				// The task id is added to the login parameters. logrequest then combines the
				// task's own web URL with these parameters into the address that WebTaskActivity
				// loads.
				params.put("taskid", String.valueOf(data.getTaskid()));
		    	String url = OkHttpNetManager.getInstance().logrequest(data.getWeburl(),params);
		    	Intent it = new Intent(getApplicationContext(), WebTaskActivity.class);
		        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        it.putExtra("url", url);
		        it.putExtra("title",data.getTaskname());
		        startActivity(it);
			}
			
		}
	}
}
