/*
 * Static helpers for file and intent tasks: opening a URI in an external app chosen by a
 * lower-cased key, writing raw bytes or a compressed bitmap to a file with a boolean success
 * result, reading an asset as text, resolving resource IDs, broadcasting a new file, and queuing a
 * download with the system DownloadManager. The methods share no state and can be called in any
 * order. Many string constants reach the platform only after passing through decodeString helpers
 * of this class or others, and this class defines its own such helper.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.brilalin.sws.log.DevLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AppFileUtils {

    /**
     * Picks a MIME type by comparing the lower-cased str against decoded keys, then starts the
     * intent only if the package manager lists at least one activity for it, and returns whether
     * it started one. A null str throws NullPointerException at the first toLowerCase call.
     */
    public static boolean openFileWithViewer(Activity activity, Uri uri, String str) throws Exception {
        boolean opened = false;
        Intent intent = new Intent(BiometricAuthHelper.decodeString(""));
        intent.setAction(SecureString.decodeString(""));
        intent.addCategory(BiometricAuthHelper.decodeString(""));
        // Gives whichever activity receives the intent temporary read access to uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Each branch pairs one or more accepted keys with one MIME type; lower-casing str first
        // makes the match ignore case.
        if (SecureString.decodeString("").equals(str.toLowerCase())) {
            intent.setDataAndType(uri, BiometricAuthHelper.decodeString(""));
        } else if (SecureString.decodeString("").equals(str.toLowerCase())) {
            intent.setDataAndType(uri, BiometricAuthHelper.decodeString(""));
        } else if (SecureString.decodeString("").equals(str.toLowerCase()) || BiometricAuthHelper.decodeString("").equals(str.toLowerCase())) {
            intent.setDataAndType(uri, SecureString.decodeString(""));
        } else if (BiometricAuthHelper.decodeString("").equals(str.toLowerCase()) || SecureString.decodeString("").equals(str.toLowerCase())) {
            intent.setDataAndType(uri, BiometricAuthHelper.decodeString(""));
        } else if (SecureString.decodeString("").equals(str.toLowerCase()) || BiometricAuthHelper.decodeString("").equals(str.toLowerCase())) {
            intent.setDataAndType(uri, SecureString.decodeString(""));
        } else if (BiometricAuthHelper.decodeString("").equals(str.toLowerCase()) || SecureString.decodeString("").equals(str.toLowerCase())
                || BiometricAuthHelper.decodeString("").equals(str.toLowerCase())) {
            intent.setDataAndType(uri,
                    SecureString.decodeString(""));
        } else {
            // A key that matches no branch still attaches the URI, so the resolution check below
            // decides whether anything can open it.
            intent.setDataAndType(uri, "");
        }
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // activity matches; the caller gets false instead.
        List queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, PackageManager.GET_META_DATA);
        if (queryIntentActivities.size() != 0) {
            activity.startActivity(intent);
            opened = true;
        }
        return opened;
    }

    /**
     * Writes all bytes through a buffered stream over a non-appending FileOutputStream, so an
     * existing file is overwritten. Returns true on success and false after any IOException; other
     * throwables are rethrown.
     */
    public static boolean writeBytesToFile(File file, byte[] bytes) {
        boolean saved = true;
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            DevLog.e(e);
            saved = false;
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    DevLog.e(closeError);
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                    saved = false;
                } catch (IOException closeError) {
                    DevLog.e(closeError);
                    saved = false;
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    DevLog.e(e);
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    DevLog.e(e);
                }
            }
            throw th;
        }
        return saved;
    }

    /**
     * Compresses the bitmap into the file at quality 100, which lossless PNG ignores, and returns
     * false only when an IOException occurs; other throwables close the stream and are rethrown.
     */
    public static boolean saveBitmapToFile(File file, Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        boolean saved = true;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            saved = false;
            DevLog.e(e);
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                    saved = false;
                } catch (IOException closeError) {
                    DevLog.e(closeError);
                    saved = false;
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    DevLog.e(e);
                }
            }
            throw th;
        }
        return saved;
    }

    /**
     * Reads the asset into one buffer sized by available() and decodes it with a charset named by
     * a decoded constant; any IOException is reported through ErrorDialogs and yields null.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream input = context.getAssets().open(fileName);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            // An unknown charset name raises UnsupportedEncodingException, which is an
            // IOException, so it also makes the method return null.
            return new String(buffer, BiometricAuthHelper.decodeString(""));
        } catch (IOException e) {
            ErrorDialogs.printStackTraceIfDebug(e);
            return null;
        }
    }

    public static int getResourceIdentifier(Context context, String type, String name) {
        // Searches only the app's own package; getIdentifier returns 0 when no resource has that
        // name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void broadcastFileAdded(Context context, File file) {
        context.sendBroadcast(new Intent(SecureString.decodeString(""), Uri.fromFile(file)));
    }

    /**
     * Queues url for download into the public Downloads directory under fileName, and registers a
     * DownloadCompleteReceiver with the ID that enqueue returns and the manager itself.
     */
    public static void downloadFile(Context context, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Sends CookieManager's cookie string for url as the value of a request header, so the
        // download carries the cookies the WebView holds for that address.
        request.addRequestHeader(SecureString.decodeString(""), CookieManager.getInstance().getCookie(url));
        request.addRequestHeader(BiometricAuthHelper.decodeString(""), SecureString.decodeString(""));
        request.addRequestHeader(BiometricAuthHelper.decodeString(""), SecureString.decodeString(""));
        request.setDescription(BiometricAuthHelper.decodeString(""));
        // Allows Wi-Fi or mobile data and keeps a notification shown while the download runs and
        // after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(SecureString.decodeString(""));
        // getSystemService can return null; then nothing is queued and no receiver is registered.
        if (downloadManager != null) {
            context.registerReceiver(new DownloadCompleteReceiver(downloadManager.enqueue(request), downloadManager), new IntentFilter(BiometricAuthHelper.decodeString("")));
        }
    }

    // Walks the string from its end, XOR-ing characters alternately with 0x4d and 0x41.
    public static String decodeString(Object obj) {
        // obj must be a String: any other type throws ClassCastException, and null throws
        // NullPointerException at length().
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        // Example with length 3: index 2 uses 0x4d, index 1 uses 0x41, index 0 uses 0x4d, so the
        // last character always gets 0x4d.
        while (index >= 0) {
            char charAt = str.charAt(index);
            int nextIndex = index - 1;
            chars[index] = (char) (charAt ^ 0x4d);
            // With an odd length the first character has no partner index left, so the loop ends
            // here.
            if (nextIndex < 0) {
                break;
            }
            index = nextIndex - 1;
            chars[nextIndex] = (char) (str.charAt(nextIndex) ^ 0x41);
        }
        return new String(chars);
    }

}
