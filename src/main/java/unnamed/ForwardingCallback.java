/*
 * Wraps another PopupLauncher: titled popups pass straight through, while untitled ones are first
 * wrapped in a LoginResponseMessage and handed to the owner's response handling before being
 * forwarded.
 */
package unnamed;

import android.content.Context;

public class ForwardingCallback implements PopupLauncher {
    public final AppCommon owner;
    
    public final PopupLauncher delegate;
    
    public ForwardingCallback(AppCommon owner, PopupLauncher delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void showPopup(Context context, String code, Object popupToShow) {
        // Only an empty code is handled; any other code is dropped without reaching the owner or
        // the delegate.
        if ("".equals(code))
            try {
                // If building or handling the response throws, the delegate is never called and a
                // default error dialog is shown instead.
                AppCommon.handleResponse(owner, new LoginResponseMessage(popupToShow));
                if (delegate == null)
                    return;
                delegate.showPopup(context, code, popupToShow);
            } catch (Exception e) {
                ErrorDialogs.showDefaultErrorDialog(context, e, null);
            }
    }

    @Override
    public void showPopupWithTitle(Context context, String code, String title, Object popupToShow) {
        if (delegate == null)
            return;
        delegate.showPopupWithTitle(context, code, title, popupToShow);
    }
}
