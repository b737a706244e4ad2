/*
 * Holds a user's identity, contact details, auth token and expiry in public fields. The full
 * constructor sets all of these except id, and isActive defaults to 0 otherwise.
 */
package com.britetor.datasource.model;

public class UserEntity {

    public String userId;
    public String mobile;
    public String email;
    public String name;
    public String lastName;
    public String authToken;
    public long expiry;
    public int id;
    public int isActive = 0;

    public UserEntity() {
    }

    public UserEntity(String userId, String mobile, String email, String name, String lastName, String authToken, long expiry, int isActive) {
        this.userId = userId;
        this.mobile = mobile;
        this.email = email;
        this.name = name;
        this.lastName = lastName;
        this.authToken = authToken;
        this.expiry = expiry;
        this.isActive = isActive;
    }
}
