/*
 * Holds the request field names SendDetailMessage uses for user number, sale channel and one extra
 * field. They are fixed in the private constructor and read through static getters; the marker
 * argument is ignored.
 */
package unnamed;

public class TranKeyHolder {
	private String userNoKey;
	private String saleChannelKey;
	private String extraKey;

	public final SendDetailMessage owner;
	
	private TranKeyHolder(SendDetailMessage owner) {
		this.owner = owner;
		this.userNoKey = "USER_NO";
		this.saleChannelKey = "SALE_CHANNEL";
		this.extraKey = "";
	}
	
	public TranKeyHolder(SendDetailMessage owner, TranKeyMarker marker) {
		this(owner);
	}
	
	public static String getSaleChannelKey(TranKeyHolder holder) {
		return holder.saleChannelKey;
	}
	public static String getExtraKey(TranKeyHolder holder) {
		return holder.extraKey;
	}
	public static String getUserNoKey(TranKeyHolder holder) {
		return holder.userNoKey;
	}
}
