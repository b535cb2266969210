/*
 * Plain Id and Name pair, outside the response hierarchy, with getters only.
 */
package com.zalronix.anquan.httpbean;

public class ZYDialogBottomBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
