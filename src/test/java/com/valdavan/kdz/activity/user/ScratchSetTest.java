package com.valdavan.kdz.activity.user;

import android.app.Activity;
import android.widget.EditText;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchSetTest {
    static void show(String s) { Activity t = Phone.top(); System.out.println("== " + s + " " + t + " toast=" + ShadowToast.getTextOfLatestToast() + "\n" + Phone.screen(t)); }

    @Test
    public void settings() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_setting), 1000);
        show("settings");
        Activity set = Phone.top();
        Phone.click(set.findViewById(R.id.rl_changepwd), 1000);
        Activity pwd = Phone.top();
        show("pwd");
        ((EditText) pwd.findViewById(R.id.et_oldpwd)).setText("123456");
        ((EditText) pwd.findViewById(R.id.et_newpwd)).setText("654321");
        ((EditText) pwd.findViewById(R.id.et_repeatpwd)).setText("654321");
        Phone.click(pwd.findViewById(R.id.btn_confirm), 1500);
        show("pwd done " + pwd.isFinishing() + " " + AppStart.app().getAccountData("key_password"));
        Phone.click(set.findViewById(R.id.rl_exit), 2000);
        show("exit " + AppStart.app().getAccountData("key_token") + " " + AppStart.app().getAccountData("key_username"));
    }

    @Test
    public void name() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_username), 1000);
        Activity s1 = Phone.top();
        show("step1");
        Phone.click(s1.findViewById(R.id.btn_confirm), 500);
        show("step1 empty");
        Phone.click(s1.findViewById(R.id.btn_mobile_send), 1500);
        show("step1 sent");
        ((EditText) s1.findViewById(R.id.et_verify)).setText("8888");
        Phone.click(s1.findViewById(R.id.btn_confirm), 1500);
        Activity s2 = Phone.top();
        show("step2");
        ((EditText) s2.findViewById(R.id.et_username_new)).setText("13900139000");
        Phone.click(s2.findViewById(R.id.btn_mobile_send), 1500);
        ((EditText) s2.findViewById(R.id.et_verify)).setText("8888");
        ((EditText) s2.findViewById(R.id.et_password)).setText("123456");
        Phone.click(s2.findViewById(R.id.btn_confirm), 2000);
        show("step2 done " + AppStart.app().getAccountData("key_username"));
    }

    @Test
    public void qq() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        Phone.click(main.findViewById(R.id.rl_binding), 2000);
        Activity hub = Phone.top();
        show("hub");
        Phone.click(hub.findViewById(R.id.rl_qq), 1000);
        Activity qq = Phone.top();
        show("qq");
        ((EditText) qq.findViewById(R.id.et_qq_new)).setText("20002002");
        Phone.click(qq.findViewById(R.id.btn_confirm), 1500);
        show("qq done " + qq.isFinishing());
        Phone.click(main.findViewById(R.id.rl_binding), 2000);
        show("hub2");
    }
}
