package com.britetor.adapters;

import java.util.List;

/**
 * The checked answers of a submitted OMR assessment.
 */
public class OMRAssessmentReview {
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * A question with the options chosen and whether they were correct.
     */
    public static class Question {
        private String questionId;
        private List<String> selectedOptions;
        private Boolean correct;

        public String getQuestionId() {
            return questionId;
        }

        public List<String> getSelectedOptions() {
            return selectedOptions;
        }

        public Boolean getCorrect() {
            return correct;
        }
    }
}
