/*
 * Describes one list entry under BaseData: a name, a remark, an image, a click URL paired with an
 * isurl flag, a count kept as text, and a task_type int. It implements Serializable, so it can go
 * through Java serialization, for example as an Android Intent extra. BaseData's fields are
 * written only if BaseData itself is Serializable.
 */
package com.valdavan.kdz.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
 * renaming fields can make previously serialized copies fail to load.
 */
public class OrderlistNumData extends BaseData implements Serializable {

	
	private String task_name;
	private String task_remark;
	private String task_img;
    private String click_url;
    /**
     * isurl is an int flag stored next to click_url; the class does not enforce any link between
     * the two.
     */
    private int isurl;
    /**
     * task_count is text, so callers parse it before arithmetic; Integer.parseInt throws on null
     * or non-numeric input.
     */
    private String task_count;
    
    public String getTask_count() {
        return task_count;
    }
    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }
	
    public String getClick_url() {
		return click_url;
	}
	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}
	public int getIsurl() {
		return isurl;
	}
	public void setIsurl(int isurl) {
		this.isurl = isurl;
	}
	
	public String getTask_name() {
		return task_name;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	public String getTask_remark() {
		return task_remark;
	}
	public void setTask_remark(String task_remark) {
		this.task_remark = task_remark;
	}
	public String getTask_img() {
		return task_img;
	}
	public void setTask_img(String task_img) {
		this.task_img = task_img;
	}
	/**
	 * task_type defaults to 0 when never set; declaring it after the other accessors has no effect
	 * on behavior.
	 */
	private int task_type;
	public int getTask_type() {
		return task_type;
	}
	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}
}
