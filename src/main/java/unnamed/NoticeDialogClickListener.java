/*
 * Handles the button press on a notice dialog. When the flag is false, it appends the notice id to
 * the shared id array and saves the whole array to preferences. It then always asks the fragment
 * to show the next item.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilalin.sws.pref.PreferenceDelegator;

import org.json.JSONArray;

public class NoticeDialogClickListener implements DialogInterface.OnClickListener {
    public final MainContentFragment host;
    public final ItemNode callback;
    public final JSONArray noticeIds;
    public final String noticeId;
    public final boolean dontShowAgain;

    public NoticeDialogClickListener(MainContentFragment noticeController, boolean dontShowAgain, JSONArray noticeIds, String noticeId, ItemNode callback) {
        this.host = noticeController;
        this.dontShowAgain = dontShowAgain;
        this.noticeIds = noticeIds;
        this.noticeId = noticeId;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface std, int which) {
        // The array is changed in place, so the caller's copy also holds the new id.
        if (!dontShowAgain) {
            noticeIds.put(noticeId);
            // The whole array is stored as one JSON string and overwrites any earlier list.
            PreferenceDelegator.getInstance(host.context).put(PrefKeys.NOTICE_ID_LIST, noticeIds.toString());
        }
        // Runs on both branches, so the sequence moves on whether or not the id was saved.
        MainContentFragment.showNext(host, callback);
    }
}
