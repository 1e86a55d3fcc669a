/*
 * Empty type that appears only as the ignored second parameter of the public PushLimitTimeKeys
 * constructor.
 */
package unnamed;

public class PushLimitTimeKeysMarker {
}
