package com.bytedance.ttgame.module.compliance.impl.protocol.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.impl.protocol.ProtocolManageEvent;
import com.bytedance.ttgame.module.compliance.impl.protocol.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import gsdk.impl.compliance.protocol.ProtocolAdapter;
import gsdk.impl.compliance.protocol.ProtocolLogger;

/**
 * The protocol update guide: says the user agreement and privacy policy changed (with links to
 * both) and asks the player to agree. Agreeing ends the pending update; declining (or back) asks
 * again in the retain dialog. The answer goes to ProtocolService as a license-update event.
 */
public class LicenseUpdateActivity extends Activity {
    private boolean skipExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipExit = getIntent().getBooleanExtra("skip_exit", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ProtocolAdapter(this, new ArrayList<>(Arrays.asList(
                getString(R.string.gsdk_protocol_update_item_first),
                getString(R.string.gsdk_protocol_update_item_mid))), ProtocolAdapter.MODE_UPDATE));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        Button disagree = new Button(this);
        disagree.setText(R.string.gsdk_protocol_disagree);
        disagree.setOnClickListener(v -> decline());
        Button agree = new Button(this);
        agree.setText(R.string.gsdk_protocol_agree);
        agree.setOnClickListener(v -> answer(this, true));
        buttons.addView(disagree);
        buttons.addView(agree);
        root.addView(buttons);
        setContentView(root);
        ProtocolLogger.reportAgreementShow();
    }

    private void decline() {
        new ProtocolAdapter(this, new ArrayList<>(), ProtocolAdapter.MODE_UPDATE).showLicenseRetainDialog(this, skipExit);
    }

    @Override
    @Deprecated
    public void onBackPressed() {
        decline();
    }

    /**
     * Ends the guide with the player's answer: agreeing clears the pending update and stores the
     * agreement again; the answer is posted to ProtocolService.
     */
    static void answer(Activity activity, boolean agreed) {
        if (agreed) {
            IProtocolService protocolService = ModuleManager.INSTANCE.getService(IProtocolService.class);
            if (protocolService != null) {
                protocolService.setUserHasAgreedProtocolsUpdate();
            }
            activity.getApplicationContext().getSharedPreferences("Login", Context.MODE_PRIVATE).edit()
                    .putBoolean("key_cb_agree_protocol", true).apply();
            ProtocolLogger.reportAgreementSuccess();
        }
        EventBus.getDefault().post(new ProtocolManageEvent(ProtocolManageEvent.LICENSE_UPDATE, null, agreed));
        activity.finish();
    }
}
