/*
 * Holds a quiz attempt's result summary: float counts of topics, correct, incorrect and
 * unattempted answers, plus public lists of per-section and per-question records. Sections and
 * Questions are inner, non-static classes, so each instance must be created through an attempt
 * object, as in attempt.new Questions(), and keeps a hidden reference to it. Nothing here derives
 * the counts from the lists, so each value is only what its setter stored.
 */
package com.britetor.models;

import java.util.ArrayList;

public class GetQuizQuestionAttempt {
    private float total_topics;
    private float correct;
    private float in_correct;
    private float un_attempted;

    /**
     * Public and initialised empty; callers add to and read these lists directly, and may also
     * reassign them, since neither is final.
     */
    public ArrayList<Sections> sections = new ArrayList<Sections>();
    public ArrayList<Questions> questions = new ArrayList<Questions>();

    public float getTotal_topics(){
        return total_topics;
    }

    public float getCorrect(){
        return correct;
    }

    public float getIn_correct(){
        return in_correct;
    }

    public float getUn_attempted(){
        return un_attempted;
    }

    public void setTotal_topics(float total_topics){
        this.total_topics = total_topics;
    }

    public void setCorrect(float correct){
        this.correct = correct;
    }

    public void setIn_correct(float in_correct){
        this.in_correct = in_correct;
    }

    public void setUn_attempted(float un_attempted){
        this.un_attempted = un_attempted;
    }

    public class Sections{
        String name;
        /**
         * Package-private fields behind accessors; total_questions is an int here, while the outer
         * class keeps its counts as floats.
         */
        int total_questions;

        public int getTotal_questions(){
            return total_questions;
        }

        public void setTotal_questions(int total_questions){
            this.total_questions = total_questions;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Questions{
        private String question_id;
        /**
         * The element type is Object, so entries must be cast when read; the two lists are
         * independent, and nothing compares them to set correct.
         */
        public ArrayList<Object> selected_options = new ArrayList<Object>();
        public ArrayList<Object> correct_options = new ArrayList<Object>();
        private boolean correct;
        /**
         * Float times are exact only for whole numbers up to 16,777,216; for example, 20,000,001
         * is stored as 20,000,000.
         */
        private float start_time;
        private float end_time;
        private String section_name;
        private String difficulty;
        private String concept;
        /**
         * Set directly, not computed from start_time and end_time, so it can disagree with them if
         * callers set them separately.
         */
        private float timeSpentonQuestion;
        /**
         * Defaults to 0 until setQuestionIndex runs, so an unset index cannot be told apart from a
         * real index of 0.
         */
        private int questionIndex;

        public int getQuestionIndex(){
            return questionIndex;
        }

        public void setQuestionIndex(int questionIndex){
            this.questionIndex = questionIndex;
        }

        public float getTimeSpentonQuestion(){
            return timeSpentonQuestion;
        }

        public void setTimeSpentonQuestion(float timeSpentonQuestion){
            this.timeSpentonQuestion = timeSpentonQuestion;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public boolean getCorrect() {
            return correct;
        }

        public float getStart_time() {
            return start_time;
        }

        public float getEnd_time() {
            return end_time;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public String getConcept() {
            return concept;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public void setStart_time(float start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(float end_time) {
            this.end_time = end_time;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public void setConcept(String concept) {
            this.concept = concept;
        }
    }
}
