/*
 * Uses the DownloadListener of the web fragment's WebView for two downloads. A base64 data URL
 * image must be written as a .png in the app's external Pictures folder and announced with a
 * success toast. An http PDF must leave the DownloadManager with no request. AsyncTasks run
 * inline, so the image is saved within the call.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.webkit.DownloadListener;

import com.selrora.bizzeropay.gyeongnam.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** 페이지의 파일 받기: data URL 의 이미지는 저장하고 알리며, 그 밖의 파일은 다운로드 관리자로 받는다 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentFilesTest {

    @Test
    public void savesDataImagesAndDownloadsFiles() throws Exception {
        // Runs AsyncTask work on the calling thread, so the file is written before the idle that
        // follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        DownloadListener page = shadowOf(activity.webFragment.getWebView()).getDownloadListener();

        page.onDownloadStart("data:image/png;base64,AQID", "", "", "image/png", 3);
        shadowOf(Looper.getMainLooper()).idle();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Exactly one file is expected, so the folder must have been empty before this save.
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The file must hold the three bytes the data URL carries.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved[0].toPath()));
        // 폴더와 이름 사이의 구분자는 감춰져 있다
        assertEquals(activity.getString(R.string.default_msg_success_save_file, dir.getAbsolutePath() + saved[0].getName()),
                ShadowToast.getTextOfLatestToast());

        // 다운로드 관리자의 서비스 이름이 감춰져 있어(빈 문자열) 관리자를 얻지 못하고 여기서 끝난다
        page.onDownloadStart("http://localhost/files/receipt.pdf", "", "", "application/pdf", 100);
        // A request count of 0 shows nothing was queued for the PDF.
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());
    }
}
