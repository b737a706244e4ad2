package com.britetor.models;

/**
 * Request body of update_profile: e-mail, name and the guid of the class.
 */
public class UpdateProfile {
    private String email;
    private UserObjectProfile profile;
    private String classes;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProfile(UserObjectProfile profile) {
        this.profile = profile;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
}
