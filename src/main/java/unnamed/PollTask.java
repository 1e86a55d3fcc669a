/*
 * Timer task that polls whether the gift pay holder's QR code and barcode are both ready. It logs
 * both flags and then runs the check on the activity's UI thread.
 */
package unnamed;

import android.view.View;

import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;
import com.brilalin.sws.log.DevLog;

import java.util.Timer;
import java.util.TimerTask;

public class PollTask extends TimerTask {

	public final GiftPayViewHolder owner;
	public final Timer timer;

	private void checkAndFinish(Timer timer) {
		// When both are ready, it hides the loading and session timeout views, shows the barcodes,
		// starts the countdown and cancels the timer. Otherwise loading stays visible until the
		// next tick.
		if ((GiftPayViewHolder.isQrReady(owner)) && (GiftPayViewHolder.isBarcodeReady(owner))) {
			DevLog.eLog(SecureString.decodeString(""), PermissionUtil.xorDecode(""));
			owner.setLoadingVisible(false);
			if (owner.sessionTimeoutView.getVisibility() == View.VISIBLE) {
				owner.sessionTimeoutView.setVisibility(View.GONE);
			}
			owner.barcodesView.setVisibility(View.VISIBLE);
			GiftPayViewHolder.getCountDownTimer(owner).start();
			// Cancelling the timer stops further polling after the first success.
			timer.purge();
			timer.cancel();
		} else {
			owner.setLoadingVisible(true);
		}
	}

	@Override
	public void run() {
		DevLog.eLog(SecureString.decodeString(""),
			new StringBuilder().insert(0, PermissionUtil.xorDecode("")).append(GiftPayViewHolder.isQrReady(owner))
				.append(SecureString.decodeString("")).append(GiftPayViewHolder.isBarcodeReady(owner))
				.toString());
		MobileGiftPayActivity activity = GiftPayViewHolder.getActivity(owner);
		// Views may be changed only on the UI thread, while run executes on the Timer's background
		// thread.
		activity.runOnUiThread(() -> checkAndFinish(timer));
	}

	public PollTask(GiftPayViewHolder holder, Timer timer) {
		owner = holder;
		this.timer = timer;
	}
}
