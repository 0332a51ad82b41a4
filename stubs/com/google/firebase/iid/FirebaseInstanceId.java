// Stand-in for Firebase's FirebaseInstanceId (the messaging server is not served): the token is a
// random UUID, made once on the device.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * This is never null here, while the real getToken can return null before a token exists.
     */
    public String getToken() {
        return token;
    }
}
