/*
 * Runtime permission helpers for activities and fragments: the varargs entry points check for API
 * 23 or above, collect the permissions not yet granted, and request only those through the list
 * overloads, returning whether a request was issued. Exceptions are caught and printed in debug
 * builds; because the flag is set before the request call, a throw from the request itself still
 * returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
  public static boolean requestPermissions(Fragment fragment, int requestCode, String... permissions) {
    boolean requested = false;
    try {
      if (isRuntimePermissionSupported()) {
        ArrayList<String> deniedPermissions = findDeniedPermissions(fragment.getContext(), permissions);
        if (!deniedPermissions.isEmpty()) {
          requested = true;
          requestPermissions(fragment, requestCode, deniedPermissions);
        } 
      } 
    } catch (Exception e) {
      ErrorDialogs.printStackTraceIfDebug(e);
    } 
    return requested;
  }
  
  public static boolean isRuntimePermissionSupported() {
    // Below Marshmallow permissions are granted at install time, so the entry points request
    // nothing and return false there.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
  }
  
  public static ArrayList<String> findDeniedPermissions(Context context, String... permissions) {
    ArrayList<String> result = new ArrayList<>();
    for (String permission : permissions) {
      // PermissionChecker returns 0, PERMISSION_GRANTED, when granted; any other result, including
      // a denial through app ops, counts as not granted.
      if (PermissionChecker.checkSelfPermission(context, permission) != 0)
        result.add(permission); 
    } 
    return result;
  }
  
  public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
    boolean requested = false;
    try {
      if (isRuntimePermissionSupported()) {
        ArrayList<String> deniedPermissions = findDeniedPermissions(activity, permissions);
        if (!deniedPermissions.isEmpty()) {
          requested = true;
          requestPermissions(activity, requestCode, deniedPermissions);
        } 
      } 
    } catch (Exception e) {
      ErrorDialogs.printStackTraceIfDebug(e);
    } 
    return requested;
  }
  
  public static void requestPermissions(Fragment fragment, int requestCode, List<String> permissionList) {
    // Fragment.requestPermissions delivers the outcome to the fragment's
    // onRequestPermissionsResult rather than the activity's.
    fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
  }
  
  public static void requestPermissions(Activity activity, int requestCode, List<String> permissionList) {
    // Results arrive in the activity's onRequestPermissionsResult with the same requestCode.
    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
  }
  
  // Decodes an obfuscated string by XOR-ing its characters with two alternating keys, from the end.
  public static String xorDecode(Object encoded) {
    // A non-String argument throws ClassCastException; an empty string yields an empty result.
    String text = (String)encoded;
    int length = text.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      char current = text.charAt(i);
      int next = i - 1;
      // Walking down from the last index, keys alternate: for length 3, indices 2 and 0 use 0x53
      // and index 1 uses 0x60.
      chars[i] = (char)(current ^ 0x53);
      // Odd lengths finish here at index 0; even lengths end when i drops to -1 after index 0 took
      // 0x60.
      if (next < 0)
        break;
      i = next - 1;
      chars[next] = (char)(text.charAt(next) ^ 0x60);
    }
    return new String(chars);
  }
}
