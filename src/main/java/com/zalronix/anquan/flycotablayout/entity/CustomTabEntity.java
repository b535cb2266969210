/*
 * Supplies a tab's title and the drawable resource ids for its selected and unselected icons.
 */
package com.zalronix.anquan.flycotablayout.entity;

import androidx.annotation.DrawableRes;

/**
  * @Description: TabLayout，自定义item
 */
public interface CustomTabEntity {
    String getTabTitle();
    @DrawableRes int getTabSelectedIcon();
    @DrawableRes int getTabUnselectedIcon();
}
