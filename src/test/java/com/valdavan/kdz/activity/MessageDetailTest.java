/*
 * Robolectric tests of the message screens: the system list, the seller list, a seller
 * conversation with sending, and the chat button that opens customer service or asks for QQ. Every
 * test starts from firstConversation, which also checks both lists' text on the way in.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sobot.chat.SobotChatActivity;
import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages: the system and seller lists, a conversation with a seller, the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {

    /** The message tab, its seller list, and the conversation of its first row. */
    private static MessageDetailActivity firstConversation() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_message), 2000);
        // The screen text doubles as the assertion message, so a missing line shows what was there
        // instead.
        String system = Phone.screen(main);
        assertTrue(system, system.contains("您的买号tb_buyer01已通过审核，可以接任务了"));

        Phone.click(main.findViewById(R.id.rb_bar_seller), 2000);
        String sellers = Phone.screen(main);
        assertTrue(sellers, sellers.contains("好的，马上操作") && sellers.contains("今天会返款，请耐心等待"));
        // The seller ListView may be the lv_messagelist view itself or any view below it, so it is
        // found by search.
        ListView list = listIn(main.findViewById(R.id.lv_messagelist));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Phone.settle(2000);
        return (MessageDetailActivity) Phone.top();
    }

    private static ListView listIn(View view) {
        // Depth-first search that returns the first ListView at or below view, or null when none
        // exists; a view that is not a ViewGroup ends the loop at once.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Types into the input and taps send, then waits 2000 ms for the reply.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_send)).setText(text);
        Phone.click(chat.findViewById(R.id.btn_send), 2000);
    }

    @Test
    public void sellerRowOpensTheConversationWhereATypedMessageIsSent() {
        MessageDetailActivity chat = firstConversation();
        // The conversation's text begins with a line reading 20001 and holds two messages.
        assertTrue(Phone.screen(chat).startsWith("20001\n"));
        assertEquals(2, chat.mListView.getCount());

        send(chat, "已下单，请查收");
        assertEquals(3, chat.mListView.getCount());
        assertTrue(Phone.screen(chat).contains("已下单，请查收"));
        // A sent message adds a row and empties the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_send)).getText().toString());
    }

    @Test
    public void emptyOrOverlongMessageIsNotSent() {
        MessageDetailActivity chat = firstConversation();
        int toasts = ShadowToast.shownToastCount();
        send(chat, "   ");
        // Blank input is dropped without any toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A message of 199 characters is refused with the too-long toast.
        send(chat, new String(new char[199]).replace('\0', '好'));
        assertEquals("内容过长", ShadowToast.getTextOfLatestToast());
        chat.onRefresh();
        Phone.settle(1000);
        // After a reload the list still holds two messages, so neither attempt was stored.
        assertEquals(2, chat.mListView.getCount());
    }

    @Test
    public void chatButtonOpensCustomerServiceWithTheUser() {
        MessageDetailActivity chat = firstConversation();
        View button = chat.findViewById(R.id.btn_chat);
        assertEquals(View.VISIBLE, button.getVisibility());
        Phone.click(button, 1000);
        Activity service = Phone.top();
        assertEquals(SobotChatActivity.class, service.getClass());
        // The customer-service screen's text carries the user's id, 10001.
        assertTrue(Phone.screen(service).contains("用户ID：10001"));
    }

    @Test
    public void otherChatPlatformNeedsQq() {
        MessageDetailActivity chat = firstConversation();
        // A platform value of 2 takes the other chat route; the test expects a toast about QQ and
        // no new screen.
        Backend.answer("sys!chatplat.htm", "{\"status\":0,\"plat\":2}");
        Phone.click(chat.findViewById(R.id.btn_chat), 1000);
        assertEquals("请先安装手机QQ", ShadowToast.getTextOfLatestToast());
        assertEquals(chat, Phone.top());
    }
}
