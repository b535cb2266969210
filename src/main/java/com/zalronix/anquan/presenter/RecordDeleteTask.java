/*
 * Deletes records of one kind, named by tableName, for a comma-separated id list through
 * ErrorRecordApi. execute shows loading and sends the ids and table fixed at construction. The
 * answer is mapped to onItemDeleted, onDurationError or showMessage.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ErrorRecordApi;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.view.RequestListeners;

/**
 * 删除记录：ids 以逗号分隔，tableName 指明哪一种记录。
 */
public class RecordDeleteTask {
    RequestListeners.CollectionCallback view;
    RequestListeners.ErrorRecordContract model;
    /**
     * ids and tableName are set once, so every execute call repeats the same deletion request.
     */
    private String ids;
    private String tableName;

    public RecordDeleteTask(RequestListeners.CollectionCallback view, String ids, String tableName) {
        this.view = view;
        this.ids = ids;
        this.tableName = tableName;
        model = new ErrorRecordApi();
    }

    public void execute() {
        view.showLoading();
        model.deleteErrorRecord(ids, tableName, new ResponseHandler<ZYAddressDelete>() {
            @Override
            public void onNext(ZYAddressDelete value) {
                view.hideLoading();
                if (null != value) {
                    // Result "false" with ErrCode "100" calls onDurationError, and other "false"
                    // shows ErrMsg. Any other Result, null included, counts as deleted and reaches
                    // onItemDeleted.
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.onDurationError(value.getErrMsg());
                        } else {
                            view.showMessage(value.getErrMsg());
                        }
                    } else {
                        view.onItemDeleted(value);
                    }
                } else {
                    // A null bean is reported as 暂无数据, not as success.
                    view.showMessage("暂无数据");
                }
            }

            @Override
            public void onError(String message) {
                view.hideLoading();
                view.showMessage(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }
}
