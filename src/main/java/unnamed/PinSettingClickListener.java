package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;

public class PinSettingClickListener implements DialogInterface.OnClickListener {
    public final PinSettingFragmentHost fragment;
    
    public PinSettingClickListener(PinSettingFragmentHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(fragment.getActivity(), PinTranSettingActivity.class);
            intent.setAction(String.valueOf(ApiCodes.value8464));
            fragment.startActivityForResult(intent, ApiCodes.value8464);
        }
    }
}
