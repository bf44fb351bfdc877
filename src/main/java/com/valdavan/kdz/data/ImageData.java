/*
 * Plain holder with two constructors; the no-arg one leaves path, time and httpPath null and
 * createTime 0.
 */
package com.valdavan.kdz.data;

import java.util.Date;

/**
 * A local picture: its path and the time it was chosen; after an upload, its web address and
 * the time that identifies it.
 */
public class ImageData {

    private String path;
    /**
     * getTime returns this Date itself, and Date is mutable, so a caller that changes it changes
     * this object too.
     */
    private Date time;
    private String httpPath;
    /**
     * A long kept apart from time; nothing here keeps the two in step.
     */
    private long createTime;

    public ImageData() {
    }

    public ImageData(String path, Date time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getHttpPath() {
        return httpPath;
    }

    public void setHttpPath(String httpPath) {
        this.httpPath = httpPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
