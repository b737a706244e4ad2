/*
 * Holds the analytics result of one assessment, which Gson fills from JSON by mapping the
 * snake_case keys in @SerializedName onto camelCase fields. Fields without the annotation, such as
 * accuracy, time, correct, skipped and rank, use their own names as keys. It covers accuracy,
 * attempt rate, time, marks, counts of correct, incorrect, unattempted and skipped answers, and
 * rank. It also holds minimum, maximum and average marks, totals, and two lists of section data.
 * Each accessor only passes the value through, and the class is Serializable.
 */
package com.britetor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OMRK12AssessmentAnalytics implements Serializable {

    /**
     * Boxed Double and Long fields stay null when their key is missing, so their getters can
     * return null. Assigning such a null to a primitive double or long unboxes it and throws a
     * NullPointerException.
     */
    private Double accuracy;
    @SerializedName("attempt_rate")
    private Double attemptRate;
    private Long time;
    /**
     * Unlike the other numbers, this is a primitive int, so a missing marks_scored reads as 0. A
     * fractional value such as 12.5 in the JSON is rejected by Gson's int parsing rather than
     * rounded.
     */
    @SerializedName("marks_scored")
    private int marksScored;
    private Long correct;
    @SerializedName("in_correct")
    private Long inCorrect;
    @SerializedName("un_attempted")
    private Long unAttempted;
    private Long skipped;
    private Long rank;
    @SerializedName("min_marks")
    private Double minMarks;
    @SerializedName("max_marks")
    private Double maxMarks;
    @SerializedName("avg_marks")
    private Double avgMarks;
    /**
     * With the element type left as ?, Gson has no class to build for the elements. Each element
     * therefore comes back in its generic form: a JSON object as a Map, an array as a List, a
     * number as a Double, and text or true/false as a String or Boolean. The same applies to
     * quizSectionData.
     */
    @SerializedName("quiz_section_details")
    private List<?> quizSectionDetails;
    @SerializedName("quiz_section_data")
    private List<?> quizSectionData;
    @SerializedName("total_questions")
    private Long totalQuestions;
    @SerializedName("total_time")
    private Long totalTime;
    @SerializedName("total_score")
    private Double totalScore;

    public Long getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(Long totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public Long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Long totalTime) {
        this.totalTime = totalTime;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public Double getAttemptRate() {
        return attemptRate;
    }

    public void setAttemptRate(Double attemptRate) {
        this.attemptRate = attemptRate;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getMarksScored() {
        return marksScored;
    }

    public void setMarksScored(int marksScored) {
        this.marksScored = marksScored;
    }

    public Long getCorrect() {
        return correct;
    }

    public void setCorrect(Long correct) {
        this.correct = correct;
    }

    public Long getInCorrect() {
        return inCorrect;
    }

    public void setInCorrect(Long inCorrect) {
        this.inCorrect = inCorrect;
    }

    public Long getUnAttempted() {
        return unAttempted;
    }

    public void setUnAttempted(Long unAttempted) {
        this.unAttempted = unAttempted;
    }

    public Long getSkipped() {
        return skipped;
    }

    public void setSkipped(Long skipped) {
        this.skipped = skipped;
    }

    public Long getRank() {
        return rank;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    public Double getMinMarks() {
        return minMarks;
    }

    public void setMinMarks(Double minMarks) {
        this.minMarks = minMarks;
    }

    public Double getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(Double maxMarks) {
        this.maxMarks = maxMarks;
    }

    public Double getAvgMarks() {
        return avgMarks;
    }

    public void setAvgMarks(Double avgMarks) {
        this.avgMarks = avgMarks;
    }

    public List<?> getQuizSectionDetails() {
        return quizSectionDetails;
    }

    public void setQuizSectionDetails(List<?> quizSectionDetails) {
        this.quizSectionDetails = quizSectionDetails;
    }

    public List<?> getQuizSectionData() {
        return quizSectionData;
    }

    public void setQuizSectionData(List<?> quizSectionData) {
        this.quizSectionData = quizSectionData;
    }

}
