/*
 * Shared settings constants: one option label and two page sizes (6 and 4).
 */
package unnamed;

public class AppSettingsConstants {
    public static final String[] OPTION_LABELS = {LabelDecoder.decode("")};
    public static final int PAGE_SIZE_LARGE = 6;
    public static final int PAGE_SIZE_SMALL = 4;
}
