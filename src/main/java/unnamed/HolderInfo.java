/*
 * Holds one string value, empty from construction, tied to a PinSendMessage owner and read through
 * a static getter; the tag argument is not read.
 */
package unnamed;

public class HolderInfo {

	public final PinSendMessage owner;
	private String value;

	private HolderInfo(PinSendMessage pinSendMessage) {
		this.owner = pinSendMessage;
		this.value = "";
	}

	public HolderInfo(PinSendMessage pinSendMessage, HolderInfoTag holderInfoTag) {
		this(pinSendMessage);
	}

	public static String getValue(HolderInfo holderInfo) {
		return holderInfo.value;
	}

}
