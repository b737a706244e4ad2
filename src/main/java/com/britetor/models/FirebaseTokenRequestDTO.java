package com.britetor.models;

/**
 * Request body of register_firebase_token.
 */
public class FirebaseTokenRequestDTO {
}
