/*
 * Tree adapter for chapter rows, built on the node adapter of BaseRecyclerViewAdapterHelper, with
 * one provider for first-level rows and one for second-level rows. It listens to the first-level
 * provider: it forwards leaf-chapter clicks to its own listener and remembers the id of the
 * chapter most recently expanded.
 */
package com.zalronix.anquan.fragment.classroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo;

import java.util.List;

public class ChapterAdapter extends BaseNodeAdapter {


    private FirstLevelProvider firstLevelProvider;

    private SecondLevelProvider secondLevelProvider;

    /**
     * Overwritten on every expand through onExpandChapter. Starts null and is not cleared when a
     * chapter collapses.
     */
    private String bigChapterId;


    private OnChapterClickListener listener;

    public void setListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    public ChapterAdapter() {
        firstLevelProvider=new FirstLevelProvider();
        secondLevelProvider=new SecondLevelProvider();
        // Each provider reports its own view type, 1 for first level and 2 for second level, and
        // the adapter picks a provider for a row by that type.
        addNodeProvider(firstLevelProvider);
        addNodeProvider(secondLevelProvider);
        firstLevelProvider.setListener(new FirstLevelProvider.FirstLevelListener() {
            @Override
            public void onLeafChapterClick(HomePaperFirstInfo chapter) {
                // With no listener set, the leaf click is dropped.
                if (listener!=null)
                    listener.onLeafChapterClick(chapter);
            }

            @Override
            public void onExpandChapter(String bigChapterId) {
                ChapterAdapter.this.bigChapterId=bigChapterId;
            }
        });
    }

    @Override
    protected int getItemType(@org.jetbrains.annotations.NotNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        return 0;
    }

    public interface OnChapterClickListener{
        void onLeafChapterClick(HomePaperFirstInfo chapter);
        void onSecondLevelClick(String bigChapterId,HomePaperSecondInfo chapter);
    }
}
