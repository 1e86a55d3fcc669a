/*
 * Two outcomes of a save: onSaved receives the File and its Uri, and onFailed takes nothing.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public interface FileSaveCallback {
    void onSaved(File file, Uri uri);

    void onFailed();
}
