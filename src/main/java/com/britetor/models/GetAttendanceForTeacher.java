package com.britetor.models;

/**
 * A student of the session with the attendance value marked for them ("" when unmarked).
 */
public class GetAttendanceForTeacher {
    private String student_id;
    private String student_name;
    private String attendance_id;

    public String getStudent_name() {
        return student_name;
    }

    public String getAttendance_id() {
        return attendance_id;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
    }
}
