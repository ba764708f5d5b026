/*
 * Turns each UserInfoData in a multitype list into an item_historical_account row. A row shows an
 * icon chosen from the user type, the nickname, a formatted last login time, a "recently" label on
 * the first row, a delete icon and, outside I18n builds, a divider between rows. Row clicks go to
 * ItemClickListener and delete-icon clicks go to ItemDeleteListener, each with the holder's
 * adapter position. The constructor used decides which optional collaborators exist, and a missing
 * one switches its feature off.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a historical account entry to its list item view.
 */
public class HistoricalAccountViewBinder extends ItemViewBinder<UserInfoData, HistoricalAccountViewBinder.HistoricalAccountViewHolder> {
    private ItemClickListener itemClickListener;
    private ItemDeleteListener itemDeleteListener;
    /**
     * When null, the delete icon keeps whatever visibility the layout gives it.
     */
    private ItemVisibilityProvider visibilityProvider;
    /**
     * When null, the item count is taken as 0, which hides every divider.
     */
    private ItemCountProvider countProvider;

    private Activity activity;

    public static ChangeQuickRedirect quickRedirect;

    /**
     * With no providers, non-I18n rows never show dividers and the delete icon is left as
     * inflated.
     */
    public HistoricalAccountViewBinder(ItemClickListener itemClickListener, ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
        this.itemClickListener = itemClickListener;
    }

    public HistoricalAccountViewBinder(ItemClickListener itemClickListener, ItemDeleteListener itemDeleteListener, Activity activity) {
        this.itemDeleteListener = itemDeleteListener;
        this.itemClickListener = itemClickListener;
        this.activity = activity;
    }

    public HistoricalAccountViewBinder(ItemClickListener itemClickListener, ItemDeleteListener itemDeleteListener, ItemVisibilityProvider visibilityProvider, Activity activity) {
        this.itemDeleteListener = itemDeleteListener;
        this.itemClickListener = itemClickListener;
        this.visibilityProvider = visibilityProvider;
        this.activity = activity;
    }

    /**
     * This is the only constructor that sets a count provider, so it is the only one that can turn
     * dividers on.
     */
    public HistoricalAccountViewBinder(ItemClickListener itemClickListener, ItemDeleteListener itemDeleteListener, ItemVisibilityProvider visibilityProvider, Activity activity, ItemCountProvider countProvider) {
        this(itemClickListener, itemDeleteListener, visibilityProvider, activity);
        this.countProvider = countProvider;
    }


    @Override
    protected HistoricalAccountViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, parent}, this, quickRedirect, false, "91376d8290a3e51737ea20f5ccca01ea"); if (patchResult != null) return (HistoricalAccountViewHolder) patchResult.result;
        // Creation goes through createHolder, so a subclass can replace the holder without
        // overriding the framework callback.
        return createHolder(inflater, parent);
    }

    protected HistoricalAccountViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, parent}, this, quickRedirect, false, "91376d8290a3e51737ea20f5ccca01ea"); if (patchResult != null) return (HistoricalAccountViewHolder) patchResult.result;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        View root = inflater.inflate(R.layout.item_historical_account, parent, false);
        return new HistoricalAccountViewHolder(root, itemClickListener, itemDeleteListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull HistoricalAccountViewHolder holder, @NonNull UserInfoData data) {
        if (PatchProxy.proxy(new Object[]{holder, data}, this, quickRedirect, false, "43b4e68565fbd49380e53bc9f57a22ff") != null) return;
        bindHolder(holder, data);
    }

    protected void bindHolder(@NonNull HistoricalAccountViewHolder holder, @NonNull UserInfoData data) {
        if (PatchProxy.proxy(new Object[]{holder, data}, this, quickRedirect, false, "2c4eec3aec80704dba2dbc23b08b598b") != null) return;
        Context context = holder.itemView.getContext();
        Drawable iconId = null;
        // I18n 下 userType 为 1 且有三方绑定信息时，按绑定信息选择图标
        if (FlavorUtilKt.isI18nFlavor() && data.userType == 1 && data.connect_infos_new != null && data.connect_infos_new.size() > 0) {
            // Worked case: an I18n account with userType 1, one connect entry and a non-empty
            // accountCode gets the icon for user type 100. With two entries, the second entry's
            // user_type picks the icon, since the last entry wins.
            if(data.connect_infos_new.size() == 1 && !TextUtils.isEmpty(data.accountCode)) {
                iconId = LoginPlatformUtil.getIconIdByUserType(context, 100);
            }
            else {
                iconId = LoginPlatformUtil.getIconIdByUserType(context, data.connect_infos_new.get(data.connect_infos_new.size()-1).user_type);
            }
        }
        else {
            // Every other case, including every non-I18n build, uses the account's own userType.
            iconId = LoginPlatformUtil.getIconIdByUserType(context, data.userType);
        }
        // Either a null drawable or a layout without img_icon skips the update.
        if (iconId != null && holder.iconView != null) {
            holder.iconView.setImageDrawable(iconId);
        }
        // The time is always formatted with Locale.ENGLISH, then placed into the localized
        // gsdk_account_last_login_time string.
        holder.lastLoginView.setText(String.format(context.getString(R.string.gsdk_account_last_login_time), TimeFormatter.formatTime(data.loginTime, Locale.ENGLISH)));
        holder.nicknameView.setText(data.encryptedNickname);
        // Only adapter position 0 shows the label; a holder at NO_POSITION (-1) hides it.
        holder.recentlyView.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        if (visibilityProvider != null) {
            holder.deleteView.setVisibility(visibilityProvider.getCode());
            // The icon is clickable only when the provider's code equals View.VISIBLE.
            holder.deleteView.setClickable(visibilityProvider.getCode() == View.VISIBLE);
        }
        // 非 I18n 版本：除最后一项外显示分隔线
        if (!FlavorUtilKt.isI18nFlavor() && holder.dividerView != null) {
            int adapterPosition = holder.getAdapterPosition();
            int count = 0;
            if (countProvider != null) {
                count = countProvider.getItemCount();
            }
            // Worked case with count 3: positions 0 and 1 show a divider, and position 2, the last
            // row, does not. A count of 0 or a holder at NO_POSITION shows none.
            boolean showDivider = adapterPosition != RecyclerView.NO_POSITION && count > 0 && adapterPosition < count - 1;
            holder.dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
        TraceIds.track(holder.deleteView);
    }

    /**
     * Looks up the row's views once and acts as the click listener for both the whole row and the
     * delete icon.
     */
    public static class HistoricalAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView nicknameView;
        TextView lastLoginView;
        ImageView deleteView;
        TextView recentlyView;
        View dividerView;

        ItemClickListener clickListener;
        ItemDeleteListener deleteListener;

        public static ChangeQuickRedirect quickRedirect;

        HistoricalAccountViewHolder(@NonNull View root, ItemClickListener clickListener, ItemDeleteListener deleteListener) {
            super(root);
            this.iconView = root.findViewById(R.id.img_icon);
            this.nicknameView = root.findViewById(R.id.tv_nickname);
            this.lastLoginView = root.findViewById(R.id.tv_last_login_time);
            this.deleteView = root.findViewById(R.id.img_delete_account);
            // The layout must contain img_delete_account, since the listener is attached without a
            // null check.
            this.deleteView.setOnClickListener(this);
            this.recentlyView = root.findViewById(R.id.tv_recently);
            this.dividerView = root.findViewById(R.id.item_divider);
            this.deleteListener = deleteListener;
            this.clickListener = clickListener;
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, "4076a37dd8eac94665ab36e21068ede4") != null) return;
            int id = v.getId();
            // Clicks are dispatched by view id. The delete icon goes to the delete listener and is
            // ignored when that is null. Every other click, which here can only come from the row,
            // goes to the click listener, which must be non-null.
            if(id == R.id.img_delete_account){
                if(deleteListener != null){
                    // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                    // changing, and that value is passed on unchanged.
                    deleteListener.onItemDelete(getAdapterPosition());
                }
            } else {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Supplies the total row count that decides which row is last for the divider rule.
     */
    public interface ItemCountProvider {
        int getItemCount();
    }
}
