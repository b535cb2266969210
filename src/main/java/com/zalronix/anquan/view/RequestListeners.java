/*
 * Declares a call that deletes a record by record id and chapter id and answers with
 * ZYAddressDelete, plus the callbacks a screen gets: messages, loading, the deletion result and a
 * duration error.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;

/**
 * 删除记录
 */
public class RequestListeners {

    public interface ErrorRecordContract {

        void deleteErrorRecord(String recordId, String chapterId, ResponseHandler<ZYAddressDelete> handler);
    }

    public interface CollectionCallback {

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void onItemDeleted(ZYAddressDelete bean);

        void onDurationError(String error);
    }
}
