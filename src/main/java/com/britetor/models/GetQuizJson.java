/*
 * Holds one quiz's settings as plain mutable state: name, description and instructions text, float
 * mark and time totals, time_open, time_close, show_score_after and show_answers_after values, a
 * password, shuffle and pause flags, an attempt limit and a chapters string. Each private field
 * has one getter that returns it and one setter that overwrites it with no checks, so calls can
 * come in any order and the last set wins. The two lists have no accessors and are reachable only
 * from this package.
 */
package com.britetor.models;

import java.util.ArrayList;

public class GetQuizJson {
    private String name;
    private String description;
    private String instructions;
    /**
     * A float holds whole numbers exactly only up to 16,777,216; past that, values round to the
     * nearest step the float can represent.
     */
    private float total_marks;
    private float total_time;
    /**
     * Package-private with no accessors, so only code in com.britetor.models can reach it. It
     * starts empty, not null.
     */
    ArrayList<Object> questions =new ArrayList<Object>();
    private String player;
    /**
     * Like questions, this starts empty, has no accessor and holds untyped elements, so readers
     * must cast each entry.
     */
    ArrayList<Object> quiz_sections = new ArrayList<Object>();
    private String published_id;
    /**
     * Epoch seconds. A double holds them exactly, where a float would round them to steps of 128.
     */
    private double time_open;
    private double time_close;
    private double show_score_after;
    private double show_answers_after;
    /**
     * Held and returned exactly as given; nothing here checks or changes it, and it is null until
     * setPassword runs.
     */
    private String password;
    private boolean shuffle_questions;
    private boolean shuffle_options;
    private boolean pause;
    /**
     * Stored as a float, so a limit of 3.0f compares equal to the int 3 by widening, but a
     * fractional value set here is kept as is, since nothing rounds it.
     */
    private float max_no_of_attempts;
    /**
     * The explicit null matches the default, so getChapters returns null until setChapters runs
     * and callers must allow for that.
     */
    private String chapters = null;

   public String getName(){
       return name;
   }

   public String getDescription(){
       return description;
   }

   public String getInstructions(){
       return instructions;
   }

   public float getTotal_marks(){
       return total_marks;
   }

   public float getTotal_time(){
       return total_time;
   }

    public String getPlayer(){
        return player;
    }

    public String getChapters(){
        return chapters;
    }

    public String getPublished_id(){
        return published_id;
    }

    public double getTime_open(){
       return time_open;
    }

    public double getTime_close(){
       return time_close;
    }

    public double getShow_score_after(){
       return show_score_after;
    }

    public double getShow_answers_after(){
       return show_answers_after;
    }

    public String getPassword(){
        return password;
    }

    public boolean getShuffle_questions(){
        return shuffle_questions;
    }

    public boolean getShuffle_options(){
        return shuffle_options;
    }

    public boolean getPause() {
        return pause;
    }

    public float getMax_no_of_attempts() {
        return max_no_of_attempts;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public void setInstructions(String instructions){
        this.instructions = instructions;
    }

    public void setTotal_marks(float total_marks){
        this.total_marks = total_marks;
    }

    public void setTotal_time(float total_time){
        this.total_time = total_time;
    }

    public void setPlayer(String player){
        this.player = player;
    }

    public void setChapters(String chapters){
        this.chapters = chapters;
    }

    public void setPublished_id(String published_id){
        this.published_id = published_id;
    }

    public void setTime_open(double time_open){
        this.time_open = time_open;
    }

    public void setTime_close(double time_close){
        this.time_close = time_close;
    }

    public void setShow_score_after(double show_score_after){
        this.show_score_after = show_score_after;
    }

    public void setShow_answers_after(double show_answers_after){
        this.show_answers_after = show_answers_after;
    }

    public void setPassword(String password){
        this.password = password;
    }

    public void setShuffle_questions(boolean shuffle_questions){
        this.shuffle_questions = shuffle_questions;
    }

    public void setShuffle_options(boolean shuffle_options){
        this.shuffle_options = shuffle_options;
    }

    public void setPause(boolean pause){
        this.pause = pause;
    }

    public void setMax_no_of_attempts(float max_no_of_attempts){
        this.max_no_of_attempts = max_no_of_attempts;
    }
}
