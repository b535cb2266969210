/*
 * Sends the stored text to the checkMessageRead method of a MessageReadCheckApi model and shows
 * the ZYIsTranslate reply on the view. The text is fixed at construction, so checking new text
 * needs a new presenter. Progress is hidden first on every outcome. A "false" result logs out on
 * error code "100" and otherwise shows the error message, while any other result goes to showData.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.api.MessageReadCheckApi;
import com.zalronix.anquan.view.MessageReadContract;
import com.zalronix.anquan.view.TranslateContract;

public class TranslatePresenter implements TranslateContract.Presenter {
    private String text;
    TranslateContract.View view;
    MessageReadContract.Presenter model;

    public TranslatePresenter(TranslateContract.View view, String text) {
        this.view = view;
        this.text = text;
        model = new MessageReadCheckApi();
    }

    @Override
    public void checkTranslate() {
        this.view.showProgress();
        model.checkMessageRead(this.text, new ResponseHandler<ZYIsTranslate>() {

            @Override
            public void onNext(ZYIsTranslate value) {
                view.hideProgress();
                // A null reply shows a fixed info text only, with no data call.
                if (null != value) {
                    if ("false".equals(value.getResult())) {
                        if ("100".equals(value.getErrCode())) {
                            view.exitLogin(value.getErrMsg());
                        } else {
                            view.showInfo(value.getErrMsg());
                        }
                    } else {
                        view.showData(value);
                    }
                } else {
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
                view.showInfo(message);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
