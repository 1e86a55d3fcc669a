package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task (play-services-tasks): only an already finished task,
 * successful or not.
 */
public class Task<T> {

	private final boolean successful;

	public Task(boolean successful) {
		this.successful = successful;
	}

	public boolean isComplete() {
		return true;
	}

	public boolean isSuccessful() {
		return successful;
	}
}
