package com.google.android.gms.common;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base, served only by
 * Google's repository). This host has no Play services, so making them available never succeeds.
 */
public class GoogleApiAvailability {

	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance() {
		return INSTANCE;
	}

	public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
		return new Task<Void>(false);
	}
}
