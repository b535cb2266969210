/*
 * Pairs an id with a name for the option picker. getPickerViewText returns the name, so the id is
 * never shown but stays on the bean. The constructor takes the name first and the id second, the
 * reverse of the field order.
 */
package com.zalronix.anquan.httpbean.other;

import com.contrarywind.interfaces.IPickerViewData;

public class SettingBean implements IPickerViewData {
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

    /**
     * The text the option picker shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        return Name;
    }
}
