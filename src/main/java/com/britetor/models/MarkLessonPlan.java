/*
 * Holds one lesson-plan marking: an int group id, book_guid and chapter_guid strings and an
 * untyped lps_marked_data object, each with a plain getter and setter.
 */
package com.britetor.models;

public class MarkLessonPlan {
    private int group_id;
    private String book_guid;
    private String chapter_guid;
    /**
     * Typed Object, so callers must cast it to whatever they stored; it is null until set.
     */
    private Object lps_marked_data;

    public Object getLps_marked_data(){
        return lps_marked_data;
    }

    public void setLps_marked_data(Object lps_marked_data){
        this.lps_marked_data = lps_marked_data;
    }


    public String getBook_guid(){
        return book_guid;
    }

    public void setBook_guid(String book_guid){
        this.book_guid = book_guid;
    }

    public String getChapter_guid(){
        return chapter_guid;
    }

    public void setChapter_guid(String chapter_guid){
        this.chapter_guid = chapter_guid;
    }

    public int getGroup_id(){
        return group_id;
    }

    public void setGroup_id(int group_id){
        this.group_id = group_id;
    }
}
