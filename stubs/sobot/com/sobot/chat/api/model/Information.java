// Stand-in for the Sobot chat SDK's Information, which can't be had here: who opens the customer-service chat, and how its screen looks.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class Information implements Serializable {

    private String appKey;
    private String color;
    private String uid;
    private String nickName;
    private String phone;
    private String email;
    private boolean backOrClose;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isBackOrClose() {
        return backOrClose;
    }

    public void setBackOrClose(boolean backOrClose) {
        this.backOrClose = backOrClose;
    }
}
