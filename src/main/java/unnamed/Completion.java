/*
 * Callback with a single method, signalling that an operation has finished without passing a
 * result.
 */
package unnamed;

public interface Completion {
    void onComplete();
}
