// Stand-in for the Sobot chat SDK's chat screen, which can't be had here: a plain screen that shows the Information it was given; no customer-service server is reached.
package com.sobot.chat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sobot.chat.api.model.Information;

/**
 * Unlike the Sobot SDK, which uses appKey to reach its service, this screen never reads appKey; it
 * uses only the colour, the back-or-close flag and the user fields.
 */
public class SobotChatActivity extends Activity {

    static final String EXTRA_INFORMATION = "sobot_information";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Information info = (Information) getIntent().getSerializableExtra(EXTRA_INFORMATION);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int barColor = 0xff09aeb0;
        if (!TextUtils.isEmpty(info.getColor())) {
            barColor = Color.parseColor(info.getColor());
        }
        bar.setBackgroundColor(barColor);
        Button back = new Button(this);
        back.setText(info.isBackOrClose() ? "返回" : "关闭");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(back);
        bar.addView(title);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        StringBuilder sb = new StringBuilder("客服暂时无法连接，请稍后再试。\n");
        appendLine(sb, "用户ID", info.getUid());
        appendLine(sb, "昵称", info.getNickName());
        appendLine(sb, "手机", info.getPhone());
        appendLine(sb, "邮箱", info.getEmail());
        text.setText(sb.toString());
        root.addView(text);

        setContentView(root);
    }

    private static void appendLine(StringBuilder sb, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append('\n').append(label).append("：").append(value);
        }
    }
}
