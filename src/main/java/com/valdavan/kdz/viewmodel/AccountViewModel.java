/*
 * Gives data binding one user record as three display strings, each computed from the stored
 * UserData on every read. setUserData is the only mutator.
 */
package com.valdavan.kdz.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valdavan.kdz.BR;
import com.valdavan.kdz.data.UserData;

/**
 * “我的”页的用户信息：用户名、ID 和等级，用户信息取到后刷新
 */
public class AccountViewModel extends BaseObservable {

    private UserData userData;

    @Bindable
    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
        notifyPropertyChanged(BR.userData);
        // The string getters have no fields of their own, so each derived property is raised here;
        // a new derived getter needs its own notify line.
        notifyPropertyChanged(BR.userNameString);
        notifyPropertyChanged(BR.userIDString);
        notifyPropertyChanged(BR.levelString);
    }

    @Bindable
    public String getUserNameString() {
        // A null userData shows empty text in all three getters.
        return userData == null ? "" : userData.getUsername();
    }

    @Bindable
    public String getUserIDString() {
        return userData == null ? "" : "ID:" + userData.getUserid();
    }

    /**
     * 例如等级 3 显示 "LV3"
     */
    @Bindable
    public String getLevelString() {
        return userData == null ? "" : "LV" + userData.getUlevel();
    }
}
