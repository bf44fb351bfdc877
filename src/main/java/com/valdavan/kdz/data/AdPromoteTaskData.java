/*
 * Plain holder for one ad promote task, with one getter and one setter per field and no logic of
 * its own.
 */
package com.valdavan.kdz.data;

/**
 * The setters here only assign and call no notify method, so extending BaseData gives no change
 * events for these fields by itself.
 */
public class AdPromoteTaskData extends BaseData {

    /**
     * A String, so two ids must be compared with equals, not ==.
     */
    private String id;
    private String adname;
    private String description;
    private String linkurl;
    private String downurl;
    private String imgfmurl;
    /**
     * pic and pic_1 to pic_3 are separate fields rather than a list, so code that walks them must
     * call each getter, and any of them is null until set.
     */
    private String pic;
    private String pic_1;
    private String pic_2;
    private String pic_3;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getImgfmurl() {
        return imgfmurl;
    }

    public void setImgfmurl(String imgfmurl) {
        this.imgfmurl = imgfmurl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_1() {
        return pic_1;
    }

    public void setPic_1(String pic_1) {
        this.pic_1 = pic_1;
    }

    public String getPic_2() {
        return pic_2;
    }

    public void setPic_2(String pic_2) {
        this.pic_2 = pic_2;
    }

    public String getPic_3() {
        return pic_3;
    }

    public void setPic_3(String pic_3) {
        this.pic_3 = pic_3;
    }
}
