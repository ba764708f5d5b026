/*
 * Decides whether a bridge scheme, URL or page host is allowed by checking it against a list of
 * allowed entries. The list is the static whiteList field when set, otherwise the
 * shared-preference list stored under WHITE_LIST_KEY, read with the core service's app context.
 * isSafeScheme accepts by scheme prefix or bounded URL prefix, while isSafeDomain accepts the
 * parsed host by regex or by host and subdomain suffix. Both return false on a missing list or on
 * an exception, and both log their outcome.
 */
package gsdk.impl.webview.DEFAULT;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.module.webview.WebViewService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class BridgeWhiteList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String WHITE_LIST_KEY = "bridge_white_list";
    /**
     * Shared and publicly assignable; when it is null, or for isSafeScheme also empty, the checks
     * read the stored preference list again on every call.
     */
    public static List<String> whiteList;

    public static boolean alwaysAllow(String url) {
        return true;
    }

    /**
     * scheme是否在白名单
     * @param scheme scheme例子 gsp://xxx
     * @return 是否在白名单
     */
    public static boolean isSafeScheme(String scheme, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scheme, url}, null, changeQuickRedirect, true,
                "ba7f4fc79661a700d4c3589093a91d5a");
        if (result != null) {
            return (Boolean) result.result;
        }
        // Only when both arguments are empty is the call rejected here; with one empty, the loop
        // tests only the other.
        if (TextUtils.isEmpty(scheme) && TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            List<String> list;
            if (whiteList != null && whiteList.size() > 0) {
                list = whiteList;
            } else {
                list = SpUtil.getSharedPreferenceList(WHITE_LIST_KEY,
                        ModuleManager.INSTANCE.getService(ICoreInternalService.class).getAppContext());
            }

            if (list == null || list.size() == 0) {
                WebViewService.logUtil.w("isSafeScheme", "false");
                return false;
            }

            // 白名单项以 "scheme:" 开头，或 url 以白名单项开头且止于其边界
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && ((!TextUtils.isEmpty(scheme) && list.get(i).startsWith(scheme + ":"))
                        || (!TextUtils.isEmpty(url) && urlStartsWith(url, list.get(i)))) ) {
                    WebViewService.logUtil.w("isSafeScheme", "true");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebViewService.logUtil.w("isSafeScheme", "false");
        return false;
    }

    /**
     * 该域名是否在白名单
     * @param url url
     * @return 是否在白名单
     */
    public static boolean isSafeDomain(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true,
                "b1f5f59f0388ae83ea24f062c82c3787");
        if (result != null) {
            return (Boolean) result.result;
        }
        try {
            List<String> list;
            // Unlike isSafeScheme, a non-null but empty whiteList is used as it is here, so every
            // URL fails instead of falling back to the stored preferences.
            if (whiteList != null) {
                StringBuilder x = new StringBuilder();
                for (int i = 0; i < whiteList.size(); i++) {
                    x.append(whiteList.get(i));
                }
                WebViewService.Companion.getLogger().d("gsdk_webview_service", "getWhitelist is" + x.toString());

                list = whiteList;
            } else {
                list = SpUtil.getSharedPreferenceList(WHITE_LIST_KEY,
                        ModuleManager.INSTANCE.getService(ICoreInternalService.class).getAppContext());
            }

            if (list == null) {
                WebViewService.logUtil.w("isSafeDomain", "false");
                return false;
            }
            // Only the host is compared, so the scheme, port, path and query of url play no part;
            // a URL without a host, such as a relative path, is rejected.
            final String host = Uri.parse(url).getHost();
            if (host == null) {
                WebViewService.logUtil.w("isSafeDomain", "false");
                return false;
            }

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && (patternMatches(list.get(i), host) ||
                        hostMatches(list.get(i), host))) {
                    WebViewService.logUtil.w("isSafeDomain", "true");
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore it
        }
        WebViewService.logUtil.w("isSafeDomain", "false");
        return false;
    }

    private static boolean urlStartsWith(String url, String entry) {
        if (entry.isEmpty() || !url.startsWith(entry)) {
            return false;
        }
        return url.length() == entry.length() || entry.endsWith("/") || entry.endsWith(":")
                || "/?#".indexOf(url.charAt(entry.length())) >= 0;
    }

    /**
     * Each entry is tried as a full-match regular expression against the host and compiled anew on
     * every call; an entry that is not a valid pattern just fails here and is left to hostMatches.
     */
    private static boolean patternMatches(String entry, String host) {
        try {
            return Pattern.compile(entry).matcher(host).matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    private static boolean hostMatches(String entry, String host) {
        String entryHost = entry.contains("://") ? Uri.parse(entry).getHost() : entry;
        if (TextUtils.isEmpty(entryHost) || TextUtils.isEmpty(host)) {
            return false;
        }
        entryHost = entryHost.toLowerCase(Locale.ROOT);
        if (entryHost.startsWith(".")) {
            entryHost = entryHost.substring(1);
        }
        if (entryHost.isEmpty()) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        // Case-insensitive exact or subdomain match: entry "a.com" or ".a.com" accepts "a.com" and
        // "x.A.com" but not "xa.com", because the suffix must follow a dot.
        return lowerHost.equals(entryHost) || lowerHost.endsWith("." + entryHost);
    }
}
