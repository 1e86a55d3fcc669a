/*
 * Handles a notice dialog button for MainContentFragment, optionally recording the notice id in
 * preferences before confirming.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilalin.sws.pref.PreferenceDelegator;

import org.json.JSONArray;

public class NoticeDismissListener implements DialogInterface.OnClickListener {

	public final boolean save;
	public final JSONArray noticeIds;
	public final String noticeId;
	public final ItemNode callback;
	public final MainContentFragment fragment;


	public NoticeDismissListener(MainContentFragment fragment, boolean save, JSONArray noticeIds, String noticeId, ItemNode callback) {
		this.fragment = fragment;
		this.save = save;
		this.noticeIds = noticeIds;
		this.noticeId = noticeId;
		this.callback = callback;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button other than positive returns at once, leaving preferences and the fragment
		// untouched.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}
		// When save is false, the id is appended to the shared JSONArray in place, and the whole
		// array is stored as a string under NOTICE_ID_LIST.
		if (!save) {
			noticeIds.put(noticeId);
			PreferenceDelegator.getInstance(fragment.context).put(PrefKeys.NOTICE_ID_LIST, noticeIds.toString());
		}
		MainContentFragment.onNoticeConfirmed(fragment, callback);
	}
}
