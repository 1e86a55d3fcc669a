/*
 * Empty class whose only shown use is BannerInfoKeys' ignored constructor argument.
 */
package unnamed;

public class BannerMarker {
}
