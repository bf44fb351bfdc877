/*
 * Describes one image slot in an upload list: a title, the image url, an int status and an int
 * type.
 */
package com.valdavan.kdz.data;

// status:0待上传,1上传中,2上传完成,3重新上传,4无图,5已有图片; type 1只显示图片
public class UpLoadImgData {

    private String title;
    private String url;
    /**
     * status and type are stored unchecked; only the values listed above are documented, and
     * nothing here stops a caller from setting others.
     */
    private int status;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
