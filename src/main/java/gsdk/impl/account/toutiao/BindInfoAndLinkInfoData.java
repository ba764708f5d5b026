/*
 * Serializable holder for a list of AccountBindInfo and a list of LinkInfo, kept in public fields
 * that are set directly, with no copying or validation.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.module.account.link.LinkInfo;
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class BindInfoAndLinkInfoData implements Serializable {
    public List<AccountBindInfo> accountBindInfos;
    public List<LinkInfo> linkInfos;

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public String toString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, "9447df4a6d879dfe013503f6d2d34357"); if (patchResult != null) return (String) patchResult.result;
        // Each list prints through its own toString, and an unset field prints as null, e.g.
        // BindInfoAndLinkInfoData{accountBindInfos=null, linkInfos=[]}.
        return "BindInfoAndLinkInfoData{" +
                "accountBindInfos=" + accountBindInfos +
                ", linkInfos=" + linkInfos +
                '}';
    }
}
