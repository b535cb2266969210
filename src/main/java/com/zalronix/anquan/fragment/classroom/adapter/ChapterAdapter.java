package com.zalronix.anquan.fragment.classroom.adapter;

import com.chad.library.adapter.base.d_2;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo;

import java.util.List;

public class ChapterAdapter extends d_2 {


    private FirstLevelProvider firstLevelProvider;

    private SecondLevelProvider secondLevelProvider;

    private String bigChapterId;


    private OnChapterClickListener listener;

    public void setListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both providers are registered before any data is bound. Leaf clicks are forwarded through
     * the listener field at click time, so setListener may be called after construction; with none
     * set they are dropped.
     */
    public ChapterAdapter() {
        firstLevelProvider=new FirstLevelProvider();
        secondLevelProvider=new SecondLevelProvider();
        a(firstLevelProvider);
        a(secondLevelProvider);
        firstLevelProvider.setListener(new FirstLevelProvider.FirstLevelListener() {
            @Override
            public void onLeafChapterClick(HomePaperFirstInfo chapter) {
                if (listener!=null)
                    listener.onLeafChapterClick(chapter);
            }

            @Override
            public void onExpandChapter(String bigChapterId) {
                // Keeps the id of the last chapter opened; collapsing does not report, so it is
                // not cleared.
                ChapterAdapter.this.bigChapterId=bigChapterId;
            }
        });
    }

    @Override
    protected int a(@org.b.a.d_2 List<? extends com.chad.library.adapter.base.f.a.b_2> data, int position) {
        return 0;
    }

    public interface OnChapterClickListener{
        void onLeafChapterClick(HomePaperFirstInfo chapter);
        void onSecondLevelClick(String bigChapterId,HomePaperSecondInfo chapter);
    }
}
