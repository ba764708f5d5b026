package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

/**
 * The protocol check box of the login screens: how the server wants it preset
 * (protocol_select_type) and the player's last choice per screen, kept in preferences.
 */
public class LoginSuccessHelper {
    private static final String PROTOCOL_SELECT_TYPE = "protocol_select_type";

    private static volatile int protocolSelectType;

    public static void setProtocolSelectType(int type) {
        protocolSelectType = type;
    }

    public static int getProtocolSelectType() {
        return protocolSelectType;
    }

    public static void saveProtocolStatus(boolean checked, String key) {
        SpUtil.setSharedPreferences(key, checked, ModuleManager.INSTANCE.getAppContext());
    }

    /** The last choice on that screen; before any, checked when the server's select type is 1. */
    public static boolean getProtocolStatus(String key) {
        return SpUtil.getSharedPreferences(key, ModuleManager.INSTANCE.getAppContext(), protocolSelectType == 1);
    }

    /** A login through the screens succeeded: the choice stays as made. */
    public static void onLoginSuccess() {
        SpUtil.setSharedPreferences(PROTOCOL_SELECT_TYPE, protocolSelectType, ModuleManager.INSTANCE.getAppContext());
    }
}
