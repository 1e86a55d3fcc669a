/*
 * Push helpers: a foreground check needing an interactive screen and a foreground process named
 * after this package, a blocking Firebase token fetch that posts its result to a Handler, a Play
 * Services availability prompt, and a deprecated plain token getter.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.List;

public class PushUtil {
  public static boolean isAppInForeground(Context context) {
    // isInteractive exists from API 20; older devices fall back to isScreenOn.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      PowerManager pm = (PowerManager)context.getSystemService(SecureString.decodeString(""));
      if (!pm.isInteractive())
        return false; 
    } else {
      PowerManager pm = (PowerManager)context.getSystemService(SecureString.decodeString(""));
      if (!pm.isScreenOn())
        return false; 
    } 
    List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager)context.getSystemService(SecureString.decodeString(""))).getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the name must also equal
      // the package name, so the app's other processes never count.
      if (appProcess.importance == 100 && appProcess.processName.equals(context.getPackageName()))
        return true; 
    } 
    return false;
  }
  
  public static void fetchPushToken(String senderId, String scope, Handler handler) {
    String pushToken = (new StringBuilder()).append("").toString();
    try {
      // getToken with sender and scope does network I/O and blocks, so this method must not run on
      // the main thread.
      pushToken = FirebaseInstanceId.getInstance().getToken(senderId, scope);
    } catch (IOException e) {
      ErrorDialogs.printStackTraceIfDebug(e);
    } 
    // After an IOException the handler still gets a message, carrying the initial empty token.
    if (handler == null)
      return; 
    Message message = new Message();
    message.obj = pushToken;
    handler.sendMessage(message);
  }
  
  public static boolean isPlayServicesAvailable(Activity activity) {
    // isSuccessful is read at once on the returned Task, so it is false while the prompt is still
    // pending.
    return GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity).isSuccessful();
  }
  
  @Deprecated
  public static String getPushToken() {
    return FirebaseInstanceId.getInstance().getToken();
  }
  
  // Decodes an obfuscated string by XOR-ing its characters with two alternating keys, from the end.
  public static String xorDecode(Object encoded) {
    String text = (String)encoded;
    int length = text.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      char current = text.charAt(i);
      int next = i - 1;
      // Same backward walk as PermissionUtil.xorDecode with other keys: for length 4, indices 3
      // and 1 use 0x5d, indices 2 and 0 use 0x2b.
      chars[i] = (char)(current ^ 0x5d);
      if (next < 0)
        break;
      i = next - 1;
      chars[next] = (char)(text.charAt(next) ^ 0x2b);
    }
    return new String(chars);
  }

  /**
   * Forwards to xorDecode unchanged.
   */
  public static String decodeString(Object encoded) {
    return xorDecode(encoded);
  }
}
