// Stand-in for the Sobot chat SDK, which can't be had here: startSobotChat opens SobotChatActivity, a plain screen that shows who asked for the chat.
package com.sobot.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void startSobotChat(Context context, Information information) {
        Intent intent = new Intent(context, SobotChatActivity.class);
        intent.putExtra(SobotChatActivity.EXTRA_INFORMATION, information);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
