/*
 * Describes one published test as a plain Serializable holder, with no checks or derived values:
 * every setter stores its argument as given and every getter returns the field. It holds the
 * test's identity (name, id, guid, published_id), player, grades, quiz type and sub type, and open
 * and close times. It also holds the settings for when scores and answers are shown, a password,
 * shuffle and pause flags, an attempt limit, a duration, and totals. The boolean getters use a get
 * prefix, and the quiz_sub_type field is reached through setQuizSubType and getQuizSubType.
 */
package com.britetor.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's structure.
 * Adding, removing or retyping a field changes that value, and objects serialized before the
 * change then fail to deserialize.
 */
public class PublishedTests implements Serializable {

    private String name;
    private String player;
    private List<String> grades;
    private String published_id;
    private String id;
    private String guid;
    /**
     * Primitive booleans default to false, so a newly built object reports the test as not
     * completed, analytics not ready, no shuffling and no pausing until these are set.
     */
    private boolean completed;
    private boolean is_analytics_ready;
    private String quiz_type;
    private String quiz_sub_type;
    private long time_open;
    private long time_close;
    private long show_score_after;
    private long show_answers_after;
    private String password;
    private boolean shuffle_questions;
    private boolean shuffle_options;
    private boolean pause;
    /**
     * max_no_of_attempts, duration, total_marks and total_questions are 0 when never set, and the
     * class gives 0 no special meaning.
     */
    private int max_no_of_attempts;
    private int published_on;
    private int duration;
    private int total_marks;
    private int total_questions;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPublished_id(String published_id) {
        this.published_id = published_id;
    }

    public String getPublished_id() {
        return published_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setIs_analytics_ready(boolean is_analytics_ready) {
        this.is_analytics_ready = is_analytics_ready;
    }

    public boolean getIs_analytics_ready() {
        return is_analytics_ready;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public String getQuiz_type() {
        return quiz_type;
    }


    public void setPlayer(String player) { this.player = player; }

    public String getPlayer() { return player; }


    public void setQuizSubType(String quiz_sub_type) {this.quiz_sub_type = quiz_sub_type;
    }

    public String getQuizSubType() {
        return quiz_sub_type;
    }

    public void setTime_open(long time_open) {
        this.time_open = time_open;
    }

    public long getTime_open() {
        return time_open;
    }

    public void setTime_close(long time_close) {
        this.time_close = time_close;
    }

    public long getTime_close() {
        return time_close;
    }

    /**
     * The int argument is widened to long on assignment, so this setter accepts values only up to
     * 2147483647 even though the getter returns a long. setShow_answers_after works the same way.
     */
    public void setShow_score_after(int show_score_after) {
        this.show_score_after = show_score_after;
    }

    public long getShow_score_after() {
        return show_score_after;
    }

    public void setShow_answers_after(int show_answers_after) {
        this.show_answers_after = show_answers_after;
    }

    public long getShow_answers_after() {
        return show_answers_after;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setShuffle_questions(boolean shuffle_questions) {
        this.shuffle_questions = shuffle_questions;
    }

    public boolean getShuffle_questions() {
        return shuffle_questions;
    }

    public void setShuffle_options(boolean shuffle_options) {
        this.shuffle_options = shuffle_options;
    }

    public boolean getShuffle_options() {
        return shuffle_options;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean getPause() {
        return pause;
    }

    public void setMax_no_of_attempts(int max_no_of_attempts) {
        this.max_no_of_attempts = max_no_of_attempts;
    }

    public int getMax_no_of_attempts() {
        return max_no_of_attempts;
    }

    public void setPublished_on(int published_on) {
        this.published_on = published_on;
    }

    public int getPublished_on() {
        return published_on;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }


    public void setTotal_marks(int total_marks) {
        this.total_marks = total_marks;
    }

    public int getTotal_marks() {
        return total_marks;
    }

    public void setTotal_questions(int total_questions) {
        this.total_questions = total_questions;
    }

    public int getTotal_questions() {
        return total_questions;
    }

    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show up
     * through getGrades. A null argument makes getGrades return null.
     */
    public void setGrades(List<String> grades){this.grades = grades;}

    public List<String> getGrades(){return grades;}




}
