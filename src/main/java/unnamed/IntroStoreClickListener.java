/*
 * Opens an external link from an intro dialog and then ends the intro: the given url when present,
 * otherwise a URI made of a fixed prefix followed by the app's package name.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

public class IntroStoreClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;
    
    public final String url;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent;
            // TextUtils.isEmpty is true for both null and empty, so either falls back to the
            // package-based URI.
            if (TextUtils.isEmpty(url)) {
                intent = new Intent(SecureString.decodeString(""), Uri.parse(FilePathResolver.getPrefix("") + activity.getPackageName()));
            } else {
                intent = new Intent(SecureString.decodeString(""), Uri.parse(url));
            }
            activity.startActivity(intent);
            activity.finishIntro();
        } catch (Exception e) {
            // If starting the activity throws, for instance when no app handles the intent,
            // finishIntro is skipped and a default error dialog appears.
            ErrorDialogs.showDefaultErrorDialog(activity, e, null);
        }
    }
    
    public IntroStoreClickListener(IntroActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
