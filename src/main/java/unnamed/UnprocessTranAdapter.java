/*
 * Lists rows from one AmountRecvMessage that serves as a shared cursor. getItem calls
 * move(position) on that message and returns the same object, so each value it returns is only
 * good until the next getItem call. getView reads four getters into four text views of a recycled
 * row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrora.bizzeropay.gyeongnam.R;

import org.json.JSONException;

public class UnprocessTranAdapter extends BaseAdapter {
    private Context context;

    /**
     * A JSON error while reading the length makes the list show as empty.
     */
    public int getCount() {
        try {
            return items.getLength();
        } catch (JSONException e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
        return 0;
    }

    /**
     * No separate row object is made. Callers that keep two items hold the same instance.
     */
    public AmountRecvMessage getItem(int position) {
        items.move(position);
        return items;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            TranListHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_unprocess_tran, null);

                // The holder is stored as the view's tag so a recycled convertView skips the
                // lookups.
                holder = new TranListHolder(this, convertView);
                convertView.setTag(holder);
            } else {

                holder = (TranListHolder) convertView.getTag();
            }

            AmountRecvMessage amountRecvMessage = getItem(position);

            TranListHolder.getTvType(holder).setText(amountRecvMessage.getAccountNo());
            TranListHolder.getTvName(holder).setText(amountRecvMessage.getBankName());
            TranListHolder.getTvDate(holder).setText(amountRecvMessage.getMemberValue());
            TranListHolder.getTvAmount(holder).setText(amountRecvMessage.getMemberName());

        } catch (Exception e) {
            // Errors are only logged. If inflation failed, convertView is still null and null is
            // returned.
            ErrorDialogs.printStackTraceIfDebug(e);
        }
        return convertView;
    }

    public UnprocessTranAdapter(Context context, AmountRecvMessage listRecvMessage) {
        this.context = context;
        // Keeps the message by reference, so moving its position elsewhere affects this adapter.
        this.items = listRecvMessage;
    }

    private AmountRecvMessage items;
}
