/*
 * Holds one assignment's record: name and ids, attachment ids, time_open, time_close and
 * published_on values, completion, evaluation and sharing flags, a password, grade and subject
 * lists and an optional Submission_data. The class and its inner Submission_data both implement
 * Serializable. Because Submission_data is a non-static inner class, each instance keeps a hidden
 * reference to the K12Assignments it was created from, so serializing one also writes that outer
 * object. Accessors store and return values as given, with no checks.
 */
package com.britetor.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it and makes earlier serialized copies unreadable.
 */
public class K12Assignments implements Serializable {
    private String name;
    private String id;
    private String attachment_id;
    private String solutions_attachment_id = null;
    private String published_id;
    private boolean completed;
    /**
     * Null until setSubmission_data runs, so callers must check it before reading score or remarks
     * through it.
     */
    Submission_data submission_data;
    private boolean is_evaluated;
    /**
     * Doubles hold whole numbers exactly up to 2^53, so large whole values here are kept without
     * rounding.
     */
    private double time_open;
    private double time_close;
    private double published_on;
    private boolean share_solutions;
    private boolean share_score_remarks;
    /**
     * Package-private with no accessors, so only code in this package can reach grade and subject;
     * both start empty, not null.
     */
    ArrayList<String> grade = new ArrayList<>();
    ArrayList<String> subject = new ArrayList<>();
    private String password;


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName(){
        return name;
    }

    public  String getId(){
        return id;
    }

    public String getAttachment_id(){
        return attachment_id;
    }

    public String getSolutions_attachment_id(){
        return solutions_attachment_id;
    }

    public String getPublished_id(){
        return published_id;
    }

    public boolean getCompleted(){
        return completed;
    }

    public Submission_data getSubmission_data(){
        return submission_data;
    }

    public boolean getIs_evaluated(){
        return is_evaluated;
    }

    public double getTime_open(){
        return time_open;
    }

    public double getTime_close(){
        return time_close;
    }

    public double getPublished_on(){
        return published_on;
    }

    public boolean getShare_solutions(){
        return share_solutions;
    }

    public boolean getShare_score_remarks(){
        return share_score_remarks;
    }


    public void setName(String name){
        this.name = name;
    }

    public void setId(String id){
        this.id  = id;
    }

    public void setAttachment_id(String attachment_id){
        this.attachment_id = attachment_id;
    }

    public void setSolutions_attachment_id(String solutions_attachment_id){
        this.solutions_attachment_id  = solutions_attachment_id;
    }

    public void setPublished_id(String published_id){
        this.published_id =  published_id;
    }

    public void setCompleted(boolean completed){
        this.completed = completed;
    }

    public void setSubmission_data(Submission_data submission_data){
        this.submission_data = submission_data;
    }

    public void setIs_evaluated(boolean is_evaluated){
        this.is_evaluated = is_evaluated;
    }

    public void setTime_open(double time_open){
        this.time_open = time_open;
    }

    public void setTime_close(double time_close){
        this.time_close = time_close;
    }

    public void setPublished_on(double published_on){
        this.published_on = published_on;
    }

    public void setShare_solutions(boolean share_solutions){
        this.share_solutions = share_solutions;
    }

    public void setShare_score_remarks(boolean share_score_remarks){
        this.share_score_remarks = share_score_remarks;
    }

    public class Submission_data implements Serializable {
        private String id;
        private String attachment_id;
        /**
         * score and remarks are Strings that stay null until set, so a caller needing a numeric
         * score must parse it.
         */
        private String score = null;
        private String remarks = null;
        ArrayList<String> attachment_ids = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so a caller's changes show up in this object.
         */
        public ArrayList<String> getAttachment_ids() {
            return attachment_ids;
        }

        /**
         * Stores the passed list itself; passing null replaces the empty default, and later
         * getAttachment_ids calls then return null.
         */
        public void setAttachment_ids(ArrayList<String> attachment_ids) {
            this.attachment_ids = attachment_ids;
        }

        public String getId() {
            return id;
        }

        public String getAttachment_id() {
            return attachment_id;
        }

        public String getScore() {
            return score;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAttachment_id(String attachment_id) {
            this.attachment_id = attachment_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
