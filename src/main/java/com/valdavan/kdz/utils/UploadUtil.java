/*
 * Builds image grids in a GridLayout, uploads images to Qiniu storage and shows each result on an
 * UpLoadImageView. For one image, uploadImgByUploadImageView uploads straight from the caller and
 * updates the view in its completion callback. For several images, each UploadPicThread calls
 * uploadImgAndSend. That method compresses the file, uploads it and posts a Message to a
 * MyUpTaoHandler. The Message carries the view id and, on success, the ImageData as JSON; the
 * handler then finds the view in its activity and shows either the uploaded image or the failure
 * drawable. Both paths name the remote file from the stored user id, the task id and the current
 * time.
 */
package com.valdavan.kdz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.BaseActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.ImageData;
import com.valdavan.kdz.image.ImageLoadOptions;
import com.valdavan.kdz.widgets.UpLoadImageView;
import com.galleno.imagechooser.ui.ImageChooserActivity;
import com.galleno.imagechooser.utils.ConfigUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

//图片上传帮助类
public class UploadUtil {

    /**
     * Values of Message.what sent by uploadImgAndSend and tested by MyUpTaoHandler; a message with
     * any other value leaves the view unchanged.
     */
    public static final int UPLOAD_FAILED = 0;
    public static final int UPLOAD_SUCESS = 1;


    //给表格布局中添加子view，图片类型为imageview，右对齐
    public static void createGridLayoutItemWithRightGravity(Context context, GridLayout gl, int width, int[] imgidarray) {

        // The grid needs a positive column count, because every index is divided by it to find its
        // row and column.
        final int column = gl.getColumnCount();
        final int count = imgidarray.length;
        //最后一行imageview个数，
        int modnum = count % column;

        // modnum is the number of images in the last, partial row; 0 means every row is full.
        for (int i = 0; i < count; i++)
        {
            final View view = LayoutInflater.from(context).inflate(R.layout.view_imageview_taskdetail, null);
            final ImageView iv = (ImageView) view.findViewById(R.id.iv);
            // The context must implement View.OnClickListener and View.OnLongClickListener, or
            // these casts throw ClassCastException; each image reports clicks under the id taken
            // from imgidarray.
            iv.setOnClickListener((View.OnClickListener) context);
            iv.setOnLongClickListener((View.OnLongClickListener) context);
            iv.setId(imgidarray[i]);

            GridLayout.Spec rowSpec = GridLayout.spec(i / column);
            GridLayout.Spec columnSpec = null;
            // Only the final modnum items are shifted. With 3 columns and 5 images, modnum is 2:
            // i=3 has numremain 2 and goes to column 1, and i=4 has numremain 1 and goes to column
            // 2, leaving column 0 of row 1 empty.
            if (modnum > 0)   //右对齐参数计算
            {
                final int numremain = count - i;
                if (numremain <= modnum)   //位于最后一行，按照余数排序右对齐
                {
                    columnSpec = GridLayout.spec(column - numremain);
                } else  //不在最后一行，按照正常顺序排列
                {
                    columnSpec = GridLayout.spec(i % column);
                }
            } else
            {
                columnSpec = GridLayout.spec(i % column);
            }

            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);  //定义子View布局参数

            // Each cell gets the given fixed width, and the view stretches to fill it.
            params.width = width;
            params.setGravity(Gravity.FILL);  //填充单元格
            gl.addView(view, params);


        }

    }


    //给表格布局中添加子view,图片类型为UpLoadImageView，用于图片上传
    public static void createGridLayoutItemByUploadImageView(final Context context, GridLayout gl, int width,
                                                             int[] imgidarray, String[] titles) {
        // Unlike the method above, cells go in plain row-major order with no alignment of the last
        // row; titles needs at least as many entries as imgidarray.
        final int column = gl.getColumnCount();
        final int count = imgidarray.length;



        for (int i = 0; i < count; i++)
        {

            final View view = LayoutInflater.from(context).inflate(R.layout.view_uploadimageview_tasktao, null);
            final UpLoadImageView iv = (UpLoadImageView) view.findViewById(R.id.iv);
            iv.setOnClickListener((View.OnClickListener) context);
            iv.setOnLongClickListener((View.OnLongClickListener) context);
            final TextView tv = (TextView) view.findViewById(R.id.tv);
            iv.setId(imgidarray[i]);
            tv.setText(titles[i]);   //设置标题

            GridLayout.Spec rowSpec = GridLayout.spec(i / column);
            GridLayout.Spec columnSpec = GridLayout.spec(i % column);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);  //定义子View布局参数

            params.width = width;
            params.setGravity(Gravity.FILL);  //填充单元格
            gl.addView(view, params);


        }

    }


    //将GridLayout中的UploadImageView的id及位置，放入map中,
    //imgidarray,GridLayout子view的顺序id
    public static void putViewPositionToMap(HashMap imgviewPosition, int[] imgidarray) {
        for (int i = 0; i < imgidarray.length; i++)
        {
            // Each id maps to the map's size at the moment of insertion, so positions continue
            // after any existing entries: an empty map with ids {7, 9} gives 7→0 and 9→1. A
            // repeated id is overwritten with the current size, which can then equal the next id's
            // position.
            imgviewPosition.put(imgidarray[i], imgviewPosition.size());
        }

    }


    //调用系统相册中的一张图片
    public static void pickOnePhoto(Activity activity, int requestCode) {
        // Any app that picks from external image media can answer, and the result returns to
        // activity.onActivityResult with requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent destIntent = Intent.createChooser(intent, "选择图片");
        activity.startActivityForResult(destIntent, requestCode);

    }

    //图片上传至七牛，设置显示上传成功和失败的图片，并保存上传结果
    public static void uploadImgByUploadImageView(final Activity context, final int imgviewid, final String taskID, final String path, final ArrayList<ImageData> selImgs, long uploadtimestams) {
        // data records the local path and the time passed in; the remote URL is added only after a
        // successful upload.
        final ImageData data = new ImageData();
        data.setPath(path);
        data.setCreateTime(uploadtimestams);   //保存图片加入列表的时间，在第一次上传图片时作为图片的唯一标识

        final String userid = XwcApplicationLike.getInstance().getAccountData("key_userid");

        final String mTaskID = String.valueOf(taskID);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        // The remote key is user id, task id and current milliseconds joined by hyphens plus
        // ".jpg", e.g. "5-12-1000.jpg", so uploads made at different milliseconds get different
        // keys.
        String picname = String.format("%s-%s-%s", userid, mTaskID, timestamp);
        final String name = picname + ".jpg";
        String uptoken = XwcApplicationLike.getInstance().getAccountData("key_uptoken_image");
        final UpLoadImageView iv = (UpLoadImageView) context.findViewById(imgviewid);
        // The view shows the in-progress drawable until the completion callback replaces it.
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);  //上传中图片


        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, name, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the view receives the ImageData holding both paths and
                        // reloads the image from the public URL built from the key. On failure it
                        // shows the failure drawable, and only a 400 status adds the toast about
                        // the network access point.
                        if (info.isOK())  //图片上传成功，显示成功图片
                        {
                            String reurl = ApiConstant.QINIU_URL + name;
                            data.setHttpPath(reurl);    //保存图片上传后的网络地址
                            iv.setImageData(data);
                            ImageLoader.getInstance().displayImage(reurl, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                        } else   //上传失败
                        {
                            iv.setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
                            if (info.statusCode == 400)   //用户网络环境错误（手机卡）
                            {
                                Util.toastShortShow(context, "如一直无法上传，请尝试切换手机数据网络接入点");
                            }
                        }
                    }
                }, null);

    }


    //从相册中选取图片，多图选取时拉取界面
    public static void pickPhoto(Activity context, int gridlayoutid, int picnum)
    {
        //清空图片选取器中之前选中的数据
        ConfigUtil.getInstance(context.getApplicationContext()).remove(
                ConfigUtil.C_SELECTED_IMAGES);

        // Earlier picks are cleared first, so the chooser opens empty. The chooser gets the
        // maximum count as "picnum" and the grid id as "viewid", and this call returns no result.
        Intent intent = new Intent(context.getApplicationContext(), ImageChooserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("picnum", picnum);
        intent.putExtra("viewid", gridlayoutid);  //图片上传控件所在的布局id,用于显示图片按钮
        context.startActivity(intent);
    }




    //多图选取时，压缩并执行上传，并发送信息实现上传界面更新
    public static void uploadImgAndSend(final Handler mmHandler, final ArrayList<ImageData> selImgs, final int[] gridviewids, final String taskID, final int position)
    {

        // Compression runs synchronously in the caller's thread, and here the caller is
        // UploadPicThread. position indexes both selImgs and gridviewids, so the two must line up.
        final String mpath = selImgs.get(position).getPath();  //原图片本地地址
        //采用与id相关的命名，防止多次压缩或者多图压缩命名错乱，压缩后图片路径
        String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/%d.jpg", gridviewids[position]);
        // The original is resized by Util.resizeBitmapByOptions with 640 by 640 bounds and written
        // to temppath with 65. Because temppath is named after the view id, a second upload for
        // the same view overwrites the earlier compressed file.
        Bitmap compressbm = Util.resizeBitmapByOptions(mpath, 640, 640);
        Util.bitmapToFile(compressbm, temppath, 65);      //图片压缩并保存

        final String userid = XwcApplicationLike.getInstance().getAccountData("key_userid");
        final String mTaskID = String.valueOf(taskID);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String picname = String.format("%s-%s-%s", userid, mTaskID, timestamp);
        final String name = picname + ".jpg";

        String uptoken = XwcApplicationLike.getInstance().getAccountData("key_uptoken_image");



        UploadManager uploadManager = new UploadManager();
        // The compressed copy at temppath is uploaded, not the original at mpath.
        uploadManager.put(temppath, name, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK())  //图片上传成功
                        {
                            // The URL is built from the key that the callback returns, not from
                            // the local name variable.
                            String httpUrl = ApiConstant.QINIU_URL + key;
                            //上传成功，消息
                            final Message message = new Message();
                            message.what = UPLOAD_SUCESS;
                            final ImageData imdata = new ImageData();   //只有图片的httpurl和本地url
                            imdata.setHttpPath(httpUrl);
                            imdata.setPath(mpath);
                            //setCreatetime,本地编辑时图片的时间戳，就是上次编辑的最后时间
                            File file = new File(mpath);
                            // createTime here is the original file's last-modified time, not the
                            // pick time that uploadImgByUploadImageView stores.
                            imdata.setCreateTime(file.lastModified());
                            Bundle bundle = new Bundle();   //传递UploadImageView所在gridlayout的位置
                            // The ImageData travels as a JSON string under "imagedata" and is
                            // parsed back in MyUpTaoHandler; both branches put the view id under
                            // "imgviewid".
                            String data = JSON.toJSONString(imdata);
                            bundle.putString("imagedata", data);
                            bundle.putInt("imgviewid", gridviewids[position]);
                            message.setData(bundle);
                            mmHandler.sendMessage(message);

                        } else   //上传失败。
                        {
                            // A failure message carries only the view id, which is enough for the
                            // handler to show the failure drawable.
                            final Message message = new Message();
                            message.what = UPLOAD_FAILED;
                            Bundle bundle = new Bundle();   //传递UploadImageView所在gridlayout的位置
                            bundle.putInt("imgviewid", gridviewids[position]);
                            message.setData(bundle);
                            mmHandler.sendMessage(message);

                        }
                    }
                }, null);
    }


    //gridview中开启线程上传图片
    public static class UploadPicThread extends Thread
    {

        /**
         * These fields are only passed on to uploadImgAndSend, so selImgs and imgviews must both
         * have an entry at mPosition.
         */
        int mPosition;         //上传图片的位置，用于选择图片的路径
        ArrayList<ImageData> mSelImgs;     //原图片本地链接
        Handler mHandler;    //用于UI显示更新
        int[] mImgViews;   //图片显示的id,用于存放压缩图片后地存放路径
        String mTaskID;   //用于七牛上传时设置新文件名称

        public UploadPicThread(Handler UIhandler, ArrayList<ImageData> selImgs, int position, int[] imgviews, String taskID)
        {
            this.mPosition = position;
            this.mSelImgs = selImgs;
            this.mImgViews = imgviews;
            this.mTaskID = taskID;
            mHandler = UIhandler;
        }

        @Override
        public void run()
        {
            // The whole compress-and-upload runs off the UI thread, and results reach the UI only
            // through mHandler.
            uploadImgAndSend(mHandler, mSelImgs, mImgViews, mTaskID, mPosition);

        }
    }


    //多图上传处理handler,只是更新Uploadimgview中去除图片和再次加载图片
    //内部类使用弱引用，防止activity内存泄漏
    public static class MyUpTaoHandler<T extends BaseActivity> extends Handler {

        /**
         * Holds the activity weakly so pending upload messages do not keep a finished activity
         * alive.
         */
        private WeakReference<T> mActivity;

        public MyUpTaoHandler(T activity) {
            mActivity = new WeakReference<T>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is dropped and no view is updated.
            T activity = mActivity.get();
            if (activity != null) {

                String imagedata;

                // The view id comes from the message bundle and is looked up in the activity's
                // current layout.
                final UpLoadImageView iv = (UpLoadImageView) activity.findViewById(msg.getData().getInt("imgviewid"));

                if (msg.what == UPLOAD_SUCESS) {
                    imagedata = msg.getData().getString("imagedata");
                    final ImageData data = JSON.parseObject(imagedata, ImageData.class);

                    iv.setImageData(data);
                    ImageLoader.getInstance().displayImage(data.getHttpPath(), iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                } else if (msg.what == UPLOAD_FAILED) {
                    iv.setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
                }


            }
        }
    }

}
