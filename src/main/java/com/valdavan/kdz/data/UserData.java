/*
 * Holds a user profile: userid, username, token, avatar and an int ulevel, then the ID card name,
 * picture and check status plus a QQ number. The static getIstatusString turns that status code
 * into a display label.
 */
package com.valdavan.kdz.data;

public class UserData extends BaseData {

    private String userid;
    private String username;
    private String token;
    private String avatar;
    private int ulevel;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUlevel() {
        return ulevel;
    }

    public void setUlevel(int ulevel) {
        this.ulevel = ulevel;
    }

    // 身份证: 姓名, 图片, 审核状态; 绑定的QQ号
    private String cname;
    private String idcardpic;
    /**
     * istatus defaults to 0, so a profile that never had it set reads as the first state in the
     * list below.
     */
    private int istatus;
    private String qq;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getIdcardpic() {
        return idcardpic;
    }

    public void setIdcardpic(String idcardpic) {
        this.idcardpic = idcardpic;
    }

    public int getIstatus() {
        return istatus;
    }

    public void setIstatus(int istatus) {
        this.istatus = istatus;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    // 身份证审核状态:0未认证,1审核中,2审核通过,3审核不通过
    public static String getIstatusString(int istatus) {
        // The chained conditionals map 0 to 3 to the labels listed above, and any other value,
        // such as -1 or 4, to 未知. The method is static and takes the code itself, as in
        // getIstatusString(user.getIstatus()).
        return istatus == 0 ? "未认证" : istatus == 1 ? "审核中" : istatus == 2 ? "审核通过" : istatus == 3 ? "审核不通过" : "未知";
    }
}
