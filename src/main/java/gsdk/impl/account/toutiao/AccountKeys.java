/*
 * Holds two mutable static string keys; newErrorVersionKey tags bind requests.
 */
package gsdk.impl.account.toutiao;

public class AccountKeys {
    public static String newErrorVersionKey = "new_error_version";
    public static String currentAccountKey = "current_account";
}
