package com.britetor.datasource.dto;

import java.util.Date;
import java.util.List;

/**
 * One viewing session of a usage: when it started and ended, and the [start, end] segments (in
 * seconds) that were played in it.
 */
public class SessionsDTO {

    private Date start_time;

    private Date end_time;

    private List<List<Double>> segment;

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    public List<List<Double>> getSegment() {
        return segment;
    }

    public void setSegment(List<List<Double>> segment) {
        this.segment = segment;
    }
}
