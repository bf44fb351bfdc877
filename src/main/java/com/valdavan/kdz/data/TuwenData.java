/*
 * Holds a message_tw string, three image path strings in fixed numbered slots and a spec1 string,
 * on top of BaseData.
 */
package com.valdavan.kdz.data;

public class TuwenData extends BaseData {

    private String message_tw;
    /**
     * The image paths are three separate fields rather than a list, so an entry holds at most
     * three and an unused slot stays null; check each one before loading it.
     */
    private String imgpath1;
    private String imgpath2;
    private String imgpath3;
    private String spec1;

    public String getMessage_tw() {
        return message_tw;
    }

    public void setMessage_tw(String message_tw) {
        this.message_tw = message_tw;
    }

    public String getImgpath1() {
        return imgpath1;
    }

    public void setImgpath1(String imgpath1) {
        this.imgpath1 = imgpath1;
    }

    public String getImgpath2() {
        return imgpath2;
    }

    public void setImgpath2(String imgpath2) {
        this.imgpath2 = imgpath2;
    }

    public String getImgpath3() {
        return imgpath3;
    }

    public void setImgpath3(String imgpath3) {
        this.imgpath3 = imgpath3;
    }

    public String getSpec1() {
        return spec1;
    }

    public void setSpec1(String spec1) {
        this.spec1 = spec1;
    }
}
