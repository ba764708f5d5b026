/*
 * Shows the user-center menu as a RecyclerView with one icon and title per row, and reports taps
 * to one listener. A single click listener, this adapter, is attached to every inflated row view.
 * bindViewHolder stores the row position as that view's tag. onClick reads the tag back and passes
 * it to the listener with the view. The items are copied into the adapter's own list at
 * construction and can be swapped through replaceItems.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own copy of the menu items; the caller's list is never kept.
     */
    private List<AccountMenuItem> items = new ArrayList<>();

    private OnUserCenterItemClickListener itemClickListener = null;

    private Context context;

    public UserCenterAdapter(Context context, List<AccountMenuItem> items) {
        this.context = context;
        this.items.addAll(items);
    }

    /**
     * The list is replaced in place, but no notify call is made here. The RecyclerView shows the
     * new items only after a caller notifies the adapter.
     */
    public void replaceItems(List<AccountMenuItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false,
                "6e859ea38a110ce09b21b89084e6d38b") != null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, "b01a4b46db3ba1fd4d94042c4148ccdc");
        if (result != null) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The real work happens in createUserCenterViewHolder, and onBindViewHolder depends on the
        // returned holder being a UserCenterViewHolder when it casts.
        return createUserCenterViewHolder(parent, viewType);
    }

    public UserCenterViewHolder createUserCenterViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, "b01a4b46db3ba1fd4d94042c4148ccdc");
        if (result != null) {
            return (UserCenterViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center, parent, false);
        UserCenterViewHolder holder = new UserCenterViewHolder(view);
        // Every row shares this adapter as its click listener; rows are told apart only by the
        // position tag set in bindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                "1078c6b81228dd13c5d0d9f257470e5e") != null) {
            return;
        }
        bindViewHolder(((UserCenterViewHolder) holder), position);
    }

    public void bindViewHolder(UserCenterViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                "cd8ee7dcdf102cbf8ab8934592631979") != null) {
            return;
        }
        AccountMenuItem item = this.items.get(position);
        // A null item returns before anything is bound, which leaves the row's position tag
        // unchanged.
        if (item == null) {
            return;
        }
        ImageView iconView = holder.iconView;

        // Each menu type from 0 to 6 maps to a themed icon. Any other type sets no icon, so a
        // recycled row keeps the drawable from its earlier item.
        switch (item.type) {
            case 0:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_account_manage"));

                break;
            case 1:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_login_manage"));

                break;
            case 2:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_verify"));

                break;
            case 3:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_agree_private"));

                break;
            case 4:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_logout"));

                break;
            case 5:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_account_security"));

                break;
            case 6:
                iconView.setImageDrawable(SkinManager.INSTANCE.getResourceManager().getDrawableByName("icon_account_upgrade"));

                break;
        }
        holder.titleView.setText(item.title);
        // onClick reads this tag as an int. Because every bind rewrites it, the tag follows the
        // row's current position even after views are recycled.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "59a5ba7a9ea12f32e27a71dc300a12bc");
        if (result != null) {
            return (Integer) result.result;
        }
        return this.items.size();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                "72ae190f3c6c0935cdee20e967cbbe4a") != null) {
            return;
        }
        if (this.itemClickListener != null) {
            // The int cast unboxes the Integer tag set by bindViewHolder. For example, tapping the
            // third row passes 2 as the position.
            this.itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Only one listener is kept; passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnUserCenterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Holds the title and icon views for each row, looked up once when the holder is created.
     */
    public class UserCenterViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        UserCenterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }

    public interface OnUserCenterItemClickListener {
        void onItemClick(View view, int position);
    }
}
