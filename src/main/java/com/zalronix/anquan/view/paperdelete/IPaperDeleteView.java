/*
 * Paper delete screen callbacks: progress hooks, the ZYDeleteAppPaperBean result, and an error
 * message.
 */
package com.zalronix.anquan.view.paperdelete;

import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;

public interface IPaperDeleteView {

    void showProgress();

    void hideProgress();

    void showDeleteResult(ZYDeleteAppPaperBean bean);

    void showError(String message);
}
