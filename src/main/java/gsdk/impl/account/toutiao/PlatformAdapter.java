/*
 * Shows the login platforms as rows of icon and name and reports row taps to an
 * OnPlatformClickListener. The isDouyin flag, fixed at construction, picks the layout that every
 * row is inflated from. The icon and name of each row come from its Platform through getIconId and
 * LoginPlatformUtil.getLoginName, and the position tag set while binding tells onClick which row
 * was tapped.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.List;

public class PlatformAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<Platform> platforms;
    private Context context;
    private OnPlatformClickListener listener = null;
    /**
     * A boxed Boolean that createPlatformViewHolder unboxes, so it must be non-null before the
     * first row is created.
     */
    private Boolean isDouyin;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PlatformViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlatformViewHolder(parent, viewType);
    }

    public PlatformAdapter(Context context, List<Platform> platforms, Boolean isDouyin) {
        this.context = context;
        this.platforms = platforms;
        this.isDouyin = isDouyin;
    }

    public PlatformViewHolder createPlatformViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Both layouts must contain tv_title and iv_icon, because the same PlatformViewHolder
        // looks up these ids in either one.
        if (isDouyin) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_account_upgrade_douyin, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_account_upgrade_default, parent, false);
        }

        PlatformViewHolder holder = new PlatformViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    public void bindItem(PlatformViewHolder holder, int position) {
        Platform data = platforms.get(position);
        // A null entry skips binding, so the row keeps the icon, name and position tag of its
        // earlier use, if any.
        if (data == null) return;

        // getIconId gives a drawable resource id, resolved through the resources of the
        // application context.
        holder.iconView.setImageDrawable(ModuleManager.INSTANCE.getAppContext().getResources().getDrawable(data.getIconId()));
        holder.nameView.setText(LoginPlatformUtil.getLoginName(data));
        // Boxed so that onClick can cast the tag back to Integer; it is rewritten on each bind
        // because views are recycled.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(v, (Integer) v.getTag());
    }

    public void setOnPlatformClickListener(OnPlatformClickListener l) {
        listener = l;
    }

    public interface OnPlatformClickListener {
        void onItemClick(View view, int position);
    }

    public static class PlatformViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;

        PlatformViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
