/*
 * Shows the bound login accounts, one row per BindItem, with a title chosen from its type and its
 * status text, and reports row taps to an ItemClickListener. The adapter itself is the click
 * listener of every row view. bindItem stores the row position in the view's tag, and onClick
 * reads the tag back to tell the listener which item was tapped.
 */
package gsdk.impl.account.toutiao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.impl.R;

import java.util.List;

public class LoginThreeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The caller's list itself is stored, and getItemCount and bindItem read it live, so changing
     * it without notifying the adapter leaves the rows stale.
     */
    private final List<BindItem> accounts;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AccountViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAccountViewHolder(parent, viewType);
    }

    public LoginThreeAdapter(List<BindItem> accounts) {
        this.accounts = accounts;
    }

    public AccountViewHolder createAccountViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_usercenter_account_management, parent, false);
        AccountViewHolder holder = new AccountViewHolder(view);
        // All rows share one listener, the adapter, which tells rows apart by the position tag set
        // in bindItem.
        view.setOnClickListener(this);
        return holder;
    }

    public void bindItem(AccountViewHolder holder, int position) {
        BindItem bindItem = accounts.get(position);
        holder.titleView.setText(getTitleForType(bindItem.userType));
        holder.statusView.setText(bindItem.nickName);
        // The tag is refreshed on every bind because recycled views are reused for other
        // positions; onClick casts it back to Integer.
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView statusView;
        ImageView iconView;

        AccountViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            statusView = itemView.findViewById(R.id.tv_status);
            iconView = itemView.findViewById(R.id.img_right);
        }
    }

    /**
     * Maps a login type code to a localized title. The codes 3, 4, 23, 16 and 11 each select a
     * gsdk_account_*_login string from the app context resources. For example, type 4 yields the
     * gsdk_account_dy_login text.
     */
    public String getTitleForType(int type) {
        switch (type) {
            case 3:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_tt_login);
            case 4:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_dy_login);
            case 23:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_huawei_login);
            case 16:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_taptap_login);
            case 11:
                return ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_apple_login);
        }
        // Any other type gets an empty string rather than null, so setText shows a blank title.
        return "";
    }
}
