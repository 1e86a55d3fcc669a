/*
 * List adapter for a settings menu backed by a list of ItemNode entries. getView reuses row views
 * through a MenuViewHolder kept as the view's tag and uses each item's type text as the label. For
 * entries whose name matches a fixed key it shows the app version text; for all others it shows a
 * right arrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrora.bizzeropay.gyeongnam.R;
import com.brilalin.jex.action.JexBaseWebAction;
import com.brilalin.sws.util.ComUtil;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    private Context ctx;
    private ArrayList<ItemNode> menuItems;

    public MenuAdapter(Context context, ArrayList<ItemNode> arrayList) {
        this.ctx = context;
        this.menuItems = arrayList;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public ItemNode getItem(int index) {
        return this.menuItems.get(index);
    }

    public int getCount() {
        return this.menuItems.size();
    }

    public long getItemId(int index) {
        return (long) index;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MenuViewHolder holder = null;
        View view = convertView;
        try {
            if (view == null) {
                // Inflated with a null parent, so the layout root's layout_ attributes are
                // dropped.
                view = LayoutInflater.from(this.ctx).inflate(R.layout.item_setting_menu, null);
                holder = new MenuViewHolder(this, view);
                view.setTag(holder);
            } else {
                // Every newly inflated view gets its holder above, so a recycled view carries one.
                holder = (MenuViewHolder) view.getTag();
            }
            MenuViewHolder.getMenuName(holder).setText(getItem(position).getType());
            if (JexBaseWebAction.C("").equals(getItem(position).getName())) {
                // Visibility is set on both branches because a recycled row keeps the state its
                // previous item left.
                MenuViewHolder.getRightArrow(holder).setVisibility(View.GONE);
                MenuViewHolder.getVersionInfo(holder).setVisibility(View.VISIBLE);
                // Version text is the decoded prefix followed by the installed version of this
                // package.
                MenuViewHolder.getVersionInfo(holder).setText(PrefState.decodeText("") + ComUtil.getCurrentAppVer(this.ctx, this.ctx.getPackageName()));
                // setLetterSpacing exists only from API 21, hence the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MenuViewHolder.getVersionInfo(holder).setLetterSpacing(-0.06f);
                }
            } else {
                MenuViewHolder.getRightArrow(holder).setVisibility(View.VISIBLE);
                MenuViewHolder.getVersionInfo(holder).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return view;
    }
}
