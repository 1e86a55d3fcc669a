/*
 * Watches the payment amount field and reacts to each edit by first stripping the display
 * formatting. An empty result restyles the screen as disabled and shows the keyboard, zero clears
 * the field, and any other number enables the confirm button and rewrites the field in formatted
 * form. afterTextChanged drives this and calls applyStyle to switch the confirm button, field
 * alignment and currency label between the two states. The isFormatting flag links the two passes
 * of one formatting cycle, and the other two callbacks only write debug logs.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pay.PayAmtInputActivity;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.ComUtil;
import com.brilalin.sws.util.Convert;

public class AmountTextWatcher implements TextWatcher {

    /**
     * The activity whose amount field, confirm button and won label this watcher reads and
     * restyles.
     */
    public final PayAmtInputActivity activity;
    // Set while the text is being replaced by its formatted form
    private boolean isFormatting;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only logs the old text and the change position values before each edit; nothing is
        // changed here.
        DevLog.iLog("SELRORA", XorUtils.decode("") + charSequence);
        DevLog.iLog("SELRORA", DecryptUtils.decrypt("") + start);
        DevLog.iLog("SELRORA", XorUtils.decode("") + count);
        DevLog.iLog("SELRORA", DecryptUtils.decrypt("") + after);
    }

    public AmountTextWatcher(PayAmtInputActivity payAmtInputActivity) {
        this.activity = payAmtInputActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        DevLog.iLog("SELRORA", XorUtils.decode("") + charSequence);
        DevLog.iLog("SELRORA", DecryptUtils.decrypt("") + start);
        DevLog.iLog("SELRORA", XorUtils.decode("") + before);
        DevLog.iLog("SELRORA", DecryptUtils.decrypt("") + count);
    }

    /**
     * true picks the color_1c2887 background, font_20sp_ffffff text, end gravity and a visible won
     * label. false picks color_d1e2ff, font_20sp_331c2887, start gravity and an INVISIBLE label,
     * which still keeps its layout space.
     */
    private void applyStyle(boolean enabled) {
        View wonLabel = this.activity.findViewById(R.id.tv_label_won);
        if (enabled) {
            PayAmtInputActivity.getConfirmButton(this.activity).setBackgroundColor(ContextCompat.getColor(PayAmtInputActivity.getAmountEdit(this.activity).getContext(), R.color.color_1c2887));
            ComUtil.setTextAppearance(PayAmtInputActivity.getConfirmButton(this.activity), PayAmtInputActivity.getConfirmButton(this.activity).getContext(), R.style.font_20sp_ffffff);
            PayAmtInputActivity.getAmountEdit(this.activity).setGravity(GravityCompat.END);
            wonLabel.setVisibility(View.VISIBLE);
            return;
        }
        PayAmtInputActivity.getConfirmButton(this.activity).setBackgroundColor(ContextCompat.getColor(PayAmtInputActivity.getAmountEdit(this.activity).getContext(), R.color.color_d1e2ff));
        ComUtil.setTextAppearance(PayAmtInputActivity.getConfirmButton(this.activity), PayAmtInputActivity.getConfirmButton(this.activity).getContext(), R.style.font_20sp_331c2887);
        PayAmtInputActivity.getAmountEdit(this.activity).setGravity(GravityCompat.START);
        wonLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DevLog.iLog("SELRORA", DecryptUtils.decrypt(""));
        DevLog.iLog("SELRORA", XorUtils.decode("") + PayAmtInputActivity.getAmountEdit(this.activity).getText().length());
        DevLog.iLog("SELRORA", DecryptUtils.decrypt("") + PayAmtInputActivity.getAmountEdit(this.activity).getText());
        // A null editable ends the call right after the logs.
        if (editable == null) {
            return;
        }
        try {
            String text = editable.toString();
            // nonFormat removes the display formatting so the remaining digits can be tested for
            // empty and zero and then parsed.
            String strip = Convert.strAmount.nonFormat(text);
            if (TextUtils.isEmpty(strip)) {
                applyStyle(false);
                PayAmtInputActivity.showKeyboard(this.activity);
                return;
            }
            // Text such as "000" is not empty but parses to 0.0. When this watcher observes the
            // field, clearing it then takes the empty branch and disables the button.
            if (Double.valueOf(strip).doubleValue() == 0.0d) {
                applyStyle(false);
                PayAmtInputActivity.getAmountEdit(this.activity).setText("");
                return;
            }
            applyStyle(true);
            PayAmtInputActivity.getAmountEdit(this.activity).requestFocus();
            // The flag is set before setText so that the nested afterTextChanged raised by setText
            // on the watched field clears it and only moves the cursor. Without it, each pass
            // would format again and loop.
            if (!this.isFormatting) {
                this.isFormatting = true;
                PayAmtInputActivity.getAmountEdit(this.activity).setText(Convert.strAmount.format(strip));
                return;
            }
            this.isFormatting = false;
            // In this nested pass, text is the already formatted value, so the cursor lands after
            // its last character.
            PayAmtInputActivity.getAmountEdit(this.activity).setSelection(text.length());
        } catch (NumberFormatException e) {
            ErrorDialogs.showPrefixedErrorDialog(this.activity.getBaseContext(), e, this.activity.getString(R.string.err_msg_init_view), null);
        }
    }
}
