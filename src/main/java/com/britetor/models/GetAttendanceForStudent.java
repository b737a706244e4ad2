package com.britetor.models;

import java.util.List;
import java.util.Map;

/**
 * A student's attendance over a date range: the sessions and the holidays of each day, keyed
 * by the day's epoch seconds as text.
 */
public class GetAttendanceForStudent {
    private Map<String, SessionData> attendance_data;
    private Map<String, String> holiday_data;
    private float student_avg;
    private float class_avg;

    public Map<String, SessionData> getAttendance_data() {
        return attendance_data;
    }

    public Map<String, String> getHoliday_data() {
        return holiday_data;
    }

    public float getStudent_avg() {
        return student_avg;
    }

    public float getClass_avg() {
        return class_avg;
    }

    /**
     * The sessions of one day.
     */
    public static class SessionData {
        private List<Object> sessions;

        public List<Object> getSessions() {
            return sessions;
        }
    }
}
