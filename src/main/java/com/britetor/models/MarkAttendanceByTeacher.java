/*
 * Holds one attendance marking: float section_id, date and session_no values, a confirmed flag and
 * an untyped data payload, each with a plain getter and setter.
 */
package com.britetor.models;

public class MarkAttendanceByTeacher {
    /**
     * Floats hold whole numbers exactly only up to 16,777,216, so larger section_id or date values
     * are rounded.
     */
    private float section_id;
    private float date;
    private float session_no;
    private Object data;
    private boolean confirmed;

    public float getSection_id(){
        return section_id;
    }

    public void setSection_id(float section_id){
        this.section_id = section_id;
    }

    public float getDate(){
        return date;
    }

    public void setDate(float date){
        this.date = date;
    }

    public float getSession_no(){
        return session_no;
    }

    public void setSession_no(float session_no){
        this.session_no = session_no;
    }

    public boolean isConfirmed(){
        return confirmed;
    }

    public void setConfirmed(boolean confirmed){
        this.confirmed = confirmed;
    }

    public Object getData(){
        return data;
    }

    public void setData(Object data){
        this.data = data;
    }
}
