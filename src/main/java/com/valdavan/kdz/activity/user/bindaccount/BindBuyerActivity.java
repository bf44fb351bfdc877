/*
 * Lists the user's bound buyer accounts for one platform, lets the user add another up to a limit
 * the server sends, and opens a different screen for a tapped account depending on its status
 * fields. onCreate reads the platform from the launching intent, wires the list and buttons, then
 * loads; onResume loads again, so the list is re-fetched each time the screen comes back to the
 * front. onRefresh fills the adapter and sets addEnable and maxLimitNumber, which onClick later
 * reads to either open the add form or show the limit message.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.user.ChangeAddressActivity;
import com.valdavan.kdz.adapter.BindBuyerAdapter;
import com.valdavan.kdz.data.BuyerData;
import com.valdavan.kdz.data.BuyerlistResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

@SuppressLint({"InlinedApi", "ResourceAsColor"})
public class BindBuyerActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    private SuperListview mListView;
    private Button mAddButton;
    private BindBuyerAdapter mListAdapter;
    // Platform code taken from the "plat" extra; onItemClick gives 1 and 3 their own rules and
    // sends every other value down a shared, simpler path.
    private int mPlat = 1;
    // Decides whether the add button opens the form; false until a successful response sets it,
    // and a failed request leaves whatever value it already had.
    private boolean addEnable;
    // Only used in the limit message; each successful response replaces it with the server's
    // limitbind value.
    private int maxLimitNumber= 3;  //默认上限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_buyer_new);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定买号");

        mAddButton = (Button) findViewById(R.id.btn_addbuyer);
        mAddButton.setOnClickListener(this);
        // Disabled until the first response arrives, since addEnable has not been computed yet.
        mAddButton.setEnabled(false);

        Bundle bundle = getIntent().getExtras();
        // getExtras() must not be null, so callers have to launch this screen with extras; a
        // missing "plat" key reads as 0 and falls into the generic branch of onItemClick.
        mPlat = bundle.getInt("plat");
        mTitleButton.setText(String.format("绑定%s账号", TaskDataUtil.getPlatString(mPlat)));

        mListView = (SuperListview) findViewById(R.id.list);
        mListAdapter = new BindBuyerAdapter(getApplicationContext(), mPlat);
        mListView.setAdapter(mListAdapter);
        mListView.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mListView.setRefreshListener(this);
        mListView.setOnItemClickListener(this);
        // canDismiss always returns false, so the swipe gesture is installed but never removes a
        // row.
        mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
            }
        }, true);

        // First load; the list stays empty until the callback fills it.
        onRefresh();
    }

    @Override
    public void onResume(){
        super.onResume();
        onRefresh(); //刷新数据.
    }

    @Override
    public void onRefresh() {
        // Blocks the add button while the request is in flight; both callbacks turn it back on.
        mAddButton.setEnabled(false);
        OkHttpNetManager.getInstance().requestBuyerlist(mPlat, "0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Re-enabled even on failure, so a tap then acts on the previous addEnable value.
                mAddButton.setEnabled(true);
                mListView.hideProgress();
                onHeepException(e);
            }

            @Override
            public void onResponse(String jsonStr) {
                mListView.hideProgress();
                mAddButton.setEnabled(true);

                BuyerlistResult result = JSON.parseObject(jsonStr, BuyerlistResult.class);
                if (result.isSuccess()) {
                    maxLimitNumber = result.getLimitbind();
                    // The adapter is cleared before echoData appends each item, so repeated
                    // refreshes do not duplicate rows.
                    mListAdapter.clearData();
                    if (result.getList() != null && result.getList().size() > 0) {
                        for (int i = 0; i < result.getList().size(); i++) {
                            BuyerData task = (BuyerData) result.getList().get(i);
                            mListAdapter.echoData(task);
                        }
                    }

                    // 设置是否可以新增.! (如果达到上限,则不允许新增)
                    if (result.getList() != null && result.getList().size() >= result.getLimitbind()) {
                        addEnable = false;
                    } else {
                        addEnable = true;
                    }
                    mAddButton.setText(String.format("新增一个%s账号", TaskDataUtil.getPlatString(mPlat)));

                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.btn_addbuyer) {
            if (addEnable){
                Intent inapp = new Intent(getApplicationContext(), BindBuyerDetailActivity.class);
                inapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // isfromnew true with only the platform tells the detail screen to start an empty
                // form, unlike goBindBuyerDetailActivity which passes false and the full record.
                inapp.putExtra("isfromnew", true);
                inapp.putExtra("plat", mPlat);
                startActivity(inapp);
            } else {
                // The stored level is parsed with Integer.valueOf, which throws if the value is
                // missing or not numeric.
                int level = Integer.valueOf(mApplication.getAccountData("key_level"));
                // Tells the user the cap for their level, and that a frozen account still counts
                // toward it.
                Util.displayToastShort(getApplicationContext(),
                        String.format("账号绑定已达到上限，天天试%d级最多可以绑定%d个%s账号", level, maxLimitNumber, TaskDataUtil.getPlatString(mPlat)) + "（如果账号被冻结不可以绑定其他账号替代）");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from the same adapter onRefresh filled, so each is a BuyerData.
        BuyerData data = (BuyerData) mListAdapter.getItem(position);

        // Status 3 is checked first and blocks navigation on every platform.
        if (data.getStatus() == 3) {
            Util.displayToastShort(getApplicationContext(), "该账号已被冻结，无法进行操作！");
            return;
        }

        // Platform 1 needs status 1 and img_status 2 before level_status is looked at; otherwise
        // the account reopens in the editable detail form.
        if (mPlat == 1) {
            if (data.getStatus() == 1 && data.getImg_status() == 2) {
                // With level_status 2, recaddr_status 2 leads to the address change screen and any
                // other value to the read-only view.
                if (data.getLevel_status() == 2) {
                    if (data.getRecaddr_status() == 2) {
                        Intent intent = new Intent(getApplicationContext(), ChangeAddressActivity.class);
                        intent.putExtra("data", JSON.toJSONString(data));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), BindBuyerDetailReadActivity.class);
                        intent.putExtra("plat", mPlat);
                        intent.putExtra("data", JSON.toJSONString(data));
                        startActivity(intent);
                    }
                } else {
                    // Any level_status other than 2 goes to the additional-info screen with its
                    // hb, credit and id values.
                    Intent intent = new Intent(getApplicationContext(), BindBuyerDetailAdditionalActivity.class);
                    intent.putExtra("hb_status", data.getHb_status());
                    intent.putExtra("credit_status", data.getLevel_status());
                    intent.putExtra("id", data.getId());
                    intent.putExtra("data", JSON.toJSONString(data));
                    if (data.getLevel_status() != 0) {
                        intent.putExtra("data", JSON.toJSONString(data));
                    }
                    startActivity(intent);
                }
            } else {
                goBindBuyerDetailActivity(data);
            }
        } else if(mPlat == 3){
            // Platform 3 follows the same level and address rules but skips the img_status check.
            if (data.getStatus() == 1) {
                if (data.getLevel_status() == 2) {
                    if (data.getRecaddr_status() == 2) {
                        Intent intent = new Intent(getApplicationContext(), ChangeAddressActivity.class);
                        intent.putExtra("data", JSON.toJSONString(data));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), BindBuyerDetailReadActivity.class);
                        intent.putExtra("plat", mPlat);
                        intent.putExtra("data", JSON.toJSONString(data));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), BindBuyerDetailAdditionalActivity.class);
                    intent.putExtra("hb_status", data.getHb_status());
                    intent.putExtra("credit_status", data.getLevel_status());
                    intent.putExtra("id", data.getId());
                    // Only when level_status is 0 is the account's own type passed as "plat".
                    if (data.getLevel_status() == 0) {
                        intent.putExtra("plat", data.getType());
                        intent.putExtra("data", JSON.toJSONString(data));
                    } else {
                        intent.putExtra("data", JSON.toJSONString(data));
                    }

                    startActivity(intent);
                }
            } else {
                goBindBuyerDetailActivity(data);
            }
        } else {
            // Remaining platforms have no level step: status 1 goes straight to the address or
            // read-only screen by recaddr_status.
            if (data.getStatus() == 1) {
                if (data.getRecaddr_status() == 2) {
                    Intent intent = new Intent(getApplicationContext(), ChangeAddressActivity.class);
                    intent.putExtra("data", JSON.toJSONString(data));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), BindBuyerDetailReadActivity.class);
                    intent.putExtra("plat", mPlat);
                    intent.putExtra("data", JSON.toJSONString(data));
                    startActivity(intent);
                }
            } else {
                goBindBuyerDetailActivity(data);
            }
        }
    }

    // Reached for any account whose status gates above were not met; it copies each field as a
    // separate extra so the detail screen can prefill an edit of this existing record.
    private void goBindBuyerDetailActivity(BuyerData data) {
        Intent intent = new Intent(getApplicationContext(), BindBuyerDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("isfromnew", false);
        // The record id tells the detail screen which binding to update rather than create.
        intent.putExtra("id", data.getId()); //绑定的id
        intent.putExtra("buyerid", data.getTbuser());
        intent.putExtra("person", data.getReceivename());
        intent.putExtra("mobile", data.getTel());
        intent.putExtra("province", data.getProvince());
        intent.putExtra("city", data.getCity());
        intent.putExtra("county", data.getCounty());
        intent.putExtra("address", data.getAddress());
        intent.putExtra("plat", mPlat);
        intent.putExtra("status", data.getStatus());
        intent.putExtra("img_status", data.getImg_status());
        intent.putExtra("audit_img", data.getAudit_img());
        intent.putExtra("sexy", data.getSex());
        intent.putExtra("age", data.getAge());
        intent.putExtra("birth", data.getBirthday());
        intent.putExtra("credit", data.getTblevel());
        intent.putExtra("hb_img", data.getHb_img());
        intent.putExtra("tbhisorderid", data.getTbhisorderid());
        intent.putExtra("category", data.getTbcategory());

        startActivity(intent);
    }
}
