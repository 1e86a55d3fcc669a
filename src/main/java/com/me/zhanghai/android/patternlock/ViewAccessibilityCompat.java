/*
 * Has accessibility services speak a text. From Jelly Bean on it calls
 * View.announceForAccessibility; below that it builds a notification-state-changed event by hand
 * and sends it through the accessibility manager.
 */
package com.me.zhanghai.android.patternlock;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.quarira.transkey.mc;

import java.util.List;

public class ViewAccessibilityCompat {


    /**
     * The private constructor leaves only the static method.
     */
    private ViewAccessibilityCompat() {
    }


    public static void announceForAccessibility(View v, CharSequence text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) v.getContext()
                    .getSystemService(mc.i(""));
            // On older systems, nothing is sent while accessibility is off.
            if (!accessibilityManager.isEnabled()) {
                return;
            }
            final AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(
                    AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
            // Source, class, package and enabled state are filled in so the service can attribute
            // the announcement to this view.
            accessibilityEvent.setSource(v);
            accessibilityEvent.setClassName(v.getClass().getName());
            accessibilityEvent.setPackageName(v.getContext().getPackageName());
            accessibilityEvent.setEnabled(v.isEnabled());
            List<CharSequence> eventText = accessibilityEvent.getText();
            eventText.add(text);
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        } else {
            v.announceForAccessibility(text);
        }
    }
}
