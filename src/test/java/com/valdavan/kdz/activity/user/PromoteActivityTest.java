/*
 * Checks the invite screen reached from the me tab's promote row. promote() optionally overrides
 * the backend's inv!index.htm reply, then opens the screen. With the default reply, the screen
 * shows invite code 10001, and its invite button copies a share text to the clipboard. The test
 * follows the short link in that text over HTTP, with redirects off, to check that it points at
 * the long PROMOTE_URL link. A myinviter of -1 instead shows no invite code and hides the button.
 */
package com.valdavan.kdz.activity.user;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invitations: the me tab's "推广赚金" row, the invite counts and the share text with its short link. */
@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    /** Opens the invite screen; {@code invites} is the stand-in's answer about them, or null for its own. */
    private Activity promote(String invites) {
        MainActivityNew main = AppStart.mainScreen();
        if (invites != null) {
            // Registered before the screen opens so its first load already uses this reply.
            Backend.answer("inv!index.htm", invites);
        }
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_promote), 2000);
        return Phone.top();
    }

    @Test
    public void copiesTheInviteTextWithTheShortLink() throws Exception {
        Activity promote = promote(null);
        assertEquals(PromoteActivity.class, promote.getClass());
        assertTrue(Phone.screen(promote).contains("我的邀请码：10001"));
        Phone.click(promote.findViewById(R.id.btn_invite), 2000);

        assertEquals("推广链接已复制，可以分享给微信、QQ和微博好友哦", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) promote.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the whole share text that the toast refers to.
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // the short link, not the long one; it leads to the long one
        assertTrue(text.contains("邀请码:10001") && text.contains(" " + Backend.base() + "s/"));
        assertFalse(text.contains(ApiConstant.PROMOTE_URL + "uid="));
        // The text is split on single spaces and piece 1 is taken as the link, so the link must
        // follow the first space in the text.
        HttpURLConnection link = (HttpURLConnection) new URL(text.split(" ")[1]).openConnection();
        // Redirects are switched off so the short link's own Location header can be read;
        // following it would fetch the long page instead.
        link.setInstanceFollowRedirects(false);
        // The target carries uid=10001, the same code shown on screen, plus a channel parameter.
        assertTrue(link.getHeaderField("Location").startsWith(ApiConstant.PROMOTE_URL + "uid=10001&channel="));
    }

    @Test
    public void withoutAnInviteCodeThereIsNothingToShare() {
        // With myinviter at -1 the screen reports no invite right and btn_invite is hidden,
        // leaving nothing to copy.
        Activity promote = promote("{\"status\":0,\"invitedata\":{\"myinviter\":-1}}");
        assertTrue(Phone.screen(promote).contains("我的邀请码：暂无邀请资格"));
        assertEquals(View.GONE, promote.findViewById(R.id.btn_invite).getVisibility());
    }
}
