/*
 * Holds analytics for one user's quiz attempt: float totals for questions, time, score, accuracy,
 * attempt rate, marks, correct, incorrect, unattempted and skipped answers, rank and the min, max
 * and average marks, plus two lists of per-section records. QuizSectionDetails carries min, max
 * and average figures by subject, while QuizSectionData carries per-section counts, marks, rank
 * and active duration. Every setter here stores its argument unchanged and no value is computed
 * from another, so agreement between totals and section records depends on the caller. Both nested
 * classes are inner and non-static, so instances are built through an outer object, as in
 * analytics.new QuizSectionData().
 */
package com.britetor.models;

import java.util.ArrayList;

public class GetUserAttemptAnalytics {
    private float total_questions;
    private float total_time;
    private float total_score;
    /**
     * Stored as given; nothing here derives it from correct and total_questions, so its scale,
     * fraction or percentage, is whatever the setter received.
     */
    private float accuracy;
    private float attempt_rate;
    private float time;
    private float marks_scored;
    private float correct;
    private float in_correct;
    private float un_attempted;
    /**
     * Whole ranks are exact in a float only up to 16,777,216, and callers needing an int must
     * cast, which turns 5.0f into 5.
     */
    private float rank;
    private float min_marks;
    private float max_marks;
    private float avg_marks;
    /**
     * Kept apart from un_attempted; each has its own setter, and nothing here ties one to the
     * other.
     */
    private float skipped;

   /**
    * Public and initialised empty, so callers fill and read both lists directly; this class never
    * clears or replaces them itself.
    */
   public ArrayList<GetUserAttemptAnalytics.QuizSectionDetails> quiz_section_details = new ArrayList<GetUserAttemptAnalytics.QuizSectionDetails>();
   public ArrayList<GetUserAttemptAnalytics.QuizSectionData> quiz_section_data = new ArrayList<GetUserAttemptAnalytics.QuizSectionData>();

    public float getTotal_questions(){
       return total_questions;
    }

    public float getTotal_time(){
       return total_time;
    }

    public float getTotal_score(){
       return total_score;
    }

    public float getAccuracy(){
       return accuracy;
    }

    public float getAttempt_rate(){
       return attempt_rate;
    }

    public float getTime(){
       return time;
    }

    public float getMarks_scored(){
       return marks_scored;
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

    public float getRank(){
       return rank;
    }

    public float getMin_marks(){
       return min_marks;
    }

    public float getMax_marks(){
       return max_marks;
    }

    public float getAvg_marks(){
       return avg_marks;
    }

    public float getSkipped(){ return skipped; }

    public void setTotal_questions(float total_questions){
       this.total_questions = total_questions;
    }

    public void setTotal_time(float total_time){
       this.total_time  = total_time;
    }

    public void setTotal_score(float total_score){
       this.total_score = total_score;
    }

    public void setAccuracy(float accuracy){
       this.accuracy = accuracy;
    }

    public void setAttempt_rate(float attempt_rate){
       this.attempt_rate = attempt_rate;
    }

    public void setTime(float time){
       this.time = time;
    }

    public void setMarks_scored(float marks_scored){
       this.marks_scored = marks_scored;
    }

    public void setCorrect(float correct){
       this.correct  = correct;
    }

    public void setIn_correct(float in_correct){
       this.in_correct = in_correct;
    }

    public void setUn_attempted(float un_attempted){
       this.un_attempted = un_attempted;
    }

    public void setRank(float rank){
       this.rank = rank;
    }

    public void setMin_marks(float min_marks){
       this.min_marks = min_marks;
    }

    public void setMax_marks(float max_marks){
       this.max_marks = max_marks;
    }

    public void setAvg_marks(float avg_marks){
       this.avg_marks = avg_marks;
    }

    public void setSkipped(float skipped){ this.skipped = skipped; }

   /**
    * The fields here are public and also have getters and setters, so writes through either route
    * reach the same value.
    */
   public class QuizSectionDetails{
        public String subject;
        public float max_marks;
        public float min_marks;
        /**
         * Named avg_score here but avg_marks on the outer class; they are separate fields with no
         * link between them.
         */
        public float avg_score;
        public float total_questions;

        public String getSubject(){
            return subject;
        }

        public void setSubject(String subject){
            this.subject = subject;
        }

        public float getMax_marks(){
            return max_marks;
        }

        public void setMax_marks(float max_marks){
            this.max_marks  = max_marks;
        }

        public float getMin_marks(){
            return min_marks;
        }

        public void setMin_marks(float min_marks){
            this.min_marks = min_marks;
        }

        public float getAvg_score(){
            return avg_score;
        }

        public void setAvg_score(float avg_score){
            this.avg_score  = avg_score;
        }

        public float getTotal_questions(){
            return total_questions;
        }

        public void setTotal_questions(float total_questions){
            this.total_questions  = total_questions;
        }

    }

   public class QuizSectionData{
        /**
         * Unlike QuizSectionDetails, all fields are private, so only the accessors below reach
         * them.
         */
        private String sub;
        private String quiz_attempt_data_id;
        private float active_duration;
        /**
         * A float, so whole values above 16,777,216 are not all held exactly; for example,
         * 16,777,217 is stored as 16,777,216.
         */
        private float user;
        private float incorrect;
        private float correct;
        private float total_questions;
        /**
         * skipped and unattempted are separate fields here too, each changed only through its own
         * setter.
         */
        private float skipped;
        private float unattempted;
        private float marks;
        private float rank;

        public String getQuiz_attempt_data_id(){
            return quiz_attempt_data_id;
        }

        public void setQuiz_attempt_data_id(String quiz_attempt_data_id){
            this.quiz_attempt_data_id = quiz_attempt_data_id;
        }


        public float getUser() {
            return user;
        }

        public void setUser(float user) {
            this.user = user;
        }

        public String getSub() {
            return sub;
        }

        public void setSub(String sub) {
            this.sub = sub;
        }

        public float getMarks() {
            return marks;
        }

        public void setMarks(float marks) {
            this.marks = marks;
        }

        public float getRank() {
            return rank;
        }

        public void setRank(float rank) {
            this.rank = rank;
        }

        public float getCorrect() {
            return correct;
        }

        public void setCorrect(float correct) {
            this.correct = correct;
        }

        public float getIncorrect() {
            return incorrect;
        }

        public void setIncorrect(float incorrect) {
            this.incorrect = incorrect;
        }

        public float getUnattempted() {
            return unattempted;
        }

        public void setUnattempted(float unattempted) {
            this.unattempted = unattempted;
        }

        public float getSkipped() {
            return skipped;
        }

        public void setSkipped(float skipped) {
            this.skipped = skipped;
        }

        public float getTotal_questions() {
            return total_questions;
        }

        public void setTotal_questions(float total_questions) {
            this.total_questions = total_questions;
        }

        public float getActive_duration() {
            return active_duration;
        }

        public void setActive_duration(float active_duration) {
            this.active_duration = active_duration;
        }
    }
}
