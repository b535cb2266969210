package com.zalronix.anquan.callback;

/**
 * 地址列表的删除、设为默认和编辑操作
 */
public interface PageListener {

    /**
     * Default toggle: flag "1" sets the address as default, "0" clears it.
     */
    void onPageError(int tableId, String flag);

    void onPageChanged(int position);

    /**
     * Delete of the address with this table id at position.
     */
    void onPageLoaded(int tableId, int position);
}
