package com.bytedance.ttgame.module.compliance.api.protocol;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;

/**
 * The user agreement and privacy policy: their panel, their addresses, and the guide shown when
 * they were updated.
 */
public interface IProtocolService extends IModuleApi {

    /** Opens the protocol panel; the callback is told when the player closes it. */
    void openProtocolPanel(Activity activity, IProtocolPanelCallback closeOpenPanelCallback);

    void openProtocolPanel(Activity activity);

    /** Opens the protocol panel on the privacy policy. */
    void openPrivacyPanel(Activity activity, IProtocolPanelCallback closeOpenPanelCallback);

    /** Whether an update of the protocols waits for the player's agreement. */
    boolean checkProtocolVersion();

    LicenseUpdateType checkProtocolUpdateType();

    void setUserHasAgreedProtocolsUpdate();

    /** Shows the update guide when an update is pending; answers whether the player agreed. */
    void showLicenseUpdateGuide(Activity activity, ICallback<Boolean> callback);

    /** As showLicenseUpdateGuide, but declining does not leave the game. */
    void showLicenseUpdateGuideSkipExit(Activity activity, ICallback<Boolean> callback);

    void setOpenPrivacyPanel(boolean openPrivacyPanel);

    /** The addresses of the user agreement and of the privacy policy. */
    void protocolAddress(Activity activity, ICallback<ProtocolAddressData> callback);

    void setAgreeConsent(Activity activity, boolean agree);
}
