package com.zalronix.anquan.httpbean.other;

public class SettingBean {
    private String Id;
    private String Name;

    public SettingBean(String name, String id) {
        this.Name = name;
        this.Id = id;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
