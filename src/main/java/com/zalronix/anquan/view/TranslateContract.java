/*
 * View and presenter for the translate check: an argumentless presenter call, and a view with
 * progress, logout, info and the ZYIsTranslate result.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYIsTranslate;

public class TranslateContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void exitLogin(String message);

        void showInfo(String message);

        void showData(ZYIsTranslate bean);
    }

    public interface Presenter {

        void checkTranslate();
    }
}
