/*
 * Holds a name and an int type, each set by a setter; it has no getters.
 */
package com.zalronix.anquan.httpbean.video;

public class ZYMyBanZhuRenBean {
    private String Name;
    private int Type;

    public void setName(String name) {
        this.Name = name;
    }

    public void setType(int type) {
        this.Type = type;
    }
}
