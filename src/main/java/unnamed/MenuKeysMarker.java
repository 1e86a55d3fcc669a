/*
 * Empty class; MenuListKeys takes it as an extra constructor parameter.
 */
package unnamed;

public class MenuKeysMarker {
}
