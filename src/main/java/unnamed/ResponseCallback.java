/*
 * PopupLauncher that turns a result object into a menu record on VersionChecker, runs its check,
 * and reports outcomes to a MessageCallback.
 */
package unnamed;

import android.content.Context;

public class ResponseCallback implements PopupLauncher {

	public final VersionChecker service;
	public final MessageCallback listener;
	public final String errorTag;

	public ResponseCallback(VersionChecker service, MessageCallback listener, String errorTag) {
		this.service = service;
		this.listener = listener;
		this.errorTag = errorTag;
	}
	@Override
	public void showPopup(Context context, String messageId, Object result) {
		try {
			service.setMenuRecord(context, new AccountRecordMessage(result));
			UpdateInfoMessage updateInfo = VersionChecker.readMenuRecord(service).getRecordData();
			// When runCheck returns true, onFailure is called with the same message id. Any
			// exception while parsing or checking goes to onMessage with the error tag, the
			// exception class name and its message.
			if (VersionChecker.runCheck(service, context, messageId, updateInfo, listener))
				listener.onFailure(messageId);
		} catch (Exception ex) {
			listener.onMessage(errorTag, ex.getClass().getSimpleName(), ex.getMessage());
		}
	}

	@Override
	public void showPopupWithTitle(Context context, String titleId, String messageId, Object result) {
		String data;
		// A null result is passed on as an empty string.
		if (result != null) {
			data = result.toString();
		} else {
			data = "";
		}
		listener.onMessage(titleId, messageId, data);
	}
}
