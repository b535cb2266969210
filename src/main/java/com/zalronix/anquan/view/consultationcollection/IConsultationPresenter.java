/*
 * Presenter with one argumentless load call for the consultation list.
 */
package com.zalronix.anquan.view.consultationcollection;

public interface IConsultationPresenter {

    void loadConsultation();
}
