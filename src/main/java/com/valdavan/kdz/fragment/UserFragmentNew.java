/*
 * Shows the signed-in user's account page and handles changing the avatar. On each real resume it
 * fetches an upload token and the user profile, binding the profile into an AccountViewModel and
 * loading the avatar image. Tapping the avatar starts a chain of activity results: the gallery
 * picker (request 1) or the camera (request 2) hands an image file to ClipHeaderActivity (request
 * 3), and the cropped file is then uploaded to Qiniu, its URL sent to the server and the profile
 * fetched again. The other rows open settings, help, binding, promotion, level and rule pages, or
 * ask the server for a newer version. The request codes 1, 2 and 3 and the photoFile field are
 * shared between the methods that start activities and onActivityResult, so they must stay in
 * step.
 */
package com.valdavan.kdz.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.user.ChangeUserNameStep1Activity;
import com.valdavan.kdz.activity.user.PromoteActivity;
import com.valdavan.kdz.activity.user.SettingActivity;
import com.valdavan.kdz.activity.user.VersionInfoActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.data.CheckVersionResult;
import com.valdavan.kdz.data.CountResult;
import com.valdavan.kdz.data.LoginResult;
import com.valdavan.kdz.data.UptokenResult;
import com.valdavan.kdz.data.UserData;
import com.valdavan.kdz.databinding.FragmentUserNewBinding;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.viewmodel.AccountViewModel;
import com.valdavan.kdz.widgets.clip.ClipHeaderActivity;
import com.valdavan.kdz.widgets.clip.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;

import org.json.JSONObject;

public class UserFragmentNew extends BaseSupportFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the network callbacks and onReceive write through it to the avatar and
     * badge views.
     */
    FragmentUserNewBinding binding;
    AccountViewModel accountViewModel;
    private ProgressDialog progress;
    /**
     * Camera output target, written by takePhoto and read back in case 2 of onActivityResult; if
     * it is null when the camera returns, case 2 rebuilds the same fixed path.
     */
    File photoFile = null;

    public UserFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment UserFragmentNew.
     */
    public static UserFragmentNew newInstance() {
        UserFragmentNew fragment = new UserFragmentNew();
        return fragment;
    }

    /**
     * Passed to the picker as its preselected list; nothing in this class adds to it, so the
     * picker opens with nothing selected.
     */
    public ArrayList<String> defaultDataArray = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_new, container, false);
        // A new view model is made for every created view, so the page shows no profile data until
        // getUserInfo succeeds again.
        accountViewModel = new AccountViewModel();
        binding.setViewModel(accountViewModel);
        initButtonListener();
        return binding.getRoot();
    }


    @Override
    public void onPageRealResume() {
        super.onPageRealResume();
        // The token is stored in application account data under key_uptoken_image, where uploadImg
        // reads it later; the avatar is made clickable only after the token arrives.
        getUptoken();
        getUserInfo();
    }

    public void getUserInfo() {

        OkHttpNetManager.getInstance().requestUserInfo(new StringCallback() {
            @Override
            public void onResponse(String s) {
                // The response can arrive after the fragment has left its activity, so the UI work
                // and the cast to MainActivityNew only run while an activity is attached.
                if (getActivity() != null) {
                    LoginResult result = null;
                    // A body that fastjson cannot parse shows a retry toast and stops before
                    // result is used.
                    try {
                        result = JSON.parseObject(s, LoginResult.class);
                    } catch (JSONException e) {
                        Util.toastShortShow(getActivity(), "请重试");
                        return;
                    }
                    // On success the user is copied into the view model and the level is stored as
                    // a string under key_level; otherwise the failed result goes to the host
                    // activity's error handler.
                    if (result.isSuccess()) {
                        UserData userData = result.getUser();
                        if (getActivity() != null) {
                            accountViewModel.setUserData(userData);
                            XwcApplicationLike.getInstance().setAccountData("key_level", String.valueOf(userData.getUlevel()));
                        }
                        // A null avatar, or one equal to defaultAvatar, falls back to
                        // defaultAvatarURL; any other value is loaded directly with round display
                        // options.
                        if (userData.getAvatar() != null && getActivity() != null &&
                                !userData.getAvatar().equals(OkHttpNetManager.getInstance().defaultAvatar)) {
                            ImageLoader.getInstance().displayImage(userData.getAvatar(), binding.ivAvatar, ImageLoadOptions.DISPLAY_ROUND_OPTIONS);
                        } else {
                            ImageLoader.getInstance().displayImage(OkHttpNetManager.getInstance().defaultAvatarURL, binding.ivAvatar, ImageLoadOptions.DISPLAY_ROUND_OPTIONS);
                        }

                    } else {
                        // Assumes the host activity is a MainActivityNew; any other host would
                        // fail this cast.
                        if (getActivity() != null) {
                            ((MainActivityNew) getActivity()).onHttpError(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (getActivity() != null) {
                    ((MainActivityNew) getActivity()).onHeepException(e);
                }
            }
        });

    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        // Every view registered here must also have a branch in onClick, which dispatches by view
        // id.
        binding.ivAvatar.setOnClickListener(this);
        binding.rlBinding.setOnClickListener(this);
        binding.rlNewteach.setOnClickListener(this);
        binding.rlHelp.setOnClickListener(this);
        binding.rlVersion.setOnClickListener(this);
        binding.rlPromote.setOnClickListener(this);
        binding.rlUsername.setOnClickListener(this);
        binding.rlUserlevel.setOnClickListener(this);
        binding.rlSetting.setOnClickListener(this);
        binding.rlDonerate.setOnClickListener(this);

    }

    /**
     * Builds a two-button dialog: the negative button opens the gallery picker and the positive
     * button opens the camera.
     */
    private void ShowPickDialog() {

        final AlertDialog dlgShowBack = new AlertDialog.Builder(getContext())
                .create();

        dlgShowBack.setTitle("设置头像...");

        dlgShowBack.setButton(AlertDialog.BUTTON_NEGATIVE, "相册", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                // The picker is set to single mode with one image and no camera tile, so its
                // result list holds at most one path.
                Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
                // max select image amount
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                // select mode
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                // default select images (support array list)
                intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, defaultDataArray);

                // Request code 1 is handled by case 1 of onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        dlgShowBack.setButton(AlertDialog.BUTTON_POSITIVE, "拍照", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                takePhoto();
            }
        });

        dlgShowBack.show();

        // AlertDialog creates its buttons only when shown, so the button colours can only be set
        // after show().
        Button btnPositive = dlgShowBack.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dlgShowBack.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.green_light));
        btnPositive.setTextColor(getResources().getColor(R.color.green_light));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cases 1 and 2 both lead to the crop screen through request 3, and case 3 uploads the
        // cropped file.
        switch (requestCode) {
            case 1:
                // The picker returns no data when the user backs out
                if (data == null) {
                    break;
                }
                // The picker returns paths as a string list under EXTRA_RESULT; only the first
                // entry is used.
                List<String> pathLists = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (pathLists == null || pathLists.isEmpty()) {
                    break;
                }
                String path = pathLists.get(0);
                // A blank path is skipped and no crop screen is opened.
                if (MiscUtils.isNotEmpty(path)) {
                    Intent intent = new Intent(getActivity(), ClipHeaderActivity.class);
                    intent.setData(Uri.fromFile(new File(path)));
                    intent.putExtra("side_length", 200);
                    startActivityForResult(intent, 3);
                }
                break;
            case 2:
                // The camera writes to the file given in EXTRA_OUTPUT and may return no intent
                // data, so success is judged by resultCode instead of data.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                if (photoFile == null) {
                    photoFile = new File(Environment.getExternalStorageDirectory(), "koudaizhuang_idcardimg.jpg");
                }
                new File(Environment.getExternalStorageDirectory() + "/xiaowangcai_avatar.jpg");
                Intent intent = new Intent(getActivity(), ClipHeaderActivity.class);
                // The crop screen gets a file URI built directly from photoFile, while the camera
                // itself was given a FileProvider URI for the same file.
                intent.setData(Uri.fromFile(photoFile));
                intent.putExtra("side_length", 200);
                startActivityForResult(intent, 3);
                break;
            case 3:
                // The crop result carries the cropped file's URI in its data, and the path of that
                // URI is used as a local file path for the upload.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        UIUtils.showToast("选取失败");
                    } else {
                        // The progress dialog is kept in a field so the upload callbacks in
                        // uploadImg can dismiss it.
                        progress = new ProgressDialog(getActivity());
                        progress.setTitle("上传头像中");
                        progress.show();
                        String turePath = data.getData().getPath();
                        uploadImg(turePath);

                    }

                }
                break;
            default:
                break;
        }
        // Called after the switch so the base class also sees every result, including the codes
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Reads a bitmap from the "data" extra and writes it to koudaizhuang/avatar_crop.jpg under
     * external storage through Util.bitmapToFile, with a toast when the bitmap is missing or the
     * write fails.
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                Util.toastLongShow(getActivity(), "无法获取图片，请重试");
            }
            boolean isToFile = Util.bitmapToFile(photo, Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "" + "/koudaizhuang/avatar_crop.jpg", 100);
            if (!isToFile) {
                Util.toastLongShow(getActivity(), "无法保存图片，请重试");
            }
        }
    }

    /**
     * Asks the server for an upload token; a parse failure shows a retry toast, and a failed
     * result or network error goes to the base class handlers.
     */
    private void getUptoken() {
        OkHttpNetManager.getInstance().requestUptoken(new StringCallback() {
            @Override
            public void onResponse(String s) {

                UptokenResult result = null;

                try {
                    result = JSON.parseObject(s, UptokenResult.class);
                } catch (Exception e) {
                    Util.toastShortShow(getActivity(), "请重试~");
                    return;
                }

                if (result.isSuccess()) {
                    XwcApplicationLike.getInstance().setAccountData("key_uptoken_image", result.getUptoken());
                    // The view is touched only while the fragment is still added to an activity.
                    if (getActivity() != null && isAdded()) {
                        binding.ivAvatar.setClickable(true);
                    }
                } else {
                    onHttpError(result);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
        });

    }

    /**
     * Uploads the file at path under a key built from the stored user id and the current time; for
     * user id 42 at 1234 ms the key is "42-1234.jpg". After Qiniu accepts the file, the public URL
     * QINIU_URL plus the key is stored under key_avatar and sent to the server, and a successful
     * reply reloads the profile so the new avatar is shown.
     */
    public void uploadImg(String path) {
        final String temppath = path;
        String xwcId = XwcApplicationLike.getInstance().getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s", xwcId, timeStamp) + ".jpg";
        // The token comes from the last successful getUptoken call.
        String uptoken = XwcApplicationLike.getInstance().getAccountData("key_uptoken_image");
        UploadManager uploadManager = new UploadManager();
        File file = new File(temppath);
        if (file.exists()) {
            // The final null argument passes no upload options to the Qiniu put call.
            uploadManager.put(file, root, uptoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        XwcApplicationLike.getInstance().setAccountData("key_avatar", ApiConstant.QINIU_URL + root);
                        OkHttpNetManager.getInstance().requestUploadAvatar(ApiConstant.QINIU_URL + root, new StringCallback() {
                            @Override
                            public void onResponse(String s) {
                                // Each upload outcome dismisses the dialog that case 3 of
                                // onActivityResult opened.
                                progress.dismiss();
                                BaseResult result = JSON.parseObject(s, BaseResult.class);

                                if (result.isSuccess()) {
                                    if (getActivity() != null) {
                                        Util.toastShortShow(getActivity().getApplicationContext(), "头像设置成功");
                                    }
                                    // Fetching the profile again updates both the view model and
                                    // the avatar image from the server's copy.
                                    getUserInfo();
                                } else {
                                    onHttpError(result);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                progress.dismiss();
                                onHeepException(e);
                            }
                        });
                    } else {
                        progress.dismiss();
                        if (getActivity() != null) {
                            // The failure toast includes the Qiniu status code and the response
                            // info text.
                            Util.toastShortShow(getActivity().getApplicationContext(), "头像设置失败" + "  statuscode: " + info.statusCode + " " + info);
                        }
                    }

                }
            }, null);
        } else {
            Util.toastShortShow(getActivity(), "请检查图片是否存在");
        }

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_avatar) {
            ShowPickDialog();
        } else if (v.getId() == R.id.rl_username) {
            goChangeUserNameActivity();
        } else if (v.getId() == R.id.rl_userlevel) {
            goLevelDetailActivity();
        } else if (v.getId() == R.id.rl_binding) {
            // context is inherited from the base fragment and used here as the intent's source.
            Intent intent = new Intent(context, BindUserActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_newteach) {
            goNewTeachActivity();
        } else if (v.getId() == R.id.rl_help) {
            goHelpActivity();
        } else if (v.getId() == R.id.rl_version) {
            checkVersion();
        } else if (v.getId() == R.id.rl_promote) {
            goPromoteActivity();
        } else if (v.getId() == R.id.rl_setting) {
            goSettingActivity();
        } else if (v.getId() == R.id.rl_donerate) {
            goRateRuleActivity();
        }
    }

    private void goRateRuleActivity() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", ApiConstant.RULE_DISPATCH_TASK);
        intent.putExtra("title", "规则说明");
        startActivity(intent);
    }

    private void goSettingActivity() {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void goHelpActivity() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "帮助");
        // The help page gets the user id as a query parameter, for example HELP_URL?userid=42.
        intent.putExtra("url", String.format("%s?userid=%s", ApiConstant.HELP_URL, XwcApplicationLike.getInstance().getAccountData("key_userid")));
        startActivity(intent);
    }

    /**
     * Asks the server for its latest version and compares it with the installed versionCode to
     * choose between the update dialog and the version detail page.
     */
    private void checkVersion() {
        OkHttpNetManager.getInstance().requestVersion(new StringCallback() {
            @Override
            public void onResponse(String s) {
                Log.e("response", s);
                CheckVersionResult result = JSON.parseObject(s, CheckVersionResult.class);
                if (result.isSuccess()) {
                    if (getActivity() == null) {
                        return;
                    }
                    int versionCode = 0;
                    try {
                        PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo("com.valdavan.kdz",
                                PackageManager.GET_CONFIGURATIONS);
                        // If the package lookup fails, versionCode stays 0, so any server code
                        // above 0 counts as newer.
                        versionCode = pinfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Type 2 never prompts for an update; for other types a higher server code
                    // opens the update dialog, and in every other case the version detail page
                    // opens.
                    if (result.getType() != 2 && result.getCode() > versionCode) {
                        checkUpdate(context, result);
                    } else {
                        goVersionDetailActivity(result);
                    }
                } else {
                    UserFragmentNew.this.onHttpError(result);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                UserFragmentNew.this.onHeepException(e);
            }
        });
    }

    private void goVersionDetailActivity(CheckVersionResult result) {
        Intent intent = new Intent(getActivity().getApplicationContext(), VersionInfoActivity.class);
        intent.putExtra("name", result.getName());
        intent.putExtra("message", result.getMessage());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void goPromoteActivity() {
        Intent intent = new Intent(getActivity().getApplicationContext(), PromoteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void goNewTeachActivity() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "新手教学");
        intent.putExtra("url", ApiConstant.NEWHANDTEACH_URL);
        startActivity(intent);
    }

    private void goLevelDetailActivity() {
        String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.USER_LEVEL_URL, OkHttpNetManager.getInstance().getLoginParams());
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "用户等级");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void goChangeUserNameActivity() {
        // The view model holds no user until getUserInfo has succeeded, so a tap before then opens
        // nothing.
        UserData userData = binding.getViewModel().getUserData();
        if (userData != null) {
            Log.e("userData", com.alibaba.fastjson.JSONObject.toJSONString(userData));
            Intent intent = new Intent(context, ChangeUserNameStep1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("username", userData.getUsername());
            intent.putExtra("userid", userData.getUserid());
            startActivity(intent);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; its update button passes the download URL and
     * version code to XwcApplicationLike.updateApp.
     */
    private void checkUpdate(Context context, final CheckVersionResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The server message holds literal backslash-n pairs, which are replaced with real line
        // breaks before display.
        builder.setTitle("有新版本可以更新")
                .setMessage("版本:" + result.getName() + " \n更新内容:\n" + result.getMessage().replace("\\n", "\n"))
                .setCancelable(false)
                .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        XwcApplicationLike.getInstance().updateApp(result.getUrl(), result.getCode());
                    }
                });

        // Only type 0 adds a dismiss button; for other types the update button is the only way out
        // of the dialog.
        if (result.getType() == 0) {
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
        }

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.valdavan.kdz.count_received")) {
            CountResult count = XwcApplicationLike.getInstance().getCountResult();
            if (count.getWaitattachcount() > 0) {
                binding.ivPointBind.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's layout space, so the row does not
                // shift when it toggles.
                binding.ivPointBind.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Starts the camera only if some activity can handle the capture intent; otherwise the tap
     * does nothing.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(XwcApplicationLike.getInstance().getPackageManager()) != null) {

            // Create the File where the photo should go
            try {
                // The same file in the external storage root is used every time, so each capture
                // overwrites the last one.
                photoFile = new File(Environment.getExternalStorageDirectory(), "koudaizhuang_idcardimg.jpg");
            } catch (Exception ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.valdavan.kdz.fileProvider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 2 is handled by case 2 of onActivityResult, which reads the photo
                // back from photoFile.
                startActivityForResult(takePictureIntent, 2);
            }
        }
    }

}
