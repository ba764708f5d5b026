/*
 * String keys for the stored privacy-agreement flag and protocol info.
 */
package gsdk.impl.main.DEFAULT;

public class PrivacyPrefKeys {
    public static final String agreePrivacyKey = "is_agree_privacy_protection"; // 用户同意隐私协议的key
    public static final String protocolInfoKey = "protocol_info";

}
