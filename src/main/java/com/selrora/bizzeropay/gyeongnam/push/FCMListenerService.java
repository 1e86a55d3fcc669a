/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a PushInfo. It posts a
 * system notification that opens the main activity with that PushInfo attached. When the app is in
 * the foreground, it also sends an in-package PUSH_ACTION broadcast so that PushReceiver can show
 * the message as a dialog. The notification and its tap intent share one id, taken from the push's
 * seq value or, failing that, from the current date.
 */
package com.selrora.bizzeropay.gyeongnam.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.Convert;

import java.util.Map;

import unnamed.AppFileUtils;
import unnamed.PushUtil;
import unnamed.AppConstants;
import unnamed.AppException;
import unnamed.AlertDialogHelper;
import unnamed.ErrorDialogs;

public class FCMListenerService extends FirebaseMessagingService {
    /**
     * Tag for DevLog output, taken from the runtime simple class name.
     */
    private final String logTag = getClass().getSimpleName();

    @Override
    public void onNewToken(String token) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        DevLog.devLog(logTag, AppException.decode("") + (remoteMessage == null));

        super.onMessageReceived(remoteMessage);

        // The log call above runs first, so a null message is still recorded before the method
        // returns.
        if (remoteMessage == null) {
            return;
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        // PushInfo is built from the data map, not from the notification part, so the body shown
        // later comes from data.
        PushInfo pushInfo = new PushInfo(data);

        showNotification(notification, pushInfo);

        // 앱이 실행중이면 받은 push정보를 보내줌
        if (PushUtil.isAppInForeground(this)) {
            // The notification has already been posted either way; the broadcast is an extra path
            // used only while the app is visible.
            broadcastPush(pushInfo);
        }
    }

    /**
     * Push를 푸시 메시지타입으로 셋팅해서 푸시 알림을 노출시켜주는 메서드
     */
    private void showNotification(RemoteMessage.Notification notification, PushInfo pushInfo) {
        // These defaults are used when the push has no notification part, or when its fields are
        // empty.
        String title = getString(R.string.app_name);
        String icon = "";
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        int smallIcon = R.mipmap.ic_launcher;

        if (notification != null) {
            DevLog.devLog(logTag, AlertDialogHelper.decode("") + notification.getBody());
            DevLog.devLog(logTag, AppException.decode("") + notification.getTitle());
            DevLog.devLog(logTag, AlertDialogHelper.decode("") + notification.getSound());
            DevLog.devLog(logTag, AppException.decode("") + notification.getIcon());

            if (!TextUtils.isEmpty(notification.getTitle())) {
                title = notification.getTitle();
            }
            if (!TextUtils.isEmpty(notification.getSound())) {
                // notification.getSound() 값을 사용하도록 수정해야함(현재 기본 rigntone 사용)
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            if (!TextUtils.isEmpty(notification.getIcon())) {
                icon = notification.getIcon();
                // The icon name from the push is looked up as a resource of this app, and the
                // result replaces the launcher icon.
                smallIcon = AppFileUtils.getResourceIdentifier(this, AlertDialogHelper.decode(""), icon);
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(AppException.decode(""));

        // API 26버전 이상부터 채널을 생성해주어야 함
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "경남지역상품권 Push 서비스";
            // The channel is created only when it does not exist yet, so its name is the title of
            // the push that first created it.
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
        }

        String channelId = "경남지역상품권 Push 서비스";
        // On API 26 and above the builder must name the channel created above, so both channel id
        // strings must stay identical.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle(title);
        builder.setContentText(pushInfo.getBody());
        builder.setSound(soundUri);
        builder.setSmallIcon(smallIcon);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);

        int seq;
        try {
            // seq is both the PendingIntent request code and the notification id. Equal values
            // replace an earlier notification and its intent; distinct values keep them separate.
            seq = Integer.parseInt(pushInfo.getSeq());
        } catch (NumberFormatException e) {
            ErrorDialogs.printStackTraceIfDebug(e);

            // Without a numeric seq, the current date in the pattern given by
            // AlertDialogHelper.decode is parsed as the id. Pushes that get the same date text
            // therefore share an id.
            String currDate = Convert.ComDate.CurrDate(AlertDialogHelper.decode(""));
            seq = Integer.parseInt(currDate);
        }

        Intent intent = new Intent(this, AppConstants.MAIN_ACTIVITY_CLASS);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity instance and hands
        // it the intent, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        intent.setAction(PushReceiver.PUSH_ACTION);
        intent.putExtra(PushReceiver.EXTRA_PUSH_INFO, pushInfo);
        // FLAG_ONE_SHOT lets the pending intent fire only once; after that, a tap cannot relaunch
        // it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, seq, intent, PendingIntent.FLAG_ONE_SHOT);

        builder.setContentIntent(pendingIntent);

        notificationManager.notify(seq, builder.build());
    }

    /**
     * 받은 앱에 안내시키기 위해 브로드캐스트룰 보내줍니다. 받은곳에서 처리 하세요
     */
    private void broadcastPush(PushInfo pushInfo) {
        Intent intent = new Intent();
        intent.setAction(PushReceiver.PUSH_ACTION);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        if (pushInfo != null) {
            intent.putExtra(PushReceiver.EXTRA_PUSH_INFO, pushInfo);
        }
        sendBroadcast(intent);
    }
}
