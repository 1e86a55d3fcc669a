/*
 * Turns messages from the scan workflow into changes to a ScanActivity on the thread that built
 * this handler: progress-bar updates, status text, dialogs, toasts, and finishing the activity
 * with a result code. A message is dispatched first by its obj, where any non-null Bundle counts
 * as a progress update, and otherwise by its what code. All state is shared through the activity's
 * package-visible fields, which this handler both reads and writes: the progress dialog, counters,
 * cached info strings and countdown flags. The countdown drives itself: code 0 may open the
 * countdown dialog and post code 100, and each code 100 reposts itself once a second until the
 * activity finishes or the countdown stops. Dialog buttons are wired to listener objects that each
 * receive this handler.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.MainBottomBanner;
import com.WellaVik.mVaccine.b2b2c.util.RootingCheckThread;
import com.solrelia.smartmedic.VLog;

// 항상 UI작업은 UI thread 에서 처리하기 위하여 HandlerMessage 를 보내어 필요한 작업을 수행한다.
final class ScanActivityHandler extends Handler {
	/**
	 * The only state held here; every branch reads and writes fields on this activity, so those
	 * fields are shared with whatever code posts messages and with the listeners built from this
	 * handler.
	 */
	final ScanActivity activity;

	/**
	 * Calls the implicit no-argument Handler constructor, which binds to the looper of the calling
	 * thread, so this must be constructed on the UI thread for handleMessage to run there.
	 */
	ScanActivityHandler(ScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// obj is cast to Bundle before what is looked at, so a message carrying any non-null
		// Bundle is handled as progress and its what is ignored; an obj of another type would
		// throw ClassCastException here.
		Bundle progressData = (Bundle) paramMessage.obj;
		if (progressData != null) {
			// progress update
			if (progressData.containsKey(RootingCheckThread.decodeString(""))) {
				int progress = progressData.getInt(MainBottomBanner.decodeString(""));
				// Skips the update while the activity is finishing, and does nothing until a
				// progress dialog exists, which code 10 or 12 creates.
				if (!this.activity.isFinishing()) {
					if ((this.activity.progressDialog != null)) {

						// Code 10 builds the horizontal dialog without showing it, so the first
						// progress update is what makes it visible; later updates only move the
						// bar.
						if (!this.activity.progressDialog.isShowing())
							this.activity.progressDialog.show();

						this.activity.progressDialog.setProgress(progress);
					}
				}
			}
		} else
			if (paramMessage.what == 0) {
				String titleName = "";
				// The scan button is re-enabled here only when it is not locked; code 1 enables it
				// regardless of the lock.
				if (!this.activity.scanButtonLocked) {
					this.activity.scanButton.setEnabled(true);
					this.activity.scanButton.setFocusable(true);
					this.activity.scanButton.setClickable(true);
					this.activity.scanButton.setSoundEffectsEnabled(true);
				}
				this.activity.progressMaxTerm();

				// Names of up to 28 chars are shown whole; longer ones keep the first 10 and last
				// 15 chars around a separator, e.g. a 40-char name shows chars 0-9, the separator,
				// then chars 25-39.
				if (this.activity.currentFileName != null) {
					if (this.activity.currentFileName.length() <= 28) {
						titleName = this.activity.currentFileName;
					} else if (this.activity.currentFileName.length() >= 15) {
						titleName = this.activity.currentFileName.substring(0, 10)
								+ RootingCheckThread
										.decodeString("")
								+ this.activity.currentFileName
										.substring(this.activity.currentFileName.length() - 15);
					} else {
						titleName = this.activity.currentFileName;
					}
				}

				// Each label is a string resource looked up by name through getResourceId,
				// followed by the current value.
				this.activity.fileNameTextView.setText(this.activity
						.getString(this.activity.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
								.decodeString("")))
						+ titleName);
				this.activity.scannedCountTextView.setText(this.activity.getString(this.activity
						.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
								.decodeString("")))
						+ this.activity.scannedCount);
				this.activity.engineInfoTextView.setText(this.activity.getString(this.activity
						.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
								.decodeString("")))
						+ this.activity.scanManager.getEngineInfo());

				// Extended mode appends the extended count, wrapped in separators, after the
				// detected count.
				if (!this.activity.extendedMode) {
					this.activity.detectedTextView.setText(this.activity.getString(this.activity
							.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
									.decodeString("")))
							+ this.activity.detectedCount);
				} else {
					this.activity.detectedTextView.setText(this.activity.getString(this.activity
							.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
									.decodeString("")))
							+ this.activity.detectedCount
							+ MainBottomBanner.decodeString("")
							+ this.activity.extendedCount
							+ RootingCheckThread
									.decodeString(""));
				}

				// Each cached info string is filled from the scan manager only when it is non-null
				// and still empty, so a null field stays null and a filled one is not refreshed;
				// extended info is filled only in extended mode.
				if ((this.activity.engineInfo != null) && (this.activity.engineInfo.length() == 0)) {
					this.activity.engineInfo = this.activity.scanManager.getEngineInfo();
				}
				if ((this.activity.deviceInfo != null) && (this.activity.deviceInfo.length() == 0)) {
					this.activity.deviceInfo = this.activity.scanManager.getDeviceInfo();
				}
				if ((this.activity.extendedMode) && (this.activity.extendedInfo != null)
						&& (this.activity.extendedInfo.length() == 0)) {
					this.activity.extendedInfo = this.activity.scanManager.getExtendedInfo();
				}

				// Whole seconds since scanStartTime, truncated: 3999 ms gives 3, so the slow-scan
				// check below first passes at 4000 ms.
				int curSec = (int) ((System.currentTimeMillis() - this.activity.scanStartTime) / 1000L);
				// Integer percentage, e.g. 45 of 200 scanned gives 4500/200 = 22; totalCount must
				// be above zero, since integer division by zero throws ArithmeticException.
				int percent = this.activity.scannedCount * 100 / this.activity.totalCount;

				// Fires when enabled, after more than 3 seconds with under 90 percent done; once
				// countdownShown is set, later code-0 messages skip this block and build no second
				// dialog.
				if ((this.activity.slowScanCheckEnabled) && (!this.activity.countdownShown) && (curSec > 3)
						&& (percent < 90)) {
					// With the countdown dialog disabled the countdown is marked stopped instead,
					// so any pending code 100 returns early, and this message ends without further
					// work.
					if (this.activity.countdownDialogEnabled) {
						this.activity.countdownDialog = new Dialog(this.activity);
						this.activity.countdownDialog.setContentView(this.activity.getResourceId(
								MainBottomBanner.decodeString(""),
								RootingCheckThread.decodeString("")));
						// Clearing the dim and setting FLAG_NOT_TOUCH_MODAL lets touches outside
						// the dialog reach the scan screen behind it, which stays undimmed.
						this.activity.countdownDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						this.activity.countdownDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
								WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
						// Set before show, so the flag holds even when the activity is finishing
						// and the dialog is not shown.
						this.activity.countdownShown = true;
						if (!this.activity.isFinishing()) {
							this.activity.countdownDialog.show();
						}
						this.activity.countdownTextView = ((TextView) this.activity.countdownDialog.findViewById(this.activity
										.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))));
						// Starts the one-second countdown chain handled by code 100 below.
						this.activity.handler.sendEmptyMessageDelayed(100, 1000L);
						this.activity.countdownButton = ((Button) this.activity.countdownDialog.findViewById(this.activity
										.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))));
						this.activity.countdownButton.setEnabled(true);
						this.activity.countdownButton.setFocusable(true);
						this.activity.countdownButton.setClickable(true);
						this.activity.countdownButton.setSoundEffectsEnabled(true);
						// The listener receives this handler; what a skip does is defined by
						// SkipClickListener.
						this.activity.countdownButton
								.setOnClickListener(new SkipClickListener(this));
					} else {
						this.activity.countdownStopped = true;

						return;
					}
				}
			} else if (paramMessage.what == 1) {
				// Unlike code 0, the button is enabled without checking scanButtonLocked, labels
				// use decoded strings instead of resource lookups, info caches are not filled and
				// no slow-scan check runs.
				this.activity.scanButton.setEnabled(true);
				this.activity.scanButton.setFocusable(true);
				this.activity.scanButton.setClickable(true);
				this.activity.scanButton.setSoundEffectsEnabled(true);
				this.activity.progressMaxTerm();

				String titleName = "";
				if (this.activity.currentFileName != null) {
					if (this.activity.currentFileName.length() <= 28) {
						titleName = this.activity.currentFileName;
					} else if (this.activity.currentFileName.length() >= 15) {
						titleName = this.activity.currentFileName.substring(0, 10)
								+ MainBottomBanner
										.decodeString("")
								+ this.activity.currentFileName
										.substring(this.activity.currentFileName.length() - 15);
					} else {
						titleName = this.activity.currentFileName;
					}
				}
				this.activity.fileNameTextView.setText(RootingCheckThread
						.decodeString("")
						+ titleName);
				this.activity.scannedCountTextView.setText(MainBottomBanner
						.decodeString("")
						+ this.activity.scannedCount);
				if (!this.activity.extendedMode) {
					this.activity.detectedTextView.setText(RootingCheckThread
							.decodeString("")
							+ this.activity.detectedCount);
				} else {
					this.activity.detectedTextView.setText(MainBottomBanner
							.decodeString("")
							+ this.activity.detectedCount
							+ RootingCheckThread
									.decodeString("")
							+ this.activity.extendedCount
							+ MainBottomBanner
									.decodeString(""));
				}
				this.activity.engineInfoTextView.setText(RootingCheckThread
						.decodeString("")
						+ this.activity.scanManager.getEngineInfo());
			} else if (paramMessage.what == 2) {
				// nothing to do
			} else if (paramMessage.what == 3) {
				// Only setEnabled is restored here; the focusable, clickable and sound flags are
				// left as they were.
				this.activity.scanButton.setEnabled(true);
			} else if (paramMessage.what == 4) {
				// Non-cancelable, so the dialog closes only through its single button, handled by
				// ExitDialogListener.
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setTitle(MainBottomBanner.decodeString(""));
				builder.setMessage(RootingCheckThread
						.decodeString(""));
				builder.setCancelable(false);
				builder.setPositiveButton(MainBottomBanner.decodeString(""),
						new ExitDialogListener(this));

				AlertDialog dialog = builder.create();
				// Dialogs are shown only while the activity is not finishing, since showing a
				// window for a finishing activity can fail with a bad window token; the later
				// dialog codes repeat this guard.
				if ((!this.activity.isFinishing()) && (dialog != null))
					dialog.show();
				return;
			} else if (paramMessage.what == 5) {
				// Codes 5, 9, 13, 14 and 15 pass their own what value to Global.ToastMessage; only
				// code 5 also finishes the activity with result 1000.
				Global.ToastMessage(this.activity.getBaseContext(), 5);
				this.activity.setResult(1000);
				this.activity.finish();

				return;
			} else if (paramMessage.what == 9) {
				Global.ToastMessage(this.activity.getBaseContext(), 9);

				return;
			} else if (paramMessage.what == 10) {
				// Replaces the progress dialog reference without dismissing any earlier dialog;
				// the new horizontal dialog stays hidden until the first progress Bundle arrives.
				this.activity.progressDialog = new ProgressDialog(this.activity);
				this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				this.activity.progressDialog.setMessage(this.activity.getString(this.activity
						.getResourceId(RootingCheckThread.decodeString(""), MainBottomBanner
								.decodeString(""))));

				return;
			} else if (paramMessage.what == 11) {
				// Dismiss keeps the reference, so a later progress Bundle will show the same
				// dialog again.
				if ((this.activity.progressDialog != null) && (!this.activity.isFinishing())) {
					this.activity.progressDialog.dismiss();
				}
			} else if (paramMessage.what == 12) {
				// Unlike code 10, the spinner dialog is shown at once.
				this.activity.progressDialog = new ProgressDialog(this.activity);
				this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.activity.progressDialog.setMessage(this.activity.getString(this.activity
						.getResourceId(RootingCheckThread.decodeString(""), MainBottomBanner
								.decodeString(""))));
				if ((!this.activity.isFinishing()) && (this.activity.progressDialog != null))
					this.activity.progressDialog.show();

				return;
			} else if (paramMessage.what == 13) {
				Global.ToastMessage(this.activity.getBaseContext(), 13);

				return;
			} else if (paramMessage.what == 14) {
				Global.ToastMessage(this.activity.getBaseContext(), 14);

				return;
			} else if (paramMessage.what == 15) {
				Global.ToastMessage(this.activity.getBaseContext(), 15);

				return;
			} else if (paramMessage.what == 16) {
				PackageManager packageManager = this.activity
						.getApplicationContext().getPackageManager();
				// Renews the activity's list through the shared static vListManager using the
				// package manager; a null or empty result finishes with 1230, otherwise the list
				// is shown in the current vListMode.
				this.activity.vList = ScanActivity.vListManager.renewalVList(packageManager,
						ScanActivity.vListManager.getVList());
				if ((this.activity.vList == null) || (this.activity.vList.size() < 1)) {
					this.activity.setResult(1230);
					this.activity.finish();
				} else {
					this.activity.showVList(this.activity.vListMode);
				}
				return;
			} else if (paramMessage.what == 97) {
				PackageManager packageManager = this.activity
						.getApplicationContext().getPackageManager();
				// Same renewal as code 16, but logs the new size, printing null when the list is
				// null, and finishes with 1000 rather than 1230 when the list is empty.
				this.activity.vList = ScanActivity.vListManager.renewalVList(packageManager,
						ScanActivity.vListManager.getVList());
				VLog.log(
						ScanActivity.TAG, MainBottomBanner
								.decodeString("")
								+ (this.activity.vList == null ? null : this.activity.vList.size()));
				if ((this.activity.vList == null) || (this.activity.vList.size() < 1)) {
					this.activity.setResult(1000);
					this.activity.finish();
				} else {
					this.activity.showVList(this.activity.vListMode);
				}
				return;
			} else if (paramMessage.what == 93) {
				String message = "";
				// With an error detail the message is the detail, a separator and a resource
				// string; otherwise it is the resource string alone.
				if (this.activity.hasErrorDetail)
					message = this.activity.errorDetail
							+ RootingCheckThread
									.decodeString("")
							+ this.activity.getString(this.activity
									.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
											.decodeString("")));
				else
					message = this.activity.getString(this.activity
									.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
											.decodeString("")));

				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity);
				builder.setTitle(
						this.activity.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString("")))).setMessage(message)
						.setCancelable(false)
						.setPositiveButton(
								this.activity.getString(this.activity
										.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))),
								new ConfirmDialogListener(this));

				AlertDialog dialog = builder.create();
				if ((!this.activity.isFinishing()) && (dialog != null))
					dialog.show();
			} else if (paramMessage.what == 94) {
				String message = this.activity.getString(this.activity
						.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
								.decodeString("")));

				// Same layout as code 93 but with a fixed message; the single button goes to
				// RetryDialogListener.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity);
				builder.setTitle(
						this.activity.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString("")))).setMessage(message)
						.setCancelable(false)
						.setPositiveButton(
								this.activity.getString(this.activity
										.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))),
								new RetryDialogListener(this));

				AlertDialog dialog = builder.create();
				if ((!this.activity.isFinishing()) && (dialog != null))
					dialog.show();
			} else if (paramMessage.what == 95) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity)
						.setTitle(
								this.activity.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread.decodeString(""))))
						.setMessage(this.activity
								.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread.decodeString("")))
						).setCancelable(false)
						.setPositiveButton(this.activity
								.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread.decodeString(""))), new ErrorDialogListener(this));

				AlertDialog dialog = builder.create();
				if ((!this.activity.isFinishing()) && (dialog != null))
					dialog.show();
			} else if (paramMessage.what == 96) {
				// The only dialog here with two buttons, handled by RetryPositiveListener and
				// RetryNegativeListener.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity)
						.setTitle(
								this.activity.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread.decodeString(""))))
						.setMessage(this.activity
								.getString(this.activity.getResourceId(
										MainBottomBanner.decodeString(""), RootingCheckThread.decodeString("")))
						).setCancelable(false)
						.setPositiveButton(
								this.activity.getString(this.activity
										.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))),
								new RetryPositiveListener(this))
						.setNegativeButton(
								this.activity.getString(this.activity
										.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))),

								new RetryNegativeListener(this));

				AlertDialog dialog = builder.create();
				if ((!this.activity.isFinishing()) && (dialog != null))
					dialog.show();
				return;
			} else if (paramMessage.what == 98) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						this.activity)
						.setTitle(this.activity.getString(this.activity.getResourceId(
										RootingCheckThread.decodeString(""), MainBottomBanner.decodeString(""))))
						.setMessage(this.activity.getString(this.activity.getResourceId(RootingCheckThread.decodeString(""), MainBottomBanner.decodeString("")))).setCancelable(false)
						.setPositiveButton(RootingCheckThread
										.decodeString(""),
										new FinishDialogListener(this));

				AlertDialog dialog = builder.create();
				if ((!this.activity.isFinishing()) && (dialog != null))
					dialog.show();
				return;
			} else if (paramMessage.what == 99) {
				// Finishes at once with result 1100, without any dialog.
				this.activity.setResult(1100);
				this.activity.finish();

				return;
			} else if (paramMessage.what == 100) {
				// Counted before the stopped check, so ticks keep rising even after a stop; a
				// stopped countdown ends the chain because nothing is reposted.
				this.activity.countdownTicks += 1;

				if (this.activity.countdownStopped)
					return;
				// Starting from 0 ticks, the text shows 2, 1 and 0 on ticks 1 to 3, and tick 4
				// finishes with result 1000.
				if (this.activity.countdownTicks > 3) {
					this.activity.setResult(1000);
					this.activity.finish();
				} else {
					// Reposting happens only while the dialog and its text view exist, so if
					// either is null the countdown ends without finishing the activity.
					if ((this.activity.countdownDialog != null) && (this.activity.countdownTextView != null)) {
						this.activity.countdownTextView.setText(3 - this.activity.countdownTicks
								+ this.activity.getResources().getString(
										this.activity.getResourceId(MainBottomBanner.decodeString(""), RootingCheckThread
												.decodeString(""))));
						this.activity.handler.sendEmptyMessageDelayed(100, 1000L);
					}
				}
			}
	}
}
