/*
 * Reports the outcome of a file save with a short toast: both callbacks join the target
 * directory's absolute path, a decoded separator and the file name, and format that into a success
 * or a failure message string.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.selrora.bizzeropay.gyeongnam.R;

import java.io.File;

public class FileSaveToastCallback implements FileSaveCallback {
    public final FragmentHost owner;
    
    public final File file;
    
    public final String name;
    
    @Override
    public void onSaved(File saved, Uri uri) {
        // The File and Uri passed in are not read; the path in the message comes only from the
        // fields given to the constructor.
        Toast.makeText(owner.getContext(), String.format(owner.getContext().getString(R.string.default_msg_success_save_file), (new StringBuilder()).insert(0, file.getAbsolutePath()).append(SecureString.decodeString("")).append(name).toString()), Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onFailed() {
        Toast.makeText(owner.getContext(), String.format(owner.getContext().getString(R.string.default_msg_fail_save_file), (new StringBuilder()).insert(0, file.getAbsolutePath()).append(LogPrefixDecoder.decodeString("")).append(name).toString()), Toast.LENGTH_SHORT).show();
    }

    public FileSaveToastCallback(FragmentHost owner, File file, String name) {
        this.owner = owner;
        this.file = file;
        this.name = name;
    }
}
