/*
 * Holds the four field names that NewsMessage reads, fixed once in the private constructor. The
 * static getters return each name for a given instance.
 */
package unnamed;

public class NewsKeys {
	
	private String first;				//NEWS1
	private String second;				//NEWS2
	private String third;				//NEWS3
	private String fourth;				//NEWS4
	
	public final NewsMessage message;
	
	private NewsKeys(NewsMessage message) {
		this.message = message;
		first = "NEWS1";
		second = "NEWS2";
		third = "NEWS3";
		fourth = "NEWS4";
	}
	
	
	/**
	 * The marker parameter is unused and may be null, as NewsMessage passes it; it only
	 * distinguishes this constructor from the private one.
	 */
	public NewsKeys(NewsMessage message, NewsMarker marker) {
		this(message);
	}
	
	public static String getSecond(NewsKeys keys) {
		return keys.second;
	}

	public static String getFourth(NewsKeys keys) {
		return keys.fourth;
	}

	public static String getThird(NewsKeys keys) {
		return keys.third;
	}

	public static String getFirst(NewsKeys keys) {
		return keys.first;
	}
}
