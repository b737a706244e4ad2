package com.britetor.models;

import java.util.List;

/**
 * Request body of the per-subject lists: subjects (empty for all) and a time window in
 * epoch seconds.
 */
public class AssessmentBySubjectFilter {
    private List<String> subject_guids;
    private long start_time;
    private long end_time;

    public void setSubject_guids(List<String> subject_guids) {
        this.subject_guids = subject_guids;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
