/*
 * Holds one objective test's record: names and ids, proctoring, completion and analytics-ready
 * flags, type, sub type and player strings, open, close and release times, a password, shuffle and
 * pause flags, an attempt limit, a publish time, duration, mark and question totals, group and
 * module strings, a solutions attachment id, and grade and subject lists. The class implements
 * Serializable and has no nested types. Each setter stores its argument and each getter returns
 * the field with no checks, so the values are only as consistent as the caller makes them.
 */
package com.britetor.models;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID, Java derives one from the class shape, so any field change breaks
 * reading copies serialized before it.
 */
public class K12ObjectiveTests implements Serializable {

    private String name;
    private String published_id;
    private String id;
    private String guid;
    /**
     * Reached through isProctored and setIsProctored, whose names break the get/set pattern based
     * on the field name that the rest of this class uses.
     */
    private boolean is_proctored;

    private boolean completed;

    private boolean is_analytics_ready;

    private String quiz_type;

    private String player;

    /**
     * Its accessors are getQuizSubType and setQuizSubType, in camel case, unlike the snake-case
     * field.
     */
    private String quiz_sub_type;

    /**
     * time_open and time_close are longs with long setters, so the full long range can be stored.
     */
    private long time_open;

    private long time_close;

    /**
     * Stored as a long, but setShow_score_after and setShow_answers_after take an int, which
     * widens here, so values set through them lie between -2,147,483,648 and 2,147,483,647.
     */
    private long show_score_after;

    private long show_answers_after;

    private String password;

    private boolean shuffle_questions;

    private boolean shuffle_options;

    private boolean pause;

    /**
     * An int here, where GetQuizJson keeps its attempt limit as a float; it reads 0 until set.
     */
    private int max_no_of_attempts;

    /**
     * An int, unlike the long open and close times, so it holds values only up to 2,147,483,647.
     */
    private  int published_on;

    private int duration;

    private int total_marks;

    private int total_questions;

    private String test_group;

    private String test_module;

    private String solutions_attachment_id;

    /**
     * No initialiser, so both lists are null until their setters run; the setters keep the passed
     * list itself and the getters return it, so changes made by either side are shared.
     */
    private List<String> grades;

    private List<String> subjects;


    public String getSolutions_attachment_id() {
        return solutions_attachment_id;
    }

    public void setSolutions_attachment_id(String solutions_attachment_id) {
        this.solutions_attachment_id = solutions_attachment_id;
    }

    public boolean isProctored() {
        return is_proctored;
    }

    public void setIsProctored(boolean proctored) {
        is_proctored = proctored;
    }

    public String getTest_group() {
        return test_group;
    }

    public void setTest_group(String test_group) {
        this.test_group = test_group;
    }

    public String getTest_module() {
        return test_module;
    }

    public void setTest_module(String test_module) {
        this.test_module = test_module;
    }

    public void setName(String Name){
        this.name = Name;
    }

    public String getName(){
        return name;
    }

    public void setPublished_id(String PublisheId){
        this.published_id = PublisheId;
    }

    public String getPublished_id(){
        return published_id;
    }

    public void setId(String Id){
        this.id = Id;
    }

    public String getId(){
        return id;
    }

    public void setGuid(String Guid){
        this.guid = Guid;
    }

    public String getGuid(){
        return guid;
    }

    public void setCompleted(boolean Completed){
        this.completed = Completed;
    }

    public boolean getCompleted(){
        return completed;
    }

    public void setIs_analytics_ready(boolean Is_analytics_ready){
        this.is_analytics_ready = Is_analytics_ready;
    }

    public boolean getIs_analytics_ready(){
        return is_analytics_ready;
    }

    public void setQuiz_type(String Quiz_type){
        this.quiz_type = Quiz_type;
    }

    public String getQuiz_type(){
        return quiz_type;
    }

    public void setPlayer(String Player){
        this.player = Player;
    }

    public String getPlayer(){
        return player;
    }

    public void setQuizSubType(String QuizSubType){
        this.quiz_sub_type = QuizSubType;
    }

    public String getQuizSubType(){
        return quiz_sub_type;
    }

    public void setTime_open(long Time_open){
        this.time_open = Time_open;
    }

    public long getTime_open(){
        return time_open;
    }

    public void setTime_close(long Time_close){
        this.time_close = Time_close;
    }

    public long getTime_close(){
        return time_close;
    }

    public void setShow_score_after(int ShowScoreAfter){
        this.show_score_after = ShowScoreAfter;
    }

    public long getShow_score_after(){
        return show_score_after;
    }

    public void setShow_answers_after(int ShowAnswersAfter){
        this.show_answers_after = ShowAnswersAfter;
    }

    public long getShow_answers_after(){
        return show_answers_after;
    }

    public void setPassword(String Password){
        this.password = Password;
    }

    public String getPassword(){
        return password;
    }

    public void setShuffle_questions(boolean ShuffleQuestions){
        this.shuffle_questions = ShuffleQuestions;
    }

    public boolean getShuffle_questions(){
        return shuffle_questions;
    }

    public void setShuffle_options(boolean ShuffleOptions){
        this.shuffle_options = ShuffleOptions;
    }

    public boolean getShuffle_options(){
        return shuffle_options;
    }

    public void setPause(boolean Pause){
        this.pause = Pause;
    }

    public boolean getPause(){
        return pause;
    }

    public void setMax_no_of_attempts(int MaxNumberOfAttempts){
        this.max_no_of_attempts = MaxNumberOfAttempts;
    }

    public int getMax_no_of_attempts(){
        return max_no_of_attempts;
    }

    public void setPublished_on(int PublishedOn){
        this.published_on = PublishedOn;
    }

    public int getPublished_on(){
        return published_on;
    }

    public void setDuration(int Duration){
        this.duration = Duration;
    }

    public int getDuration(){
        return duration;
    }

    public void setTotal_marks(int TotalMarks){
        this.total_marks = TotalMarks;
    }

    public int getTotal_marks(){
        return total_marks;
    }

    public void setTotal_questions(int TotalQuestions){
        this.total_questions = TotalQuestions;
    }

    public int getTotal_questions(){
        return total_questions;
    }

    public void setGrades(List<String> Grades){
        this.grades = Grades;
    }

    public List<String> getGrades(){
        return grades;
    }

    public void setSubjects(List<String> subjects){
        this.subjects = subjects;
    }

    public List<String> getSubjects(){
        return subjects;
    }
}
