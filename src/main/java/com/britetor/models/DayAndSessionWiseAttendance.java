package com.britetor.models;

import java.util.List;

/**
 * One day of a section's attendance with the state of each of its sessions.
 */
public class DayAndSessionWiseAttendance {
    private int date;
    private List<Session> sessions;

    public int getDate() {
        return date;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    /**
     * A session of the day: done when attendance was taken (status), or a holiday.
     */
    public static class Session {
        private String session_name;
        private int session_no;
        private boolean status;
        private boolean is_holiday;

        public String getSession_name() {
            return session_name;
        }

        public int getSession_no() {
            return session_no;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isIs_holiday() {
            return is_holiday;
        }
    }
}
