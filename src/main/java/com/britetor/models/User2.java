package com.britetor.models;

/**
 * Request body of sign_in.
 */
public class User2 {
    private String username;
    private String password;

    public User2(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
