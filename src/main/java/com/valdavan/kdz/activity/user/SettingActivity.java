/*
 * Shows the account settings screen: three notification switches stored as the strings "true" or
 * "false" in account data, an image cache size label with a clear action, a password change entry
 * and sign-out. onCreate binds the layout, fills the cache label and registers listeners before
 * loading the switch states, so listener callbacks are already live while those states are set.
 * Turning a switch on saves at once. Turning voice or vibrate off goes through a confirmation
 * dialog that either saves "false" or flips the switch back on. Bubble changes are saved directly
 * and announced with a broadcast.
 */
package com.valdavan.kdz.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.activity.ResetLoginpwdActivity;
import com.valdavan.kdz.activity.login.PreloginActivity;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.databinding.ActivitySettingBinding;
import com.valdavan.kdz.utils.Util;

import java.io.File;

public class SettingActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	ActivitySettingBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

		binding.layoutHeader.tvTitle.setText("设置");
		binding.tvCache.setText(getCacheSize());
		// Listeners are registered before initView runs, so any setChecked there that changes a
		// switch's state runs onCheckedChanged, including the voice or vibrate confirmation
		// dialog.
		initButtonListener();
		initView();
	}

	private void initView() {
		// The flag is missing only on the first visit. It is written here so later visits take the
		// else branch. The guide layout ends up hidden in both branches.
		if(!mApplication.hasAccountData("event_setting_first_into")){
			mApplication.setAccountData("event_setting_first_into", "false");
			binding.rlGuide.setVisibility(View.GONE);
			binding. rlGuide.setOnClickListener(this);
			binding.ivClose.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
													   binding.rlGuide.setVisibility(View.GONE);
                                                   }
                                               }

			);
		}else {
			binding.rlGuide.setVisibility(View.GONE);
		}
		// Only the exact stored string "false" unchecks a switch. A missing value or any other
		// value leaves it checked, so all three reminders default to on.
		if ("false".equals(mApplication
				.getAccountData("setting_push_vibrate"))) {
			binding.switchVibrate.setChecked(false);
		} else {
			binding.switchVibrate.setChecked(true);
		}

		if ("false".equals(mApplication
				.getAccountData("setting_push_voice"))) {
			binding.switchVoice.setChecked(false);
		} else {
			binding.switchVoice.setChecked(true);
		}
		if ("false".equals(mApplication
				.getAccountData("setting_push_bubble"))) {
			binding.switchBubble.setChecked(false);
		} else {
			binding.switchBubble.setChecked(true);
		}
		// The note depends on whether the system lets this app post notifications. It shows a
		// plain hint when they are enabled, or an HTML warning with the notification and overlay
		// permissions in red when they are not.
		boolean on = NotificationManagerCompat.from(this).areNotificationsEnabled();
		if(on) {
			binding.tvNote.setText("建议打开声音与振动提醒便于接收到任务信息。");
		}else {
			Spanned span = Html.fromHtml("注意：检测到您可能未开启推送,请到手机系统设置里将天天试的<font color=red>通知权限和悬浮窗权限</font>打开，否则将不能收到任务推送提醒！");
			binding.tvNote.setText(span);
		}
	}

	@Override
	public void initButtonListener() {
		super.initButtonListener();
		binding.layoutHeader.btnBack.setOnClickListener(this);
		binding. rlChangepwd.setOnClickListener(this);
		binding. rlClearcache.setOnClickListener(this);
		binding. switchVoice.setOnCheckedChangeListener(this);
		binding. switchVibrate.setOnCheckedChangeListener(this);
		binding. switchBubble.setOnCheckedChangeListener(this);
		binding. rlExit.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.switch_voice) {
			if (isChecked) {
				mApplication.setAccountData("setting_push_voice",
						"true");
			} else {
				// The switch already shows off while the dialog is open. Nothing is saved until
				// the user picks a button.
				showCloseVoiceDialog();
			}
		} else if (buttonView.getId() == R.id.switch_vibrate) {
			if (isChecked) {
				mApplication.setAccountData(
						"setting_push_vibrate", "true");
			} else {
				showCloseVibrateDialog();
			}
		} else if (buttonView.getId() == R.id.switch_bubble) {
			if (isChecked) {
				mApplication.setAccountData("setting_push_bubble",
						"true");
			} else {
				mApplication.setAccountData("setting_push_bubble",
						"false");
			}
			// Sent on every bubble change, on or off, after the new value is saved, so receivers
			// can read the updated setting.
			Intent in = new Intent("event_bubble_changed");
			sendBroadcast(in);
		}
	}

	private void showCloseVibrateDialog() {
		// The dialog cannot be closed with back or by touching outside, so one of its two buttons
		// always decides the outcome.
		MaterialDialog materialDialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
				.cancelable(false).title("提示")
				.buttonsGravity(GravityEnum.CENTER)
				.content("关闭振动提醒可能会导致超时未提交任务而影响完成率哦，确定要关闭吗？")
				.positiveText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog,
										@NonNull DialogAction which) {
						// Re-checking fires onCheckedChanged with isChecked true, which stores
						// "true", so cancelling needs no explicit save here.
						binding.switchVibrate.setChecked(true);
						dialog.dismiss();
					}
				})
				.neutralText("确认关闭")
				.onNeutral(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog,
										@NonNull DialogAction which) {
						// The switch is already off, so this setChecked triggers no callback. The
						// explicit save below is what persists the choice.
						binding.switchVibrate.setChecked(false);
						mApplication.setAccountData(
								"setting_push_vibrate", "false");
						dialog.dismiss();
					}
				}).build();
		materialDialog.show();
	}

	/**
	 * Same flow as the vibrate dialog, applied to the voice switch and the "setting_push_voice"
	 * key.
	 */
	private void showCloseVoiceDialog() {
		MaterialDialog materialDialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
			.cancelable(false).title("提示")
			.buttonsGravity(GravityEnum.CENTER)
			.content("关闭声音提醒可能会导致超时未提交任务而影响完成率哦，确定要关闭吗？")
			.positiveText("取消")
			.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
						@NonNull DialogAction which) {
					binding.switchVoice.setChecked(true);
                    dialog.dismiss();
                }
            })
			.neutralText("确认关闭")
			.onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
						@NonNull DialogAction which) {
					binding.switchVoice.setChecked(false);
					mApplication.setAccountData(
                            "setting_push_voice", "false");
                    dialog.dismiss();
                }
            }).build();
		materialDialog.show();
	}

	@Override
	public void onClick(View v) {
		// BaseActivity handles the click first. Ids not matched below have no further effect here.
		super.onClick(v);
		if (v.getId() == R.id.rl_changepwd) {
			goChangeActivity();
		} else if (v.getId() == R.id.rl_clearcache) {
			clearCache();
		} else if (v.getId() == R.id.rl_exit) {
			signOut();
		} else if (v.getId() == R.id.switch_vibrate) {
			if (!binding.switchVibrate.isChecked()) {
				binding.switchVibrate.setChecked(true);
				mApplication.setAccountData(
						"setting_push_vibrate", "true");
			} else {
				showCloseVibrateDialog();
			}
		} else if (v.getId() == R.id.switch_voice) {
			if (!binding.switchVoice.isChecked()) {
				binding.switchVoice.setChecked(true);
				mApplication.setAccountData(
						"setting_push_voice", "true");
			} else {
				showCloseVoiceDialog();
			}
		}
	}

	private void goChangeActivity() {
		Intent intent = new Intent(this.getApplicationContext(),
				ResetLoginpwdActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 退出
	 */
	private void signOut() {
		// Push delivery is stopped before account data is cleared, and the name survives the
		// clear. The "fromsetting" extra makes PreloginActivity open the login page.
		mApplication.exit();
		PushManager.getInstance().stopService(getApplicationContext());
		mApplication.clearAccountDataWithoutName();
		Intent intent = new Intent(this.getApplicationContext(),
				PreloginActivity.class);
		intent.putExtra("fromsetting", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Sums the image cache folder size in bytes and converts it to megabytes by dividing by 1024
	 * twice. For example, 3145728 bytes gives 3.0, which Util.doubleTrans formats inside "(…M)". A
	 * missing folder, or any exception thrown while sizing, yields "(0M)".
	 */
	protected String getCacheSize() {
		File folder = new File(AppConstant.IMAGECACHE_PATH);
		double folderSize = 0;
		try {
			if (folder.exists()) {
				folderSize = Util.getFileSize(folder);
				return "(" + Util.doubleTrans(folderSize / 1024 / 1024) + "M)";
			}
		} catch (Exception e) {
		}
		return "(0M)";
	}

	protected void clearCache() {
		File folder = new File(AppConstant.IMAGECACHE_PATH);
		// When the folder does not exist nothing happens, not even the toast. After deletion the
		// label is recomputed from disk rather than set to zero.
		if (folder.exists()) {
			Util.deleteFolderFile(folder, false);
			binding.tvCache.setText(getCacheSize());
			Util.toastShortShow(getApplicationContext(), "缓存清除成功");
		}
	}
}
