/*
 * Sends compliance-protocol UI events to the main internal service's log, with one static method
 * per event, each gated by PatchProxy. Card events carry the card name, and agreement events carry
 * the client code from ComplianceConfig. Update-result and popup events carry the login id from
 * the game SDK config service along with ui_flag and popup or button ids. Here sendLog sits inside
 * each try, so a failed put or lookup skips sending the event. No state is kept apart from
 * patchRedirect.
 */
package gsdk.impl.compliance.protocol;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolLogger {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Catches Exception rather than JSONException, so a failure from getService or sendLog is also
     * printed and swallowed instead of reaching the caller.
     */
    public static void reportCardClose(String cardName) {
        if (PatchProxy.proxy(new Object[]{cardName}, null, patchRedirect, true, "306887dc8219a90b45ad56990bda888e") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("card", cardName);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("card_close_click", obj);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Same shape as reportCardClose, but logged as card_back_click.
     */
    public static void reportCardBack(String cardName) {
        if (PatchProxy.proxy(new Object[]{cardName}, null, patchRedirect, true, "cf61cdf1436d728189e085581955588d") != null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("card", cardName);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("card_back_click", obj);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * client_code is read from ComplianceConfig at send time, so it reflects the value held when
     * the agreement is shown.
     */
    public static void reportAgreementShow() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "38c7cc6027c2f17bbb0fa60cde716aac") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("client_code", ComplianceConfig.INSTANCE.getClientCode());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("agreement_show", eventJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as reportAgreementShow, logged as agreement_success.
     */
    public static void reportAgreementSuccess() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, "c638e22dcd1a053d0c5756794e917438") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("client_code", ComplianceConfig.INSTANCE.getClientCode());
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("agreement_success", eventJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * uiType is sent as ui_flag and result is sent unchanged; login_id is fetched fresh on each
     * call.
     */
    public static void reportUpdateProtocolResult(int uiType, int result) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(uiType), Integer.valueOf(result)}, null, patchRedirect, true, "cb52c6b2fa9188eab50b233391703515") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("ui_flag", uiType);
            eventJsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventJsonObject.put("result", result);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("update_protocol_request_result", eventJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportPopupShow(int popId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(popId)}, null, patchRedirect, true, "b396013d724e5d5e37251b7a5f2d7d08") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            // ui_flag is fixed at 1 for popup events, whereas reportUpdateProtocolResult takes it
            // from its caller.
            eventJsonObject.put("ui_flag", 1);
            eventJsonObject.put("popup_id", popId);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("pop_protocol_show", eventJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: popId 5 and clickButtonType 2 send pop_protocol with ui_flag 1, popup_id 5,
     * button_id 2 and the current login id.
     */
    public static void reportPopupButtonClick(int popId, int clickButtonType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(popId), Integer.valueOf(clickButtonType)}, null, patchRedirect, true, "490d7580c1339fb9603840126386b7cb") != null) {
            return;
        }
        JSONObject eventJsonObject = new JSONObject();
        try {
            eventJsonObject.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
            eventJsonObject.put("ui_flag", 1);
            eventJsonObject.put("popup_id", popId);
            eventJsonObject.put("button_id", clickButtonType);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("pop_protocol", eventJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
