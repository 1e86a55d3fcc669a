/*
 * Turns a picked time into hour digits followed by minute digits, stores it as the start or end of
 * the push limit window depending on which row opened the picker, shows it through convertKorTime
 * and saves.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.setting.push.SettingPushLimitTimeActivity;
import com.brilalin.sws.util.Convert;

public class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final SettingPushLimitTimeActivity owner;
    
    public final int item;
    
    public TimePickerListener(SettingPushLimitTimeActivity owner, int item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Values up to 9 get a decoded prefix before their digits; for 14:30 neither does, giving
        // "1430".
        String time = (hourOfDay <= 9 ? (new StringBuilder()).insert(0, CodedException.xorDecode("")) : (new StringBuilder()).insert(0, "")).append(hourOfDay).toString() + (
            minute <= 9 ? (new StringBuilder()).insert(0, TimeTextDecoder.decode("")) : (new StringBuilder()).insert(0, "")).append(minute).toString();
        // item is the id of the row that opened the picker; an id matching neither row changes
        // nothing but still reaches the save below.
        if (item == R.id.ll_start_time) {
            SettingPushLimitTimeActivity.setStartTime(owner, time);
            SettingPushLimitTimeActivity.getStartTimeText(owner).setText(Convert.ComDate.strTime.convertKorTime(SettingPushLimitTimeActivity.getStartTime(owner)));
        } else if (item == R.id.ll_end_time) {
            SettingPushLimitTimeActivity.setEndTime(owner, time);
            SettingPushLimitTimeActivity.getEndTimeText(owner).setText(Convert.ComDate.strTime.convertKorTime(SettingPushLimitTimeActivity.getEndTime(owner)));
        }
        // Saving runs after every pick, so the stored window follows the latest choice at once.
        SettingPushLimitTimeActivity.saveLimitTimeFor(owner);
    }
}
