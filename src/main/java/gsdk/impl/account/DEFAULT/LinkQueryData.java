package gsdk.impl.account.DEFAULT;

import com.bytedance.ttgame.module.account.link.LinkInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The accounts linked to the current user, as the SDK server lists them. */
public class LinkQueryData {
    @SerializedName("link_infos")
    public List<LinkInfo> linkInfos;

    public List<LinkInfo> linkInfos() {
        return linkInfos;
    }
}
