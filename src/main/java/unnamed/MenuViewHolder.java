/*
 * Caches the three child views of one menu row so they are looked up only once. Other code reads
 * them through the static getters, given the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

public class MenuViewHolder {
    private TextView menuName;

    private TextView versionInfo;

    private ImageView rightArrow;

    public final MenuAdapter adapter;

    /**
     * Each lookup returns null if the passed view lacks that id, and the cast then stores null
     * without failing.
     */
    public MenuViewHolder(MenuAdapter menuAdapter, View view) {
        this.adapter = menuAdapter;
        this.menuName = (TextView) view.findViewById(R.id.tv_menu_nm);
        this.versionInfo = (TextView) view.findViewById(R.id.tv_ver_info);
        this.rightArrow = (ImageView) view.findViewById(R.id.iv_right_arrow);
    }

    /**
     * Getters take the holder as an argument, not this, so any caller with a reference can read
     * the views.
     */
    public static ImageView getRightArrow(MenuViewHolder menuViewHolder) {
        return menuViewHolder.rightArrow;
    }

    public static TextView getVersionInfo(MenuViewHolder menuViewHolder) {
        return menuViewHolder.versionInfo;
    }

    public static TextView getMenuName(MenuViewHolder menuViewHolder) {
        return menuViewHolder.menuName;
    }
}
