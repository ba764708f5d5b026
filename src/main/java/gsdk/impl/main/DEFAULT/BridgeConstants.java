/*
 * Shared string keys and status values used to build bridge results.
 */
package gsdk.impl.main.DEFAULT;

public class BridgeConstants {
    public static final String allParamsKey = "__all_params__";

    public static final String codeKey = "code";

    public static final String successValue = "success";
    public static final String errorValue = "error";
    public static final String noPrivilegeValue = "noPrivilege";
    public static final String iconSuccessValue = "icon_success";
    public static final String webValue = "web";
}
