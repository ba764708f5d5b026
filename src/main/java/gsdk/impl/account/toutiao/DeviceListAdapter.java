/*
 * Shows a list of devices in a RecyclerView and reports taps on each device's cancel control to
 * one listener. The constructor copies the caller's list and fixes the multiPackage flag from it.
 * That flag then decides the row layout, which views the holder looks up, what each row binds, and
 * which app id goes on the cancel button. Each non-current row's cancel button carries the device
 * data as view tags, because onClick forwards only the tapped view. removeItem deletes a row by
 * index and refreshes the list so every row is bound again.
 */
package gsdk.impl.account.toutiao;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter's own copy of the caller's list. removeItem changes only this copy, and the
     * positions given to bindDeviceViewHolder index into it.
     */
    private final List<DeviceItem> devices = new ArrayList<>();
    private OnDeviceItemClickListener itemClickListener = null;

    /**
     * Set once in the constructor and never changed afterwards. Both the adapter and the inner
     * DeviceViewHolder read it, so the choice of layout and the view lookups always agree.
     */
    private boolean multiPackage = false;

    public DeviceListAdapter(List<DeviceItem> devices) {
        this.devices.addAll(devices);
        // Only the first item decides the mode: a non-empty appName on item 0 turns on
        // multi-package mode for every row. An empty list leaves the flag false.
        if (!devices.isEmpty()) {
            multiPackage = !TextUtils.isEmpty(devices.get(0).appName);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, "1f9589ffb2404feabe3c21ec868c6a2c");
        if (result != null) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The real work happens in createDeviceViewHolder, which can also be called on its own.
        // The returned holder is always a DeviceViewHolder, and onBindViewHolder depends on that
        // when it casts.
        return createDeviceViewHolder(parent, viewType);
    }

    public DeviceViewHolder createDeviceViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, "1f9589ffb2404feabe3c21ec868c6a2c");
        if (result != null) {
            return (DeviceViewHolder) result.result;
        }
        int layoutId;
        // The multi-package layout must contain device_last_login_app_name, because
        // DeviceViewHolder looks up that id only in this mode.
        if (multiPackage) {
            layoutId = R.layout.item_multi_device_management_multi_package;
        } else {
            layoutId = R.layout.item_multi_device_management;
        }
        // The view is inflated with attachToRoot set to false, since RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false,
                "32fa9c1078e736b03059fb2b6402cbea") != null) {
            return;
        }
        bindDeviceViewHolder(((DeviceViewHolder) holder), position);
    }

    public void bindDeviceViewHolder(DeviceViewHolder deviceViewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{deviceViewHolder, new Integer(position)}, this, changeQuickRedirect, false,
                "423abcee3bf9987dc04c1144ef874236") != null) {
            return;
        }
        // A null entry returns before anything is bound, so a recycled holder keeps the text from
        // its earlier row.
        DeviceItem item = this.devices.get(position);
        if (item == null) {
            return;
        }
        deviceViewHolder.titleView.setText(item.name);
        deviceViewHolder.lastTimeView.setText(item.lastLoginStatus);
        deviceViewHolder.locationView.setText(item.location);
        // appNameView is set only in multi-package mode; otherwise it is null, and this guard
        // keeps it from being used.
        if (multiPackage) {
            deviceViewHolder.appNameView.setText(item.appName);
        }
        // Only devices that are not the current one get a visible cancel button. The current
        // device shows the tag view instead.
        if (!item.isCurrentDevice) {
            deviceViewHolder.tagView.setVisibility(View.GONE);
            deviceViewHolder.cancelButton.setBackground(SkinManager.INSTANCE.getResourceManager().getDrawableByName("selector_button_click"));
            deviceViewHolder.cancelButton.setTextColor(SkinManager.INSTANCE.getResourceManager().getColor("gsdk_base_theme_color"));
            deviceViewHolder.cancelButton.setVisibility(View.VISIBLE);
            // These tags are how onItemClick receives the device id, row index, name, last login
            // time and app id, since the listener gets only the view.
            deviceViewHolder.cancelButton.setTag(R.id.device_id_key, item.deviceId);
            deviceViewHolder.cancelButton.setTag(R.id.device_index, position);
            deviceViewHolder.cancelButton.setTag(R.id.device_name, item.name);
            // The first seven characters of lastLoginStatus are dropped before TimeFormatter
            // parses the rest. The status therefore needs at least seven characters, or substring
            // throws StringIndexOutOfBoundsException.
            deviceViewHolder.cancelButton.setTag(R.id.last_login_time, TimeFormatter.parseLastLoginTime(item.lastLoginStatus.substring(7)));

            // In multi-package mode each item carries its own appId. Otherwise the app id string
            // from IRocketCnApi is parsed as an int, and Integer.parseInt throws if that string is
            // not numeric.
            int loginAppId = multiPackage ? item.appId : Integer.parseInt(ModuleManager.INSTANCE.getService(IRocketCnApi.class).getAppId(ModuleManager.INSTANCE.getAppContext()));
            deviceViewHolder.cancelButton.setTag(R.id.login_app_id, loginAppId);
            deviceViewHolder.cancelButton.setOnClickListener(this);
        } else {
            // The themed tag background is applied only in multi-package mode; in the
            // single-package layout the tag keeps its default background.
            deviceViewHolder.tagView.setVisibility(View.VISIBLE);
            if (multiPackage) {
                deviceViewHolder.tagView.setBackground(SkinManager.INSTANCE.getResourceManager().getDrawableByName("shape_recent_account_bg_with_theme"));
            }
            deviceViewHolder.cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "55e8b69b73d44e1500e789428daddb7d");
        if (result != null) {
            return (Integer) result.result;
        }
        return this.devices.size();
    }

    /**
     * This is an inner, non-static class, so it reads the adapter's multiPackage flag. appNameView
     * stays null in single-package mode.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;
        TextView titleView;
        TextView cancelButton;
        TextView lastTimeView;
        TextView locationView;
        TextView appNameView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.device_tag);
            titleView = itemView.findViewById(R.id.device_title);
            cancelButton = itemView.findViewById(R.id.cancel_authorization);
            lastTimeView = itemView.findViewById(R.id.device_lasttime_status);
            locationView = itemView.findViewById(R.id.device_location);
            if (multiPackage) {
                appNameView = itemView.findViewById(R.id.device_last_login_app_name);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                "6de7b72fb669d075f5b7217e96404c0c") != null) {
            return;
        }
        // With no listener set, taps on the cancel button are ignored.
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(v);
        }

    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and passing null turns click
     * forwarding off.
     */
    public void setOnItemClickListener(OnDeviceItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void removeItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                "56437fcab560e515f7e4b8191952f066") != null) {
            return;
        }
        // A position at or past the end of the list is ignored. For example, with 3 devices,
        // removeItem(3) does nothing.
        if (this.devices.size() <= position) {
            return;
        }
        this.devices.remove(position);
        // notifyDataSetChanged rebinds every row, which updates the device_index tags on the
        // cancel buttons of the rows that moved up after the removal.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public interface OnDeviceItemClickListener {
        void onItemClick(View view);
    }
}
