package com.britetor.models;

/**
 * Reply of get_chapter_analytics_v2: the time spent on the chapter, as display text, and its
 * test completion.
 */
public class ChapterAnalyticsX {
    private String learnTime;
    private String practiceTestTime;
    private String testTime;
    private ChapterTestCompletionDataX chapterTestCompletionDataX;

    public String getLearnTime() {
        return learnTime;
    }

    public String getPracticeTestTime() {
        return practiceTestTime;
    }

    public String getTestTime() {
        return testTime;
    }

    public ChapterTestCompletionDataX getChapterTestCompletionDataX() {
        return chapterTestCompletionDataX;
    }
}
