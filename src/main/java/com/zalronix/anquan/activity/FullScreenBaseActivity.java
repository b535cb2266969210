/*
 * Base activity whose onBeforeBind hook is overridden to do nothing.
 */
package com.zalronix.anquan.activity;

public abstract class FullScreenBaseActivity extends BaseActivity {

    @Override
    protected void onBeforeBind() {

    }
}
