/*
 * One picture with its upload state: its picname, picShowName, picUrl, uploadCode and a match
 * flag.
 */
package com.valdavan.kdz.data;

// uploadCode:0未上传,1上传中,2上传失败,3上传成功
public class BimgData extends BaseData {

    private String picname;
    private String picShowName;
    private String picUrl;
    /**
     * Defaults to 0, the first state listed above, and setUploadCode accepts any int without
     * checking it.
     */
    private int uploadCode;
    /**
     * A boolean defaulting to false; nothing here sets it from the other fields.
     */
    private boolean match;

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getPicShowName() {
        return picShowName;
    }

    public void setPicShowName(String picShowName) {
        this.picShowName = picShowName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getUploadCode() {
        return uploadCode;
    }

    public void setUploadCode(int uploadCode) {
        this.uploadCode = uploadCode;
    }

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }
}
