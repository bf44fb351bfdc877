/*
 * Builds a captcha: picks four characters from CHARS and draws each with a random color, skew and
 * offset on a light background. It then adds random lines and points and returns the bitmap and
 * text together as a SecurityCode. One lazily created instance shares a single Random across
 * calls.
 */
package com.valdavan.kdz.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.valdavan.kdz.data.SecurityCode;

import java.util.Random;

/**
 * 生成图形验证码：4个随机小写字母和数字（不用易混的 0 o 1 l i），画在带干扰线和噪点的图片上
 */
public class RandomSecurityCodeView {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 3;
    private static final int POINT_COUNT = 60;

    private static RandomSecurityCodeView instance;

    private final Random random = new Random();

    public static RandomSecurityCodeView getInstance() {
        if (instance == null) {
            instance = new RandomSecurityCodeView();
        }
        return instance;
    }

    public SecurityCode createCode(int width, int height) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.7f);
        paint.setFakeBoldText(true);

        // The width is split into CODE_LENGTH + 1 slots to leave room for the jitter. A width of
        // 200 gives 40 per slot, so the first char starts between x 20 and 32.
        float charWidth = (float) width / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = charWidth * (i + 0.5f) + random.nextFloat() * charWidth * 0.3f;
            // The baseline sits near three quarters of the height and moves up or down by at most
            // a tenth of it.
            float y = height * 0.75f + (random.nextFloat() - 0.5f) * height * 0.2f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setTextSkewX(0);
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        for (int i = 0; i < POINT_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawPoint(random.nextInt(width), random.nextInt(height), paint);
        }
        return new SecurityCode(bitmap, code.toString());
    }

    private int randomColor() {
        // Each channel stays below 160, at least 81 under the 240 background, so every mark is
        // darker than the background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
