/*
 * Robolectric tests of the daily sign-in. The home tab's button opens the sign-in screen, that
 * screen's button opens the game, and the game's start button sends the sign-in. One test checks
 * that a success updates both screens; the other checks that a refused reply stops the game and
 * shows the server's message.
 */
package com.valdavan.kdz.activity;

import android.app.Activity;
import android.view.View;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valdavan.kdz.activity.user.bindaccount.Picks.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 18: the daily sign-in from the home tab, its game and its award. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * Shared path from a signed-in main screen, through its right-hand button, to the sign-in
     * screen.
     */
    private static CheckActivity signIn() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.iv_right), 1500);
        return (CheckActivity) Phone.top();
    }

    @Test
    public void theGameSignsInAndTheAwardShows() {
        CheckActivity check = signIn();
        assertEquals("已累计签到12天，累计奖励60.0金", text(check, R.id.tv_signinmsg));
        // Today's award row stays hidden until a sign-in succeeds.
        assertEquals(View.GONE, check.findViewById(R.id.lin_todayget).getVisibility());
        Phone.click(check.findViewById(R.id.btn_todaycheck), 800);
        Activity game = Phone.top();
        // 5000 ms let the game run and the sign-in reply arrive.
        Phone.click(game.findViewById(R.id.btn_start), 5000);
        assertEquals("签到成功，获得5金", text(game, R.id.tv_resultmsg));

        // The game tells the sign-in screen that the balance changed: it shows today's award.
        assertEquals(View.VISIBLE, check.findViewById(R.id.lin_todayget).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.btn_todaycheck).getVisibility());
        // The totals move from 12 days and 60.0 to 13 days and 65.0, adding the 5 just awarded.
        assertEquals("5.0/已累计签到13天，累计奖励65.0金", text(check, R.id.tv_todaymoney) + "/" + text(check, R.id.tv_signinmsg));
        Phone.click(game.findViewById(R.id.btn_close), 300);
        assertEquals(check, Phone.top());
    }

    @Test
    public void aRefusedSignInStopsTheGameWithItsMessage() {
        CheckActivity check = signIn();
        Backend.answer("u!signin.htm", "{\"status\":1,\"msg\":\"今天已经签到过了\"}");
        Phone.click(check.findViewById(R.id.btn_todaycheck), 800);
        Activity game = Phone.top();
        Phone.click(game.findViewById(R.id.btn_start), 5000);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // After a refusal no result text appears and the start button is left disabled.
        assertEquals("", text(game, R.id.tv_resultmsg));
        assertTrue(!game.findViewById(R.id.btn_start).isEnabled());
    }
}
