/*
 * Shows a square crop of the image in the launching intent's data Uri. On OK it writes the crop as
 * a JPEG in the cache directory and returns that file's Uri with RESULT_OK. Cancel or a failed
 * save returns RESULT_CANCELED, and an unreadable image closes the screen at once. clipBitmap is
 * built in onCreate and used by onClick.
 */
package com.valdavan.kdz.widgets.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.utils.Util;

import java.io.File;

/**
 * 裁剪头像：取图片中间的正方形，缩放为 side_length 边长，确定后以文件 Uri 返回
 */
public class ClipHeaderActivity extends Activity implements View.OnClickListener {

    private Bitmap clipBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_header);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        int sideLength = getIntent().getIntExtra("side_length", 200);
        String path = Util.getFilePathByUri(getContentResolver(), getIntent().getData());
        // Asks for twice the side length; a 4000x3000 image with side 200 decodes at 500x375.
        Bitmap bitmap = path == null ? null : Util.resizeBitmapByOptions(path, sideLength * 2, sideLength * 2);
        if (bitmap == null) {
            UIUtils.showToast("无法读取图片");
            finish();
            return;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Center crop on the shorter side: 500x375 gives a 375 square starting at x 62, y 0, which
        // is then scaled to 200.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        clipBitmap = Bitmap.createScaledBitmap(square, sideLength, sideLength, true);
        ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(clipBitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // The file name is fixed, so each confirm overwrites the previous result.
            File file = new File(getCacheDir(), "avatar_clip.jpg");
            // recycle is false because clipBitmap is still shown in the ImageView.
            if (Util.bitmapToFile(clipBitmap, file.getAbsolutePath(), 90, false)) {
                Intent data = new Intent();
                data.setData(Uri.fromFile(file));
                setResult(RESULT_OK, data);
            } else {
                UIUtils.showToast("无法保存图片，请重试");
                setResult(RESULT_CANCELED);
            }
            finish();
        } else if (v.getId() == R.id.btn_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
