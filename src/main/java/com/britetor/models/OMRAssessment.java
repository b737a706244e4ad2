package com.britetor.models;

import java.util.List;

/**
 * An assessment taken on an OMR sheet: its question ids, in order.
 */
public class OMRAssessment {
    private List<String> questionIds;

    public List<String> getQuestionIds() {
        return questionIds;
    }

    /**
     * A section of the sheet and the ids of its questions.
     */
    public static class QuizSection {
        private String name;
        private String instructions;
        private List<String> questionIds;
        private Long totalMarks;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public List<String> getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(List<String> questionIds) {
            this.questionIds = questionIds;
        }

        public void setTotalMarks(Long totalMarks) {
            this.totalMarks = totalMarks;
        }
    }

    /**
     * The answers being given on the sheet, and how its questions are numbered.
     */
    public static class OmrData {
        private List<QuestionsDaum> questionsData;
        private NumberingFormat numberingFormat;

        public List<QuestionsDaum> getQuestionsData() {
            return questionsData;
        }

        public NumberingFormat getNumberingFormat() {
            return numberingFormat;
        }
    }

    /**
     * Numbering of the sheet: the style of the question numbers (questions) and whether
     * each section starts again from 1 ("start_again") (sections).
     */
    public static class NumberingFormat {
        private String questions;
        private String sections;

        public String getQuestions() {
            return questions;
        }

        public String getSections() {
            return sections;
        }
    }

    /**
     * A question of the sheet: the options chosen and whether it is marked for review.
     */
    public static class QuestionsDaum {
        private String questionId;
        private List<Integer> selectedOptions;
        private boolean reviewStatus;

        public String getQuestionId() {
            return questionId;
        }

        public List<Integer> getSelectedOptions() {
            return selectedOptions;
        }

        public boolean isReviewStatus() {
            return reviewStatus;
        }
    }
}
