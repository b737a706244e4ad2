package com.britetor.models;

import java.util.List;

/**
 * The values attendance can be marked with (present, absent, ...).
 */
public class KnowAttendanceValues {
    private List<AttendanceValue> attendance_values;

    public List<AttendanceValue> getAttendance_values() {
        return attendance_values;
    }

    /**
     * An attendance value: its id, stored on the student, and its name.
     */
    public static class AttendanceValue {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
