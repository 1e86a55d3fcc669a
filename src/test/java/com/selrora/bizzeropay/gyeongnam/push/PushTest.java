/*
 * Covers push handling across four tests: the FCM service receiving a data message, a push
 * broadcast turning into a popup on a BaseActivity in front, token and foreground checks when no
 * FirebaseApp exists, and the manifest entries that create FirebaseApp and route messaging
 * intents. The tests share no fields. The test that creates FirebaseApp clears it afterwards, so
 * the other tests still run with none. Several tests assert which exception a call ends with, and
 * in which frame, rather than a normal result.
 */
package com.selrora.bizzeropay.gyeongnam.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.HandlerTask;
import unnamed.PushUtil;

/** Push: a delivered message, the in-app popup and the token (issue 8, jobs 1-3). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void deliveredMessageEndsAtTheHiddenNotificationServiceName() {
        // the data as FCM delivers it; every PushInfo key is hidden ("" after the pass-through)
        Bundle data = new Bundle();
        data.putString("", "결제가 승인되었습니다.");
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);

        // getSystemService("") gives no NotificationManager: the notification is never posted, nor the push broadcast
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> service.onMessageReceived(new RemoteMessage(data)));
        // The top stack frame places the failure inside showNotification, so the message passed
        // through parsing before stopping.
        assertEquals("showNotification", e.getStackTrace()[0].getMethodName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow manager counts posted notifications; zero shows that none was posted.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void pushBroadcastShowsThePopupAndConfirmOpensItsLink() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // the screen's own receiver (BaseActivity registers it while the screen is in front)

        Parcel parcel = Parcel.obtain();
        // createFromParcel reads these eight strings in order; the fourth shows up as the popup
        // message and the fifth as the link.
        for (String field : new String[] { "7", "제목", "", "이벤트 안내", "http://127.0.0.1:18080/event", "", "", "" }) {
            parcel.writeString(field);
        }
        // Rewinds the parcel so that createFromParcel reads from the first string.
        parcel.setDataPosition(0);
        screen.sendBroadcast(new Intent(PushReceiver.PUSH_ACTION)
                .putExtra(PushReceiver.EXTRA_PUSH_INFO, PushInfo.CREATOR.createFromParcel(parcel)));
        // Runs the broadcast delivery and the receiver's work queued on the main looper, so the
        // popup exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("이벤트 안내", shadowOf(popup).getMessage().toString());
        assertTrue(popup.isShowing());
        // The positive button runs the popup's confirm handler, which dismisses it and starts
        // WebActivity with the link.
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(popup.isShowing());
        // getNextStartedActivity removes and returns the oldest activity start recorded on the
        // application.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/event", web.getStringExtra("EXTRA_WEB_VIEW_URL"));
    }

    @Test
    public void tokenOnAWorkerThreadEndsWithoutAFirebaseApp() throws Exception {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertFalse(PushUtil.isPlayServicesAvailable(screen));

        // as the intro asks for it: the test runs no provider, so there is no FirebaseApp to ask
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicReference<Throwable> ended = new AtomicReference<>();
        Thread worker = new Thread(new HandlerTask(null, handler));
        // The uncaught exception handler records how the task ended, since an exception on the
        // worker thread never reaches the test thread by itself.
        worker.setUncaughtExceptionHandler((thread, t) -> ended.set(t));
        worker.start();
        // join waits for the worker to end, so ended is already set when it is read.
        worker.join();
        assertTrue(ended.get() instanceof IllegalStateException);
        // No message with what 0 is pending on the handler after the worker ended.
        assertFalse(handler.hasMessages(0));

        // Asking for the token directly fails the same way when no FirebaseApp exists.
        assertThrows(IllegalStateException.class, PushUtil::getPushToken);
        // the hidden power-service name gives no PowerManager either
        assertThrows(NullPointerException.class, () -> PushUtil.isAppInForeground(screen));
    }

    @Test
    public void manifestSetsFirebaseUpAndRoutesPushes() {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Creates FirebaseInitProvider from the manifest's entry for the package's
        // firebaseinitprovider authority, which sets up the default FirebaseApp.
        Robolectric.buildContentProvider(FirebaseInitProvider.class)
                .create(pm.resolveContentProvider(app.getPackageName() + ".firebaseinitprovider", 0));
        try {
            assertEquals("placeholder-project", FirebaseApp.getInstance().getOptions().getProjectId());
        } finally {
            // Clearing in finally removes the app even if the assertion fails, so later tests
            // still start with no FirebaseApp.
            FirebaseApp.clearInstancesForTest();
        }
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        // The first receiver matching the RECEIVE action for this package must be the Firebase
        // instance ID receiver.
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", pm.queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // MESSAGING_EVENT must resolve to the app's own FCMListenerService.
        assertEquals(FCMListenerService.class.getName(), pm.resolveService(event, 0).serviceInfo.name);
    }
}
