/*
 * A mutable bean that callers fill before searching. Gson writes searchString under the JSON key
 * search_string, while the two lists keep their field names.
 */
package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the notification search: the typed search text, the chosen subjects and classes.
 */
public class NotificationSearchParametersDTO {

    @SerializedName("search_string")
    private String searchString;

    private List<String> subjects;

    /**
     * Sections are integer ids, unlike the subject strings, and this class has a setter for them
     * but no getter.
     */
    private List<Integer> sections;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }

    public void setSections(List<Integer> sections) {
        this.sections = sections;
    }
}
