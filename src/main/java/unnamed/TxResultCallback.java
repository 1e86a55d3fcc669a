package unnamed;

import android.content.Context;

/**
 * PopupLauncher that links a VersionChecker to a MessageCallback, turning a result object or plain
 * texts into callback calls.
 */
public class TxResultCallback implements PopupLauncher {

	public final VersionChecker manager;
	public final MessageCallback callback;
	public final String tag;

	public TxResultCallback(VersionChecker manager, MessageCallback callback, String tag) {
		this.manager = manager;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void showPopup(Context context, String fragmentTag, Object result) {
		try {
			this.manager.applyUpdateInfo(context, new SessionConfigMessage(result));
			// The result is applied as a SessionConfigMessage before the check so that the record
			// the check reads is current. runCheck returning true reports onFailure with the
			// fragment tag.
			if (VersionChecker.runCheck(this.manager, context, fragmentTag, VersionChecker.readUpdateInfo(this.manager).getRecordData(), this.callback))
				this.callback.onFailure(fragmentTag);
		} catch (Exception ex) {
			// Any exception becomes onMessage with the stored tag, the exception's class name and
			// its message.
			this.callback.onMessage(this.tag, ex.getClass().getSimpleName(), ex.getMessage());
		}
	}

	@Override
	public void showPopupWithTitle(Context context, String title, String body, Object extra) {
		this.callback.onMessage(title, body, extra == null ? "" : extra.toString());
	}
}
