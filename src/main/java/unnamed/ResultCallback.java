/*
 * A single callback that receives a status string and a message string.
 */
package unnamed;

public interface ResultCallback {
    void onResult(String status, String message);
}
