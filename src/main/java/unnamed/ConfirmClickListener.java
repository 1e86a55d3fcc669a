/*
 * Handles a dialog button press by opening the payment-amount confirmation activity's result popup
 * with two empty text arguments. It does this whatever the value of `which` is.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayAmtConfirmActivity;

public class ConfirmClickListener implements DialogInterface.OnClickListener
{
    public final PayAmtConfirmActivity activity;

    public ConfirmClickListener( PayAmtConfirmActivity owner )
    {
        activity = owner;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        PayAmtConfirmActivity.openResultPopup( activity, "", "" );
    }
}
