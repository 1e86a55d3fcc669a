/*
 * Backs a list of PayMethodData rows with at most one selected row. selectedPosition is -1 when
 * nothing is selected. toggleSelection flips it and redraws. getView gives the selected row a grey
 * background and a visible check image, and shows each method's code and formatted remaining
 * limit.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.data.pay.PayMethodData;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.util.Convert;

import java.util.ArrayList;

public class PayMethodAdapter extends BaseAdapter {
    private final String tag = getClass().getSimpleName();
    private Context context;
    private ArrayList<PayMethodData> items;
    /**
     * Holds -1 for no selection; otherwise it is the index of the single selected row.
     */
    private int selectedPosition = -1;

    public PayMethodAdapter(Context context, ArrayList<PayMethodData> items) {
        this.context = context;
        // Keeps the caller's list by reference, so later changes to that list show up after
        // notifyDataSetChanged.
        this.items = items;
        this.selectedPosition = -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PayMethodData getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids follow the rows' order rather than the items themselves.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DevLog.iLog(tag, SecureString.decodeString("") + position);
        DevLog.iLog(tag, StringCodec.decode("") + (view == null));
        try {
            PayMethodViewHolder viewHolder;

            // A new row is inflated with a null parent and its holder is stored as the tag. A
            // recycled row reuses the holder from its tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_pay_method, null);
                viewHolder = new PayMethodViewHolder(this, view, null);
                view.setTag(viewHolder);
            } else {
                viewHolder = (PayMethodViewHolder) view.getTag();
            }

            PayMethodData data = getItem(position);

            // Both branches set the background and the check image, because a recycled view still
            // carries the state of the row it last showed.
            if (position == selectedPosition) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e4e4e4));
                PayMethodViewHolder.getSelectedImage(viewHolder).setVisibility(View.VISIBLE);
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                PayMethodViewHolder.getSelectedImage(viewHolder).setVisibility(View.GONE);
            }

            PayMethodViewHolder.getNameText(viewHolder).setText(data.getMethodCode());

            // Formats the limit with Convert.strAmount, puts it into the residue_limit_amt pattern
            // and appends the amt_won suffix.
            PayMethodViewHolder.getResidueLimitText(viewHolder).setText(
                    String.format(context.getString(R.string.residue_limit_amt),
                            Convert.strAmount.format(data.getLimitValue())) + context.getString(R.string.amt_won)
            );

        } catch (Exception e) {
            // Any exception is only logged. If inflation itself failed, view is still null and
            // null is returned.
            ErrorDialogs.printStackTraceIfDebug(e);
        }

        return view;
    }

    public boolean hasSelection() {

        DevLog.iLog(tag, StringCodec.decode("") + selectedPosition);

        return selectedPosition != -1;
    }

    public PayMethodData getSelectedItem() {

        DevLog.iLog(tag, SecureString.decodeString("") + selectedPosition);

        if (hasSelection()) {
            return getItem(selectedPosition);
        }

        // Returned when nothing is selected, so callers must handle null.
        return null;
    }

    /**
     * With row 2 selected, toggleSelection(2) clears the selection to -1, and toggleSelection(5)
     * moves it to 5. The redraw removes the highlight from the old row.
     */
    public void toggleSelection(int position) {
        DevLog.iLog(tag, SecureString.decodeString("") + position);
        DevLog.iLog(tag, StringCodec.decode("") + selectedPosition);

        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }

        notifyDataSetChanged();
    }
}
