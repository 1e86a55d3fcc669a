/*
 * Dialog button listener that passes the user's choice to IntroActivity.handleDialogResult with
 * the owning callback's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

public class IntroClickListener implements DialogInterface.OnClickListener {

	public final boolean confirm;
	public final IntroConfigCallback owner;


	public IntroClickListener(IntroConfigCallback introConfigCallback, boolean confirm) {
		owner = introConfigCallback;
		this.confirm = confirm;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the confirm path is wrapped: a failure there is shown as the default error dialog
		// with no click listener.
		if (!confirm) {
			IntroActivity.handleDialogResult(owner.activity, false);
		} else
			try {
				IntroActivity.handleDialogResult(owner.activity, true);

			} catch (Exception e) {
				ErrorDialogs.showDefaultErrorDialog(owner.activity, e, null);
			}
	}
}
