// Stand-in for the GeTui push SDK's Tag, which can't be had here: one tag name that the app sets on its push client.
package com.igexin.sdk;

public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
