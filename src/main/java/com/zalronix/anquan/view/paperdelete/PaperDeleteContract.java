/*
 * Declares the model call: it deletes an app paper by int id and answers with
 * ZYDeleteAppPaperBean.
 */
package com.zalronix.anquan.view.paperdelete;

import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.anquan.network.ResponseHandler;

public interface PaperDeleteContract {

    void deleteAppPaper(int paperId, ResponseHandler<ZYDeleteAppPaperBean> handler);
}
