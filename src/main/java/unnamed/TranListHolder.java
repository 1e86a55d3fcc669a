/*
 * View holder for one row of the unprocessed transaction list. The constructor finds the type,
 * name, date and amount text views once from the row view, and the adapter then reads them through
 * static getters instead of searching the view again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

public class TranListHolder {
	private TextView tvType;
	private TextView tvName;
	private TextView tvDate;
	private TextView tvAmount;
	
	public final UnprocessTranAdapter owner;
	
	/**
	 * convertView must come from a layout that contains all four ids. findViewById returns null
	 * for any id it cannot find, and that field then stays null.
	 */
	public TranListHolder(UnprocessTranAdapter owner, View convertView) {
		this.owner = owner;
		
		this.tvType = (TextView)convertView.findViewById(R.id.tv_tran_type);		//거래구분
		this.tvName = (TextView)convertView.findViewById(R.id.tv_name);				//이름
		this.tvDate = (TextView)convertView.findViewById(R.id.tv_tran_date);		//거래일자
		this.tvAmount = (TextView)convertView.findViewById(R.id.tv_tran_amt);		//거래금액
	}
	public static TextView getTvType(TranListHolder holder) {
		return holder.tvType;
	}
	public static TextView getTvDate(TranListHolder holder) {
		return holder.tvDate;
	}
	public static TextView getTvAmount(TranListHolder holder) {
		return holder.tvAmount;
	}
	public static TextView getTvName(TranListHolder holder) {
		return holder.tvName;
	}
}
