/*
 * Click handler for an in-app push popup. It always asks the PushReceiver to dismiss the popup
 * first. Then, when the PushInfo carries a non-empty link, it starts WebActivity with that link in
 * the IntentExtras.WEB_VIEW_URL extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.selrora.bizzeropay.gyeongnam.push.PushReceiver;
import com.selrora.bizzeropay.gyeongnam.push.data.PushInfo;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

/**
 * 앱 안의 push 팝업에서 확인을 누르면: 팝업을 닫고, push 에 링크가 있으면 웹 화면으로 연다.
 */
public class PushConfirmListener implements DialogInterface.OnClickListener {
    public final PushReceiver receiver;

    public final Context context;

    public final PushInfo pushInfo;

    public PushConfirmListener(PushReceiver pushReceiver, Context context, PushInfo pushInfo) {
        this.receiver = pushReceiver;
        this.context = context;
        this.pushInfo = pushInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal happens before the link check, so the popup closes even when there is nothing
        // to open.
        receiver.dismissPopup();

        // TextUtils.isEmpty treats both a null link and an empty link as no link, so no screen is
        // launched in either case.
        if (!TextUtils.isEmpty(pushInfo.getLink())) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(IntentExtras.WEB_VIEW_URL, pushInfo.getLink());
            // Starting an activity from a context that is not an Activity, such as an application
            // or service context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch with
            // an exception.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
