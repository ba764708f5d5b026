package gsdk.impl.account.toutiao;

/**
 * Preference names and keys used by the login flow.
 */
public class LoginPreferenceKeys {

    /**
     * Interface fields are implicitly public static final, so these are shared constants.
     */
    public interface LoginKeys {
        String loginTag = "Login";

        String agreeProtocolKey = "key_cb_agree_protocol";
        String agreeAgeGateKey = "key_cb_agree_age_gate";
    }
}
