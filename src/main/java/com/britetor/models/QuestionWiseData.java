/*
 * Holds an evaluation result: total marks, total score and remarks, plus two lists, one describing
 * each question and one giving each question's marks scored and remarks. Both lists start as empty
 * ArrayLists, so a fresh object returns empty lists rather than null until a setter replaces them.
 * Nothing ties the lists together beyond their shared id and q_type fields, and nothing checks
 * that total_score matches the per-question marks.
 */
package com.britetor.models;

import java.util.ArrayList;

public class QuestionWiseData {

    /**
     * Totals are float while per-question marks and marks_scored are Strings, so summing them
     * needs parsing such as Float.parseFloat, which throws NumberFormatException on non-numeric
     * text.
     */
    private float total_marks;
    private float total_score;
    private String remarks;
    /**
     * Package-private, so other classes in com.britetor.models can read or replace these lists
     * directly, bypassing the setters.
     */
    ArrayList<QuestionsData> questions_data = new ArrayList<>();
    ArrayList<QuestionWiseEvaluationData> question_wise_evaluation_data = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public ArrayList<QuestionsData> getQuestions_data() {
        return questions_data;
    }

    public void setQuestions_data(ArrayList<QuestionsData> questions_data) {
        this.questions_data = questions_data;
    }

    public ArrayList<QuestionWiseEvaluationData> getQuestion_wise_evaluation_data() {
        return question_wise_evaluation_data;
    }

    public void setQuestion_wise_evaluation_data(ArrayList<QuestionWiseEvaluationData> question_wise_evaluation_data) {
        this.question_wise_evaluation_data = question_wise_evaluation_data;
    }

    public float getTotal_score() {
        return total_score;
    }

    public float getTotal_marks() {
        return total_marks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setTotal_score(float total_score) {
        this.total_score = total_score;
    }

    public void setTotal_marks(float total_marks) {
        this.total_marks = total_marks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public class QuestionsData {
        /**
         * A float id such as 3 prints or concatenates as 3.0, which matters if it is compared as
         * text.
         */
        private float id;
        private String q_type;
        private String marks;
        private String difficulty_guid;

        public float getId() {
            return id;
        }

        public String getQ_type() {
            return q_type;
        }

        public String getMarks() {
            return marks;
        }

        public String getDifficulty_guid() {
            return difficulty_guid;
        }

        public void setId(float id) {
            this.id = id;
        }

        public void setQ_type(String q_type) {
            this.q_type = q_type;
        }

        public void setMarks(String marks) {
            this.marks = marks;
        }

        public void setDifficulty_guid(String difficulty_guid) {
            this.difficulty_guid = difficulty_guid;
        }
    }

    /**
     * Matching an entry to its question has to go through id, since nothing keeps this list in the
     * same order as questions_data.
     */
    public class QuestionWiseEvaluationData {
        private float id;
        private String q_type;
        private String marks;
        private String marks_scored;
        private String remarks;

        public float getId() {
            return id;
        }

        public String getQ_type() {
            return q_type;
        }

        public String getMarks() {
            return marks;
        }

        public String getMarks_scored() {
            return marks_scored;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setId(float id) {
            this.id = id;
        }

        public void setQ_type(String q_type) {
            this.q_type = q_type;
        }

        public void setMarks(String marks) {
            this.marks = marks;
        }

        public void setMarks_scored(String marks_scored) {
            this.marks_scored = marks_scored;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
