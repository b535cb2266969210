/*
 * start only clears whatever PaperQuestionHelper.getInstance returns.
 */
package com.zalronix.anquan.paper;

public class AppStarter {

    public static void start() {
        PaperQuestionHelper.getInstance().clear();
    }
}
