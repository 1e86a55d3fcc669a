/*
 * Caches the name, remaining-limit text and selection image of one payment-method row. Each view
 * is found once by id in the row view, so later binding needs no repeated lookups. Static getters
 * hand the views to callers, and the public constructor ignores its marker and delegates to the
 * private one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

public class PayMethodViewHolder {
    private TextView nameText;
    private TextView residueLimitText;
    private ImageView selectedImage;

    public final PayMethodAdapter adapter;

    public PayMethodViewHolder(PayMethodAdapter payMethodAdapter, View view, PayMethodViewHolderMarker marker) {
        this(payMethodAdapter, view);
    }

    public static ImageView getSelectedImage(PayMethodViewHolder payMethodViewHolder) {
        return payMethodViewHolder.selectedImage;
    }

    public static TextView getNameText(PayMethodViewHolder payMethodViewHolder) {
        return payMethodViewHolder.nameText;
    }

    public static TextView getResidueLimitText(PayMethodViewHolder payMethodViewHolder) {
        return payMethodViewHolder.residueLimitText;
    }

    private PayMethodViewHolder(PayMethodAdapter payMethodAdapter, View view) {
        this.adapter = payMethodAdapter;
        // findViewById returns null when an id is missing from the row layout, and the matching
        // getter then returns null.
        this.nameText = (TextView) view.findViewById(R.id.tv_pay_method_nm);
        this.residueLimitText = (TextView) view.findViewById(R.id.tv_pay_residue_limit_amt);
        this.selectedImage = (ImageView) view.findViewById(R.id.iv_selected);
    }
}
