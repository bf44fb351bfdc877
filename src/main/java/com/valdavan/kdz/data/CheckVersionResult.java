/*
 * Backend answer to a version check: a name, an int code, an update type, a message and a url.
 */
package com.valdavan.kdz.data;

// type:0可稍后或忽略,1强制更新,2不提示
public class CheckVersionResult extends BaseResult {

    private String name;
    /**
     * An int defaulting to 0, so an answer that never sets it reads as code 0.
     */
    private int code;
    /**
     * Reads 0 when never set, the first type in the comment above; setType checks nothing.
     */
    private int type;
    private String message;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
