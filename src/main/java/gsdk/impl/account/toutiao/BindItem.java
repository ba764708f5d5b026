/*
 * Holds a user type and a nickname, and has a readable toString for logs.
 */
package gsdk.impl.account.toutiao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BindItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int userType;
    public String nickName;

    public BindItem(int userType, String nickName) {
        this.userType = userType;
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "8f2e3549ba22abab426593cd0c4ac5f1");
        if (result != null) {
            return (String) result.result;
        }
        // The output is labelled AccountManagementInfo, and the nickname is shown inside single
        // quotes.
        return "AccountManagementInfo{" +
                "userType=" + userType +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
