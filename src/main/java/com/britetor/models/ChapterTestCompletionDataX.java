/*
 * Carries a chapter's test counts as text, plus one result record for each attempted test. The
 * counts are Strings and must be parsed before any ratio is taken, and the list stays null unless
 * it is filled from outside.
 */
package com.britetor.models;

import java.util.List;

/**
 * Chapter tests completed out of the chapter's tests, and the result of each attempted one.
 */
public class ChapterTestCompletionDataX {
    /**
     * Parse both this and totalChapterTests with Integer.parseInt before dividing; a non-numeric
     * value throws NumberFormatException.
     */
    private String chapterTestsCompleted;
    private String totalChapterTests;
    private List<AssessmentsAttemptedData> assessmentsAttemptedData;

    public String getChapterTestsCompleted() {
        return chapterTestsCompleted;
    }

    public String getTotalChapterTests() {
        return totalChapterTests;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; null if
     * never set.
     */
    public List<AssessmentsAttemptedData> getAssessmentsAttemptedData() {
        return assessmentsAttemptedData;
    }

    /**
     * Result of one attempted chapter test. correct, in_correct, skipped_questions and
     * unattempted are percentages of its questions.
     */
    public static class AssessmentsAttemptedData {
        private String guid;
        private String name;
        private float correct;
        private float in_correct;
        /**
         * The four shares correct, in_correct, skipped_questions and unattempted are separate
         * fields, and nothing here checks that they add up to 100.
         */
        private float skipped_questions;
        private float unattempted;
        /**
         * score is an int and total a float, so score / total divides as floats: 7 / 10f gives
         * 0.7.
         */
        private int score;
        private float total;
        private float accuracy;
        private float attempt_rate;
        private float time_per_question;

        public String getGuid() {
            return guid;
        }

        public String getName() {
            return name;
        }

        public float getCorrect() {
            return correct;
        }

        public float getIn_correct() {
            return in_correct;
        }

        public float getSkipped_questions() {
            return skipped_questions;
        }

        public float getUnattempted() {
            return unattempted;
        }

        public int getScore() {
            return score;
        }

        public float getTotal() {
            return total;
        }

        public float getAccuracy() {
            return accuracy;
        }

        public float getAttempt_rate() {
            return attempt_rate;
        }

        public float getTime_per_question() {
            return time_per_question;
        }
    }
}
