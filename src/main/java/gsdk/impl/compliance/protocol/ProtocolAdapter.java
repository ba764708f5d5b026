/*
 * Backs a RecyclerView list of protocol text rows, one string per row, and turns one row into rich
 * text with two clickable links. Each holder records its TextView's original padding, typeface,
 * gravity, text size and movement method, and binding restores those first so that reused holders
 * drop styling from other rows. The row chosen by mode gets text built from string resources, with
 * links to the user agreement and the privacy policy. A tap on a link writes the protocol list
 * into the activity's intent and asks IProtocolService to open its panel.
 */
package gsdk.impl.compliance.protocol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolInfo;
import com.bytedance.ttgame.module.compliance.impl.protocol.R;
import com.bytedance.ttgame.module.compliance.impl.protocol.ui.LicenseRetainDialog;
import com.bytedance.ttgame.sdk.module.ui.HyperlinkClickableSpan;
import com.bytedance.ttgame.sdk.module.ui.NBDialogManagerKt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ProtocolAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Values compared against mode: update mode links row 1, and first-launch mode links and bolds
     * row 0.
     */
    public static int MODE_UPDATE = 1;
    public static int MODE_FIRST_LAUNCH = 3;
    /**
     * Replaced by the constructor's list, which must be non-null since getItemCount and binding
     * read it.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Source of resources and link targets; when null, setupProtocolText returns without touching
     * the view.
     */
    private Activity activity;
    private int mode;

    /**
     * The list is stored by reference, not copied.
     */
    public ProtocolAdapter(Activity activity, List<String> items, int mode) {
        this.items = items;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "c59e186faeeeac248866b8b59b824ee9");
        if (result != null) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return createProtocolViewHolder(parent, viewType);
    }

    public ProtocolViewHolder createProtocolViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "c59e186faeeeac248866b8b59b824ee9");
        if (result != null) {
            return (ProtocolViewHolder) result.result;
        }

        // Every viewType inflates this same layout; attachToRoot false leaves adding the view to
        // RecyclerView.
        int layoutId = R.layout.item_protocol_update;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ProtocolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "e1ce53af6db11c9e92f6feb79a999d5d") != null) {
            return;
        }
        // The cast holds while holders come from createProtocolViewHolder.
        bindProtocolViewHolder((ProtocolViewHolder) holder, position);
    }

    public void bindProtocolViewHolder(ProtocolViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "708cc70f777ebe12491010f2237413c1") != null) {
            return;
        }
        String content = items.get(position);
        // Restore the layout defaults first. Holders are reused across positions, so without this,
        // row 0's bold type and zero padding, or the link movement method, would carry over to
        // other rows. Text size goes back in pixels because getTextSize reported pixels.
        holder.contentView.setPadding(holder.defaultPadding[0], holder.defaultPadding[1], holder.defaultPadding[2], holder.defaultPadding[3]);
        holder.contentView.setTypeface(holder.defaultTypeface);
        holder.contentView.setGravity(holder.defaultGravity);
        holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
        holder.contentView.setMovementMethod(holder.defaultMovementMethod);
        // Row 0 acts as a heading, with no padding and bold type.
        if (position == 0) {
            holder.contentView.setPadding(0, 0, 0, 0);
            holder.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Example: in mode 1, row 1 gets the linked text and the other rows get plain text; in
        // mode 3, row 0 is linked. The linked row's list string is not shown, because
        // setupProtocolText builds its text from resources.
        if (items != null && (mode == MODE_FIRST_LAUNCH && position == 0) || (mode == MODE_UPDATE && position == 1)) {
            setupProtocolText(holder.contentView);
        } else {
            holder.contentView.setText(content);
        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, "b61c905731628150f3f99098ca295cb7");
        if (result != null) {
            return (Integer) result.result;
        }
        return items.size();
    }

    /*
     * @description 设置协议文字
     *
     */
    public void setupProtocolText(TextView contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, patchRedirect, false, "e72e51c2fc3dc19a98890e7b74a2d30a") != null) {
            return;
        }

        // Text comes from resources: the update item in update mode, otherwise the retain item.
        // Each link is found by searching that text for its title wrapped in the left and right
        // resource strings, so the resource text must contain those exact wrapped titles.
        if (null != activity) {
            Context context = activity.getApplicationContext();
            String content = mode == MODE_UPDATE ? context.getResources().getString(R.string.gsdk_protocol_update_item_mid) : context.getResources().getString(R.string.gsdk_retain_item);
            // A zero-width space adds one invisible character, so the text is one character longer
            // than the resource string.
            content = content + "\u200B";
            String agreement = context.getResources().getString(R.string.gsdk_account_user_agree);
            String agreement_tip = new StringBuffer()
                    .append(context.getResources().getString(R.string.gsdk_privacy_title_number_left))
                    .append(agreement)
                    .append(context.getResources().getString(R.string.gsdk_privacy_title_number_right)).toString();
            String policy = context.getResources().getString(R.string.gsdk_account_privacy_policy);
            String policy_tip = new StringBuffer()
                    .append(context.getResources().getString(R.string.gsdk_privacy_title_number_left))
                    .append(policy)
                    .append(context.getResources().getString(R.string.gsdk_privacy_title_number_right)).toString();
            Spannable ss = Spannable.Factory.getInstance().newSpannable(content);
            // Span lengths come from the wrapped titles. Example: a 6-character tip found at index
            // 10 spans 10 to 16.
            int length = agreement_tip.length();
            int length1 = policy_tip.length();
            final ProtocolInfo info = new ProtocolInfo();
            info.protocolTitle = agreement;
            // The agreement URL is read from the cloud service when the text is built, not when
            // the link is tapped.
            info.protocolUrl = ModuleManager.INSTANCE.getService(ICloudService.class).userProtocolUrl();
            final ArrayList<ProtocolInfo> protocolList = new ArrayList<ProtocolInfo>();
            protocolList.add(info);
            try {
                if (mode == MODE_FIRST_LAUNCH) {
                    StyleSpan headFontSpan = new StyleSpan(Typeface.BOLD);
                    // indexOf of the text in itself is 0, so in first-launch mode the bold span
                    // covers the whole text, including both link ranges.
                    ss.setSpan(headFontSpan, content.indexOf(content), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // If a wrapped title is absent, indexOf gives -1 and setSpan throws. The catch
                // below logs it before setText runs, so the view keeps its earlier text. A tap on
                // the agreement link opens the panel with optType 1.
                ss.setSpan(new HyperlinkClickableSpan(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, "efd13ad0f15f8bb0b66c7a13138b7d0e") != null) {
                            return;
                        }
                        openProtocolPage(activity, protocolList, 1);
                    }
                }, context.getResources().getColor(R.color.gsdk_account_color_press_purple), false), content.indexOf(agreement_tip), content.indexOf(agreement_tip) + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                final ProtocolInfo info_policy = new ProtocolInfo();
                info_policy.protocolTitle = policy;
                info_policy.protocolUrl = ModuleManager.INSTANCE.getService(ICloudService.class).privatePolicyUrl();
                final ArrayList<ProtocolInfo> protocolList_policy = new ArrayList<ProtocolInfo>();
                protocolList_policy.add(info_policy);
                // The privacy-policy link mirrors the agreement link, with its own single-item
                // list and optType 2.
                ss.setSpan(new HyperlinkClickableSpan(v -> {
                    if (PatchProxy.proxy(new Object[]{protocolList_policy, v}, this, patchRedirect, false, "b0be60bbcb431a67a2dd9b0097b0aba5") != null) {
                        return;
                    }
                    openProtocolPage(activity, protocolList_policy, 2);
                }, context.getResources().getColor(R.color.gsdk_account_color_press_purple), false), content.indexOf(policy_tip), content.indexOf(policy_tip) + length1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                contentView.setText(ss);
                if (mode == MODE_FIRST_LAUNCH) {
                    contentView.setGravity(Gravity.CENTER);
                    // setTextSize without a unit uses sp, whereas binding restores the stored
                    // default in px.
                    contentView.setTextSize(16);
                }
                // The clickable spans only receive taps once LinkMovementMethod is set; binding
                // other rows puts back the default.
                contentView.setMovementMethod(LinkMovementMethod.getInstance()); //链接生效
            } catch (Exception e) {
                ComplianceLog.log("readProtocol", "privacy protection adapter:" + e);
            }
        }
    }

    /*
     * @description 打开协议页面
     *
     */
    public void openProtocolPage(Activity activity, ArrayList<ProtocolInfo> protocolList, int optType) {
        if (PatchProxy.proxy(new Object[]{activity, protocolList, new Integer(optType)}, this, patchRedirect, false, "b00ca24e2d438a0e8e243d71ffc6819b") != null) {
            return;
        }

        // Extras are written onto the activity's current intent, overwriting values from earlier
        // taps. protocol_from gets MODE_FIRST_LAUNCH's value in every mode, and the panel is
        // opened with null as its second argument.
        activity.getIntent().putExtra("protocol_from", MODE_FIRST_LAUNCH);

        activity.getIntent().putExtra("protocol_info", protocolList);
        activity.getIntent().putExtra("opt_type", optType);
        activity.getIntent().putExtra("is_need_back", true);

        ModuleManager.INSTANCE.getService(IProtocolService.class).openProtocolPanel(activity, null);
    }

    /*
     * @description 展示用户留存弹窗
     *
     */
    public void showLicenseRetainDialog(Activity activity, boolean skip_exit) {
        if (PatchProxy.proxy(new Object[]{activity, Byte.valueOf(skip_exit ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d9483c232e92d040ed927e3ed5b33758") != null) {
            return;
        }

        // skip_exit travels in the bundle passed to the dialog.
        Bundle bundle = new Bundle();
        bundle.putBoolean("skip_exit", skip_exit);
        // The dialog is built only for a live, non-finishing activity and only when
        // NBDialogManagerKt.singleTask returns false for this tag.
        if (null != activity && !activity.isFinishing() && !NBDialogManagerKt.singleTask("LicenseRetainDialog")) {
            new LicenseRetainDialog().a(activity, bundle);
        }
    }

    /**
     * Inner holder for the row TextView and its layout defaults, captured once when the view is
     * inflated.
     */
    public class ProtocolViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        int[] defaultPadding;
        Typeface defaultTypeface;
        int defaultGravity;
        float defaultTextSize;
        MovementMethod defaultMovementMethod;
        //传入view

        public ProtocolViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            // These snapshots are taken before any binding, so they are the inflated layout's
            // values that bindProtocolViewHolder restores.
            defaultPadding = new int[]{contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), contentView.getPaddingBottom()};
            defaultTypeface = contentView.getTypeface();
            defaultGravity = contentView.getGravity();
            defaultTextSize = contentView.getTextSize();
            defaultMovementMethod = contentView.getMovementMethod();
        }
    }
}
