/*
 * Backend answer to a login: the UserData and an isfreeze flag, on top of status and msg.
 */
package com.valdavan.kdz.data;

public class LoginResult extends BaseResult {

    /**
     * Null until set, so read it only after a null check.
     */
    private UserData user;
    // 账号被冻结时仍可登录，进入冻结页面
    private boolean isfreeze;

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public boolean isfreeze() {
        return isfreeze;
    }

    public void setIsfreeze(boolean isfreeze) {
        this.isfreeze = isfreeze;
    }
}
