package com.britetor.models;

import java.util.List;

/**
 * A grade with its sections, their subjects and the books of each subject.
 */
public class GradesSectionSubjectsBooks {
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
     * A subject of the section and the guids of its books.
     */
    public static class Subjects {
        private String name;
        private List<String> book_guids;

        public String getName() {
            return name;
        }

        public List<String> getBook_guids() {
            return book_guids;
        }
    }
}
