package com.britetor.models;

import java.util.List;

/**
 * A section ("grade section" as name) with the subjects the teacher chose in it.
 */
public class SeletedSectionSubjects {
    private int id;
    private String name;
    private List<GradesSectionSubjects.Subjects> subjects;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GradesSectionSubjects.Subjects> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<GradesSectionSubjects.Subjects> subjects) {
        this.subjects = subjects;
    }
}
