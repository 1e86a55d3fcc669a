/*
 * Forwards a click on the title back button to the host fragment's activity as a back press;
 * clicks from any other view are ignored.
 */
package unnamed;

import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;

public class BackButtonListener implements View.OnClickListener {
    public final PinSettingFragmentHost owner;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_back)
            owner.getActivity().onBackPressed();
    }

    public BackButtonListener(PinSettingFragmentHost owner) {
        this.owner = owner;
    }
}
