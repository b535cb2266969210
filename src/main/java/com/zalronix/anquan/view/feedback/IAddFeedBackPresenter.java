/*
 * Presenter with one submit call that takes no argument.
 */
package com.zalronix.anquan.view.feedback;

public interface IAddFeedBackPresenter {

    void submitFeedBack();
}
