/*
 * Carries one push message as plain values: a title and body, a string id, and an int task_type
 * with a double price and usergetcommission, an int expiressecond and two int flags. Every field
 * maps one to one to a getter and setter, and no setter checks its input.
 */
package com.valdavan.kdz.data;

public class PushData extends BaseData {

    private String title;
    private String body;
    /**
     * The id is a String, unlike the long id of PlaceData, so it is stored exactly as given and
     * never parsed as a number.
     */
    private String id;
    private int task_type;
    /**
     * price and usergetcommission are doubles, so sums or comparisons built on them can carry
     * binary rounding; format them for display instead of testing exact equality.
     */
    private double price;
    private double usergetcommission;
    /**
     * expiressecond is stored as given, with no range check, so zero or a negative value passes
     * through unchanged.
     */
    private int expiressecond;
    /**
     * is_refundtype and is_limit_back are ints rather than booleans, so any value, not only 0 or
     * 1, is kept and callers decide how to read it.
     */
    private int is_refundtype;
    private int is_limit_back;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter and setter names keep the underscores of their fields, so a mapper that works by
     * bean property name sees task_type, is_refundtype and is_limit_back spelled exactly as
     * stored.
     */
    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getUsergetcommission() {
        return usergetcommission;
    }

    public void setUsergetcommission(double usergetcommission) {
        this.usergetcommission = usergetcommission;
    }

    public int getExpiressecond() {
        return expiressecond;
    }

    public void setExpiressecond(int expiressecond) {
        this.expiressecond = expiressecond;
    }

    public int getIs_refundtype() {
        return is_refundtype;
    }

    public void setIs_refundtype(int is_refundtype) {
        this.is_refundtype = is_refundtype;
    }

    public int getIs_limit_back() {
        return is_limit_back;
    }

    public void setIs_limit_back(int is_limit_back) {
        this.is_limit_back = is_limit_back;
    }
}
