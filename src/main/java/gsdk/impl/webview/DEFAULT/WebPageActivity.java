package gsdk.impl.webview.DEFAULT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.bridge.js.spec.BridgeContext;
import com.bytedance.ttgame.module.webview.WebViewService;
import com.bytedance.ttgame.sdk.module.bridge.CommonBridgeRegistry;
import com.bytedance.ttgame.sdk.module.bridge.ICommonBridgeInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import gsdk.impl.account.toutiao.ScrollAwareWebView;
import gsdk.impl.main.DEFAULT.BridgeResults;
import gsdk.impl.main.DEFAULT.WebBridgeRegistry;

/**
 * The SDK's web page: a title bar with a close button over a web view showing the URL. Links with
 * other schemes open outside only when the bridge allow-list has them; pages of allowed domains
 * may call the SDK's bridge methods (window.GSDKBridge.call(method, paramsJson, callbackId)) and the
 * SDK's named bridges (window.GSDKBridge.callBridge(bridgeName, method, paramsJson, callbackId)),
 * answered through window.GSDKBridge.onResult(callbackId, resultJson). A long press on an image
 * saves it.
 */
public class WebPageActivity extends BackPressActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PAGE_ID = "page_id";
    /** 0 landscape, 1 portrait; absent keeps the screen as it is. */
    public static final String EXTRA_ORIENTATION = "orientation";
    private static final String TAG = "WebPageActivity";
    private static boolean bridgesRegistered;

    private ScrollAwareWebView webView;
    private volatile String currentUrl;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBridgesOnce();
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ORIENTATION)) {
            setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, 0) == 0
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(32, 24, 32, 24);
        close.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(EXTRA_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bar.addView(close);
        bar.addView(title);
        root.addView(bar);

        webView = new ScrollAwareWebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openOutside(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
            }
        });
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult hit = webView.getHitTestResult();
            if (hit != null && (hit.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                ImageSaver.saveImage(this, hit.getExtra(), true, null);
                return true;
            }
            return false;
        });
        webView.addJavascriptInterface(new JsBridge(), "GSDKBridge");
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        currentUrl = intent.getStringExtra(EXTRA_URL);
        WebViewService.logUtil.d(TAG, "load " + currentUrl);
        webView.loadUrl(currentUrl);
    }

    private static synchronized void registerBridgesOnce() {
        if (!bridgesRegistered) {
            bridgesRegistered = true;
            WebBridgeRegistry.registerBridgeModules();
        }
    }

    /** http(s) stays in the page; another scheme opens outside when the allow-list has it. */
    private boolean openOutside(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        if (BridgeWhiteList.isSafeScheme(scheme, url)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                WebViewService.logUtil.e(TAG, "cannot open " + url, e);
            }
        }
        return true;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    @Deprecated
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().hasExtra(EXTRA_PAGE_ID)) {
            WebViewService.onPageExit(getIntent().getIntExtra(EXTRA_PAGE_ID, 0));
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    /** The page's entry to the SDK's bridge methods. */
    public class JsBridge {
        @JavascriptInterface
        public void call(String method, String params, final String callbackId) {
            BridgeContext context = new BridgeContext() {
                @Override
                public Activity getActivity() {
                    return WebPageActivity.this;
                }

                @Override
                public void callback(com.bytedance.sdk.bridge.model.b result) {
                    answer(callbackId, toJson(result));
                }
            };
            if (!BridgeWhiteList.isSafeDomain(currentUrl)) {
                context.callback(BridgeResults.noPrivilegeResult());
                return;
            }
            JSONObject json;
            try {
                json = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
            } catch (JSONException e) {
                context.callback(BridgeResults.rejectedResult("params are not JSON"));
                return;
            }
            if (!com.bytedance.sdk.bridge.f.b.registry().callHandler(method, json, context)) {
                context.callback(BridgeResults.unavailableResult("no bridge method " + method));
            }
        }

        /** Calls a method of the SDK bridge registered under bridgeName (CommonBridgeRegistry). */
        @JavascriptInterface
        public void callBridge(String bridgeName, String method, String params, final String callbackId) {
            ICommonBridgeInterface bridge = CommonBridgeRegistry.get(bridgeName);
            if (!BridgeWhiteList.isSafeDomain(currentUrl) || bridge == null) {
                answer(callbackId, toJson(bridge == null ? BridgeResults.unavailableResult("no bridge " + bridgeName)
                        : BridgeResults.noPrivilegeResult()));
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            try {
                JSONObject json = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.get(key));
                }
            } catch (JSONException e) {
                answer(callbackId, toJson(BridgeResults.rejectedResult("params are not JSON")));
                return;
            }
            runOnUiThread(() -> bridge.onBridgeCalled(method, map,
                    result -> answer(callbackId, new JSONObject(result == null ? new HashMap<>() : result))));
        }
    }

    /** A bridge result as the page receives it: {"code": ..., "msg": ..., "data": {...}}. */
    private static JSONObject toJson(com.bytedance.sdk.bridge.model.b result) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", result.code);
            json.put("msg", result.message);
            json.put("data", result.data != null ? result.data : new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private void answer(String callbackId, JSONObject result) {
        runOnUiThread(() -> {
            if (webView != null) {
                webView.evaluateJavascript("window.GSDKBridge && window.GSDKBridge.onResult && window.GSDKBridge.onResult("
                        + JSONObject.quote(callbackId) + "," + result + ")", null);
            }
        });
    }
}
