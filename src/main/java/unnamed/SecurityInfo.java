/*
 * Holds fixed key names, "C_SECURITY_YN", "C_SESSION_ID" and "C_TOKEN", plus an empty content
 * string, tied to a SessionSendMessage owner; the tag argument is not read.
 */
package unnamed;

public class SecurityInfo {

	private final String content;
	public final SessionSendMessage owner;
	private final String securityYn;
	private final String sessionId;
	private final String token;

	private SecurityInfo(SessionSendMessage sessionSendMessage) {
		this.owner = sessionSendMessage;
		this.securityYn = "C_SECURITY_YN";
		this.content = "";
		this.sessionId = "C_SESSION_ID";
		this.token = "C_TOKEN";
	}

	public SecurityInfo(SessionSendMessage sessionSendMessage, SecurityInfoTag securityInfoTag) {
		this(sessionSendMessage);
	}
}
