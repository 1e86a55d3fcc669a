/*
 * Callback that receives a single int chosen by its caller.
 */
package unnamed;

public interface IntCallback {

    void onSelected(int value);

}
