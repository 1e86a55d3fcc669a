package unnamed;

import android.content.Context;

public class ResponseCallback implements PopupLauncher {

	public final VersionChecker service;
	public final MessageCallback listener;
	public final String errorTag;

	public ResponseCallback(VersionChecker jexservice, MessageCallback jexcallback, String s) {
		service = jexservice;
		listener = jexcallback;
		errorTag = s;
	}
	@Override
	public void showPopup(Context context, String messageId, Object lbkmessage) {
		try {
			service.setMenuRecord(context, new AccountRecordMessage(lbkmessage));
			UpdateInfoMessage messageTemplate = VersionChecker.readMenuRecord(service).getRecordData();
			if (VersionChecker.runCheck(service, context, messageId, messageTemplate, listener))
				listener.onFailure(messageId);
		} catch (Exception ex) {
			listener.onMessage(errorTag, ex.getClass().getSimpleName(), ex.getMessage());
		}
	}

	@Override
	public void showPopupWithTitle(Context context, String titleId, String messageId, Object lbkmessage) {
		String data;
		if (lbkmessage != null) {
			data = lbkmessage.toString();
		} else {
			data = "";
		}
		listener.onMessage(titleId, messageId, data);
	}
}
