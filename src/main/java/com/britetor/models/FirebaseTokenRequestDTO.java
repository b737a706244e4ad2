/*
 * Holds a Firebase token, set once in the constructor and never changed.
 */
package com.britetor.models;

/**
 * Request body of register_firebase_token.
 */
public class FirebaseTokenRequestDTO {

    private final String firebase_token;

    public FirebaseTokenRequestDTO(String firebaseToken) {
        this.firebase_token = firebaseToken;
    }
}
