/*
 * Presenter with one load call; it takes no argument, so it loads nothing chosen here.
 */
package com.zalronix.anquan.view.collection;

public interface ICollectionPresenter {

    void loadCollection();
}
