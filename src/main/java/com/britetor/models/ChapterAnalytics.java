package com.britetor.models;

/**
 * A chapter's completion: concepts covered and chapter tests completed, each against its
 * total.
 */
public class ChapterAnalytics {
    private ChapterConceptsData chapterConceptsData;
    private ChapterTestCompletionDataX chapterTestCompletionData;

    public ChapterConceptsData getChapterConceptsData() {
        return chapterConceptsData;
    }

    public ChapterTestCompletionDataX getChapterTestCompletionData() {
        return chapterTestCompletionData;
    }

    /**
     * Concepts covered out of the chapter's concepts.
     */
    public static class ChapterConceptsData {
        private String conceptsCovered;
        private String totalConcepts;

        public String getConceptsCovered() {
            return conceptsCovered;
        }

        public String getTotalConcepts() {
            return totalConcepts;
        }
    }
}
