package com.britetor.models;

import java.util.List;

/**
 * A grade with its sections and the subjects of each section.
 */
public class GradesSectionSubjects {
    private String name;
    private List<Sections> sections;

    public String getName() {
        return name;
    }

    public List<Sections> getSections() {
        return sections;
    }

    /**
     * A section of the grade and its subjects.
     */
    public static class Sections {
        private int id;
        private String name;
        private List<Subjects> subjects;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Subjects> getSubjects() {
            return subjects;
        }
    }

    /**
     * A subject taught in the section.
     */
    public static class Subjects {
        private String guid;
        private String name;

        public String getGuid() {
            return guid;
        }

        public String getName() {
            return name;
        }
    }
}
