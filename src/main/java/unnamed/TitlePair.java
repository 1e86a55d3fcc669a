/*
 * Holds a title and subtitle, both empty at first, for a simple response. Other code reads them
 * through static getters.
 */
package unnamed;

public class TitlePair {
    private String title;

    private String subtitle;

    public final SimpleResponse response;

    private TitlePair(SimpleResponse simpleResponse) {
        this.response = simpleResponse;
        this.title = "";
        this.subtitle = "";
    }

    public static String getTitle(TitlePair titlePair) {
        return titlePair.title;
    }

    public static String getSubtitle(TitlePair titlePair) {
        return titlePair.subtitle;
    }

    /**
     * Public entry point that delegates to the private constructor, so both fields always start as
     * empty strings.
     */
    public TitlePair(SimpleResponse simpleResponse, ResponseAccess access) {
        this(simpleResponse);
    }
}
