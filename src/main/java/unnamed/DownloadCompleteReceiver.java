/*
 * Waits for DownloadManager to finish the one download identified by downloadId, then opens the
 * downloaded file in a viewer through AppFileUtils.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.brilalin.sws.log.DevLog;

/**
 * 파일 다운로드 완료 수신: 받은 파일을 뷰어로 연다.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    /** 다운로드 아이디 */
    public final long downloadId;

    public final DownloadManager downloadManager;

    public DownloadCompleteReceiver(long downloadId, DownloadManager downloadManager) {
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts for other downloads are ignored; a missing id reads as -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) {
            return;
        }
        // Unregisters on the first match so the file is opened only once; the receiver must have
        // been registered on this same context.
        context.unregisterReceiver(this);

        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String path = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                // Takes the extension after the last dot, e.g. ".../report.pdf" gives "pdf"; a
                // path with no dot yields the whole path.
                String ext = path.substring(path.lastIndexOf('.') + 1);
                // The cast requires the receiver to have been registered from an Activity; any
                // failure here is logged through DevLog.
                AppFileUtils.openFileWithViewer((Activity) context, downloadManager.getUriForDownloadedFile(downloadId), ext);
            }
        } catch (Exception e) {
            DevLog.e(e);
        } finally {
            cursor.close();
        }
    }
}
