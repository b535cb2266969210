package com.zalronix.anquan.activity;

/**
 * 直播回放播放页: the recorded-course page over the replay lessons of the class
 * (ZhiBoKeChengXiangQin), with the catalogue only.
 */
public class ZYPlayBackActivity extends ZYPlayActivity {

    @Override
    protected void loadLessons() {
        request.fetchZhiBoCourseDetail(subjectId, classTypeId, directoryId, lessonHandler());
    }

    @Override
    protected boolean showRelatedPapers() {
        return false;
    }
}
