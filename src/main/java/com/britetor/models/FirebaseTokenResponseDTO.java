package com.britetor.models;

/**
 * Reply of register_firebase_token.
 */
public class FirebaseTokenResponseDTO {
}
