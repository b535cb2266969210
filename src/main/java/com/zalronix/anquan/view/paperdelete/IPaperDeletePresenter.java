/*
 * Presenter call that deletes one paper by its int id.
 */
package com.zalronix.anquan.view.paperdelete;

public interface IPaperDeletePresenter {

    void deletePaper(int paperId);
}
