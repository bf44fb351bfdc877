/*
 * Hosts the app's main screen: a bottom radio bar switches between five tab fragments, each
 * created on first use and then only hidden or shown. Checking a radio button, whether by touch or
 * through switchPosition, goes through switchContent, which first hides every existing tab in one
 * transaction and then adds or shows the chosen one in a second. When the launching intent carries
 * the freeze flag, a non-cancellable dialog is filled from a network request. Count broadcasts
 * update the badges on the tab bar, and every broadcast is also passed on to four of the tab
 * fragments.
 */
package com.valdavan.kdz.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.ApkFile;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseSupportActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.data.FreezeReslut;
import com.valdavan.kdz.databinding.ActivityMainNewBinding;
import com.valdavan.kdz.fragment.AppealFragmentNew;
import com.valdavan.kdz.fragment.BaseSupportFragment;
import com.valdavan.kdz.fragment.HomeFragmentNew;
import com.valdavan.kdz.fragment.MessageFragmentNew;
import com.valdavan.kdz.fragment.TaskFragmentNew;
import com.valdavan.kdz.fragment.UserFragmentNew;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MainActivityNew extends BaseSupportActivity {

    /**
     * Tab indexes accepted by switchPosition; any other value is ignored there.
     */
    public static final int POSITION_HOME = 0;
    public static final int POSITION_TASK = 1;
    public static final int POSITION_APPEAL = 2;
    public static final int POSITION_MESSAGE = 3;
    public static final int POSITION_USER = 4;

    /**
     * Each tab fragment stays null until its tab is first selected, and is then kept for the life
     * of the activity.
     */
    BaseSupportFragment homeFragment;
    BaseSupportFragment taskFragment;
    BaseSupportFragment appealFragment;
    BaseSupportFragment messageFragment;
    BaseSupportFragment userFragment;
    FragmentManager mFragmentManager;
    ActivityMainNewBinding binding;
    /**
     * Set by switchContent to whichever tab fragment it last showed.
     */
    public BaseSupportFragment currentFragment;

    /**
     * Back-press timing in milliseconds; touchTime starting at 0 makes the first press always show
     * the hint rather than exit.
     */
    long waitTime = 2000;
    long touchTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        // Every change of the checked button, including those made by switchPosition, reaches
        // switchContent through this listener.
        binding.rgBottomBar.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switchContent(checkedId);
                    }
                });

        // Shows the home tab directly, because the initial state has not gone through the
        // listener.
        switchContent(R.id.rb_bar_home);

        // The dialog is shown only when the launching intent explicitly sets this flag; a missing
        // extra counts as false.
        if (getIntent().getBooleanExtra("isfreeze", false)) {
            showDialogFreeze();
        }
    }

    private void showDialogFreeze() {
        // Created before the request so the callback can configure and show it once the response
        // arrives.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OkHttpNetManager.getInstance().requestFreezeReason(new StringCallback() {
            @Override
            public void onResponse(String response) {
                FreezeReslut result = JSON.parseObject(response, FreezeReslut.class);
                // On an unsuccessful result no dialog is shown and the result is handed to
                // onHttpError instead.
                if (result.isSuccess()) {
                    String startTime = result.getFreeze().getStarttime();
                    String endTime = result.getFreeze().getEndtime();
                    String reson = result.getFreeze().getReason();
                    String admin = result.getFreeze().getAdmin();
                    String userId = result.getFreeze().getUserid();

                    View mView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
                    TextView msg = ((TextView) mView.findViewById(R.id.msg));
                    msg.setText("您的天天试账号已经被冻结了");
                    TextView text = ((TextView) mView.findViewById(R.id.text));
                    // The freeze fields are joined into HTML so that each one lands on its own
                    // line through the br tags.
                    text.setText(Html.fromHtml("您的天天试账号" + admin + "由于违反天天试平台规定，已被冻结,详情请联系客服。" + "<br>冻结ID:"
                            + userId + "<br>冻结原因:" + reson + "<br>冻结开始时间：" + startTime + "<br>冻结结束时间：" + endTime));

                    text.setVisibility(View.VISIBLE);
                    // Not cancellable, and with the cancel button hidden below, the dialog can
                    // only be left through the enter button.
                    alert.setCancelable(false);
                    View.OnClickListener onClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_enter:
                                    // Checks for a specific chat app package; only if it is
                                    // installed does the button open the support URL, otherwise a
                                    // short toast is shown and the dialog stays up.
                                    boolean isInstalled = ApkFile.isAPKinstall(getApplicationContext(), "com.tencent.mobileqq");
                                    if (isInstalled) {
                                        Uri uri = Uri.parse(ApiConstant.OPENQQ_URL);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // The application exit runs before the view intent is
                                        // started, so the support link opens as the app shuts
                                        // down.
                                        mApplication.exit();
                                        startActivity(intent);
                                    } else {
                                        Util.toastShortShow(getApplicationContext(), "请先安装手机QQ");
                                    }
                                    break;
                            }
                        }
                    };
                    ((Button) mView.findViewById(R.id.btn_enter)).setOnClickListener(onClick);
                    ((Button) mView.findViewById(R.id.btn_enter)).setText("联系客服");
                    ((Button) mView.findViewById(R.id.btn_cancel)).setVisibility(View.GONE);
                    alert.setView(mView, 0, 0, 0, 0);
                    alert.show();
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Network failures go to the shared exception handler of the base activity.
                onHeepException(e);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the count info is requested again every time
        // the activity resumes.
        mApplication.getCountInfo();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Only checks the matching radio button; the actual fragment switch follows from the
     * checked-change listener.
     */
    public void switchPosition(int position) {
        switch (position) {
            case POSITION_HOME:
                binding.rbBarHome.setChecked(true);
                break;
            case POSITION_TASK:
                binding.rbBarTask.setChecked(true);
                break;
            case POSITION_APPEAL:
                binding.rbBarAppeal.setChecked(true);
                break;
            case POSITION_MESSAGE:
                binding.rbBarMessage.setChecked(true);
                break;
            case POSITION_USER:
                binding.rbBarUser.setChecked(true);
                break;
        }
    }

    /**
     * Either way the message tab is selected; the child switch below is attempted only when the
     * message fragment already exists.
     */
    public void switchMessageFragmentToSys() {
        if (messageFragment != null) {
            switchPosition(POSITION_MESSAGE);
            MessageFragmentNew mfn = (MessageFragmentNew) messageFragment;
            // Calls setChecked(0) only when a child is showing and it is not the system-message
            // child, so a repeat call does nothing extra.
            if (mfn.currentChildFragment != null &&
                    mfn.currentChildFragment != mfn.messageSysFragment) {
                mfn.setChecked(0);
            }
        }
        else {
            switchPosition(POSITION_MESSAGE);
        }
    }

    private void switchContent(int checkedId) {
        // Must be assigned before hideAllFragment, which begins its transaction on this manager.
        mFragmentManager = getSupportFragmentManager();
        hideAllFragment();
        final FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_bar_home:
                if (homeFragment == null) {
                    homeFragment = HomeFragmentNew.newInstance();
                }
                // The tag lookup prevents adding the same fragment twice when its tab is selected
                // again.
                if (mFragmentManager.findFragmentByTag("home") == null)
                    transaction.add(R.id.content, homeFragment, "home");
                // Shows the fragment only if hidden, since hideAllFragment has already committed
                // hides for every existing tab.
                if (homeFragment.isHidden())
                    transaction.show(homeFragment);
                currentFragment = homeFragment;
                break;
            case R.id.rb_bar_task:
                if (taskFragment == null) {
                    taskFragment = TaskFragmentNew.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("task") == null)
                    transaction.add(R.id.content, taskFragment, "task");
                if (taskFragment.isHidden())
                    transaction.show(taskFragment);
                currentFragment = taskFragment;
                break;
            case R.id.rb_bar_appeal:
                if (appealFragment == null) {
                    appealFragment = AppealFragmentNew.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("appeal") == null)
                    transaction.add(R.id.content, appealFragment, "appeal");
                if (appealFragment.isHidden())
                    transaction.show(appealFragment);
                currentFragment = appealFragment;
                break;
            case R.id.rb_bar_message:
                if (messageFragment == null) {
                    messageFragment = MessageFragmentNew.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("message") == null)
                    transaction.add(R.id.content, messageFragment, "message");
                if (messageFragment.isHidden())
                    transaction.show(messageFragment);
                currentFragment = messageFragment;
                break;
            case R.id.rb_bar_user:
                if (userFragment == null) {
                    userFragment = UserFragmentNew.newInstance();
                }
                if (mFragmentManager.findFragmentByTag("user") == null)
                    transaction.add(R.id.content, userFragment, "user");
                if (userFragment.isHidden())
                    transaction.show(userFragment);
                currentFragment = userFragment;
                break;
        }
        // An id outside the five tabs commits an empty transaction, leaving every tab hidden and
        // currentFragment unchanged.
        transaction.commit();
    }


    /**
     * Tabs never created are skipped, so on the first call this commits an empty transaction.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (taskFragment != null) {
            transaction.hide(taskFragment);
        }
        if (appealFragment != null) {
            transaction.hide(appealFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
        transaction.commit();
    }

    // A second back press within waitTime exits the app
    @Override public void onBackPressed() {

        long currentTime = System.currentTimeMillis();
        // Example: a first press at time t shows the hint and stores t; a second press at t+1500
        // exits, while one at t+2500 shows the hint again and restarts the window.
        if ((currentTime - touchTime) >= waitTime) {
            Util.toastShortShow(getBaseContext(), "再按一次退出天天试");
            touchTime = currentTime;
        } else {
            // Ends the whole process rather than finishing only this activity.
            System.exit(0);
        }
    }

    @Override public void onReceive(Context cxt, Intent it) {
        super.onReceive(cxt, it);
        // Badges are only recalculated for this action; all other broadcasts skip straight to the
        // forwarding below.
        if (it.getAction().equals("com.valdavan.kdz.count_received")) {
            CountResult count = mApplication.getCountResult();
            // Sums five pending counts from the server result and subtracts the two cancel counts
            // held by the application; example: 3+2+1+4+0 minus 2 and 1 gives a badge of 7.
            int task_number = count.getWaittaskcount()+count.getMsgetaskcount()+count.getWaitflowtaskcount()+count.getCancelflowordercount()+count.getCancelordercount()
                    -mApplication.getCancelFlowOrderCount()-mApplication.getCancelOrderCount();
            if (task_number > 0) {

                // Badges are capped at the text 99, so a total of 120 is shown as 99.
                if (task_number > 99) {
                    binding.tvTaskNumber.setText("99");
                }
                else {
                    binding.tvTaskNumber.setText(task_number + "");
                }
                binding.rlPointTask.setVisibility(View.VISIBLE);
            }
            else {
                // A total of zero or less hides the badge with INVISIBLE, which keeps its layout
                // space.
                binding.rlPointTask.setVisibility(View.INVISIBLE);
            }

            // The appeal badge combines the appeal and be-appeal counts with the same 99 cap.
            if (count.getAppealcount()+count.getBeappealcount() > 0) {

                if (count.getAppealcount()+count.getBeappealcount() > 99) {
                    binding.tvAppealNumber.setText("99");
                }
                else {
                    binding.tvAppealNumber.setText((count.getAppealcount()+count.getBeappealcount())+"");
                }
                binding.rlPointAppeal.setVisibility(View.VISIBLE);
            }
            else {
                binding.rlPointAppeal.setVisibility(View.INVISIBLE);
            }

            if (count.getUnreadnum()+count.getUnreadsysnum() > 0) {

                if (count.getUnreadnum()+count.getUnreadsysnum() > 99) {
                    binding.tvMessageNumber.setText("99");
                }
                else {
                    binding.tvMessageNumber.setText((count.getUnreadnum()+count.getUnreadsysnum())+ "");
                }
                binding.rlPointMsg.setVisibility(View.VISIBLE);
            }
            else {
                binding.rlPointMsg.setVisibility(View.INVISIBLE);
            }

            // The user tab only gets a dot, with no number, shown while the wait-attach count is
            // positive.
            if (count.getWaitattachcount() > 0) {
                binding.rlPointUser.setVisibility(View.VISIBLE);
            }
            else {
                binding.rlPointUser.setVisibility(View.INVISIBLE);
            }
        }
        // Every broadcast is forwarded to the home, task, appeal and message fragments that exist;
        // the user fragment is not notified.
        if (homeFragment != null) {
            homeFragment.onReceive(cxt, it);
        }
        if (taskFragment != null) {
            taskFragment.onReceive(cxt, it);
        }
        if (appealFragment != null) {
            appealFragment.onReceive(cxt, it);
        }
        if (messageFragment != null) {
            messageFragment.onReceive(cxt, it);
        }
    }

}
