/*
 * Describes one live class through getters only, with a nested Data holding its meeting links.
 * Nothing in either class assigns a field, so each keeps its Java default unless it is filled from
 * outside.
 */
package com.britetor.models;

/**
 * A scheduled live class. start_time and end_time are epoch seconds.
 */
public class LiveClasses {
    private String id;
    private String subject_name;
    private String topic_name;
    private String teacher_name;
    private long start_time;
    private long end_time;
    private Data data;

    public String getId() {
        return id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    /**
     * Epoch seconds, so multiply by 1000L for Date or Calendar: 1000 s becomes 1,000,000 ms.
     */
    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * Null unless set from outside, so check it before reading any meeting link.
     */
    public Data getData() {
        return data;
    }

    /**
     * Where the class is held: the meeting provider, its link and the recording's link.
     */
    public static class Data {
        private String meeting_provider;
        private String meeting_link;
        private String meeting_recording_link;

        public String getMeeting_provider() {
            return meeting_provider;
        }

        public String getMeeting_link() {
            return meeting_link;
        }

        public String getMeeting_recording_link() {
            return meeting_recording_link;
        }
    }
}
