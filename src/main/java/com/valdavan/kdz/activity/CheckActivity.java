/*
 * Daily sign-in screen: shows today's date, whether today's reward has been claimed, the running
 * sign-in totals and two rankings. refresh() shows the loading dialog, fills the date, requests
 * the sign-in award data, and on success passes it to updateView. Pull-to-refresh and the
 * money-changed broadcast both call refresh again. The rule link opens a web page, and the sign-in
 * button opens CheckGameActivity. After every response, successful or not, the refresh spinner is
 * stopped and the page scrolls back to the top.
 */
package com.valdavan.kdz.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.adapter.TopTenAdapter;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.SignInAwardResult;
import com.valdavan.kdz.data.TopTenData;
import com.valdavan.kdz.data.TopThreeData;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.SuperListview;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;

public class CheckActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    TextView mDayView;

    TextView mWeekView;

    TextView mYearAndMonthView;

    TextView mSiginMsgView;

    TextView mToadayMoneyView;

    TextView mRuleView;

    TextView mTop1NameView;

    TextView mTop2NameView;

    TextView mTop3NameView;

    TextView mTop1MoneyView;

    TextView mTop2MoneyView;

    TextView mTop3MoneyView;

    ImageView mTop1NullView;

    ImageView mTop2NullView;

    ImageView mTop3NullView;

    /**
     * Parallel arrays indexed 0 to 2 for ranks one to three, so updateView can fill all three
     * slots in one loop.
     */
    TextView[] mTopThreeViews;

    TextView[] mTopThreeMoneyViews;

    ImageView[] mTopThreeNullViews;

    LinearLayout mTodayCheckedLayout;

    Button mToadyCheckBtn;

    /**
     * Transparent dialog whose content view cancels it on any tap.
     */
    Dialog mDialog;

    TextView mDialogTextView;

    SuperListview mListView;

    TopTenAdapter mTopTenAdapter;

    private MySwipeRefreshLayout mSwipeLayout;
    private ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);

        mDialog = new Dialog(this, R.style.Dialog_Transparent);
        View view = getLayoutInflater().inflate(R.layout.alert_sign, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_layout);
        // An alpha of 180 out of 255 leaves the dialog's background partly see-through.
        rl.getBackground().setAlpha(180);
        mDialogTextView = (TextView) view.findViewById(R.id.tv_dialogmsg);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        mDialog.setContentView(view);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("我的签到");
        mToadyCheckBtn = (Button) findViewById(R.id.btn_todaycheck);
        mToadyCheckBtn.setOnClickListener(this);
        mTodayCheckedLayout = (LinearLayout) findViewById(R.id.lin_todayget);
        //签到信息UI
        mSwipeLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mDayView = (TextView) findViewById(R.id.tv_day);
        mWeekView = (TextView) findViewById(R.id.tv_week);
        mYearAndMonthView = (TextView) findViewById(R.id.tv_yearandmonth);
        mSiginMsgView = (TextView) findViewById(R.id.tv_signinmsg);
        mToadayMoneyView = (TextView) findViewById(R.id.tv_todaymoney);
        mRuleView = (TextView) findViewById(R.id.tv_checkrule);
        // The HTML u tags render the rule text underlined so it looks like a link.
        mRuleView.setText(Html.fromHtml("<u>签到奖励规则<u>"));
        mRuleView.setOnClickListener(this);
        //富豪榜
        mTop1NameView = (TextView) findViewById(R.id.tv_top1);
        mTop2NameView = (TextView) findViewById(R.id.tv_top2);
        mTop3NameView = (TextView) findViewById(R.id.tv_top3);
        mTopThreeViews = new TextView[]{
                mTop1NameView, mTop2NameView, mTop3NameView
        };
        mTop1MoneyView = (TextView) findViewById(R.id.tv_top1money);
        mTop2MoneyView = (TextView) findViewById(R.id.tv_top2money);
        mTop3MoneyView = (TextView) findViewById(R.id.tv_top3money);
        mTopThreeMoneyViews = new TextView[]{
                mTop1MoneyView, mTop2MoneyView, mTop3MoneyView
        };
        mTop1NullView = (ImageView) findViewById(R.id.iv_top1null);
        mTop2NullView = (ImageView) findViewById(R.id.iv_top2null);
        mTop3NullView = (ImageView) findViewById(R.id.iv_top3null);
        mTopThreeNullViews = new ImageView[]{
                mTop1NullView, mTop2NullView, mTop3NullView
        };
        mListView = (SuperListview) findViewById(R.id.mylist);
        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        // The first load happens here; onResume does not reload the data.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refresh() {
        showDialog("", "");
        // The date comes from the local clock, so it is shown even if the request below fails.
        getDate();
        OkHttpNetManager.getInstance().requestSignInAward(new StringCallback() {
            @Override
            public void onError(Call call, Exception exception) {
                // The network failure path reports the error through the base class toast and
                // resets the refresh UI.
                dismissDialog();
                onHeepException(exception);
                mSwipeLayout.setRefreshing(false);
                mScrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                SignInAwardResult result = null;
                try {
                    result = JSON.parseObject(s, SignInAwardResult.class);
                } catch (JSONException e) {
                    Util.toastShortShow(getApplicationContext(), "请重试");
                    CheckActivity.this.finish();
                    return;
                }
                if (result.isSuccess()) {
                    updateView(result);
                } else {
                    // A failed result goes to the base handler, where status 102 forces a return
                    // to login.
                    onHttpError(result);
                }
                mSwipeLayout.setRefreshing(false);
                mScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    private void updateView(SignInAwardResult result) {
        // A non-zero money value means today's reward is already claimed: the amount is shown and
        // the sign-in button is hidden.
        if (result.getMoney() != 0) {
            mTodayCheckedLayout.setVisibility(View.VISIBLE);
            mToadyCheckBtn.setVisibility(View.GONE);
            mToadayMoneyView.setText(String.valueOf(result.getMoney()));
        } else {
            mTodayCheckedLayout.setVisibility(View.GONE);
            mToadyCheckBtn.setVisibility(View.VISIBLE);
        }

        // For example, a count of 5 and a total of 12 produce "已累计签到5天，累计奖励12金".
        Spanned mString = Html.fromHtml("已累计签到" + result.getSignincount() + "天，累计奖励" + result.getSigninmoney() + "金");
        mSiginMsgView.setText(mString);

        List<TopTenData> ten = result.getSingintoplist();
        List<TopThreeData> three = result.getTodaysingintop3();

        if (null != ten) {
            //富豪榜
            ViewGroup.LayoutParams linearParams = mListView.getLayoutParams();
            // The list height is fixed to rows times 35 dp, so all rows show at once; for example,
            // 10 rows give 350 dp converted to pixels.
            linearParams.height = ten.size() * Util.dip2px(getApplicationContext(), 35);
            mListView.setLayoutParams(linearParams);
            // A new adapter is created on every successful refresh and then given the full list.
            mTopTenAdapter = new TopTenAdapter(getApplicationContext());
            mListView.setAdapter(mTopTenAdapter);
            mTopTenAdapter.setData(ten);
        }
        if (null != three) {
            // 只有前三名的视图
            for (int i = 0; i < three.size() && i < mTopThreeViews.length; i++) {
                mTopThreeMoneyViews[i].setText(three.get(i).getMoney() + "金");
                // A zero today count shows the placeholder image instead of the name, while the
                // money text is still set.
                if (three.get(i).getTodaycount() != 0) {
                    mTopThreeNullViews[i].setVisibility(View.GONE);
                    mTopThreeViews[i].setVisibility(View.VISIBLE);
                    mTopThreeViews[i].setText(three.get(i).getLastusername());
                } else {
                    mTopThreeNullViews[i].setVisibility(View.VISIBLE);
                    mTopThreeViews[i].setVisibility(View.GONE);
                }
            }
        }

    }

    private void getDate() {

        // The date uses GMT+8 regardless of the device's time zone; MONTH is zero-based, hence the
        // +1 below.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前日
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value is mapped to its
        // weekday character.
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        mDayView.setText(mDay);
        mWeekView.setText("星期" + mWay);
        mYearAndMonthView.setText(mYear + "/" + mMonth);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the back and chat buttons; this method adds the rule link and the
        // sign-in button.
        super.onClick(v);
        if (v.getId() == R.id.tv_checkrule) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            // The intent is built from the application context, and the new-task flag matches the
            // base class's other launches.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", ApiConstant.SIGNINRULE_URL);
            intent.putExtra("title", "签到奖励规则");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_todaycheck) {
            Intent intent = new Intent(getApplicationContext(), CheckGameActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles push dispatch first; a balance change reloads the whole page.
        super.onReceive(context, intent);
        //余额发生变化，签到界面同时发生变化
        if (intent.getAction().equals("event_money_change")) {
            refresh();
        }
    }
}
