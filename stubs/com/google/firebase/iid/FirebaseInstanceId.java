package com.google.firebase.iid;

import java.io.IOException;

/**
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid, served only by Google's repository).
 * This host has no Firebase service: there is no token, and asking for one fails as the real
 * client does when the service is not available.
 */
public class FirebaseInstanceId {

	private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

	public static FirebaseInstanceId getInstance() {
		return INSTANCE;
	}

	/** The last token received: none here. */
	public String getToken() {
		return null;
	}

	public String getToken(String senderId, String scope) throws IOException {
		throw new IOException("SERVICE_NOT_AVAILABLE");
	}
}
