/*
 * Empty class whose only shown use is ConfigTxKeys' ignored constructor argument.
 */
package unnamed;

public class ConfigMarker {
}
