/*
 * Turns a failed network request into a flat JSON string. build strips the query from the URL and
 * sorts the throwable into an int type. For one exception type it also parses the request log to
 * get the final URL, a status or net error code and a QUIC error code. It then adds VPN, proxy and
 * connection-type readings from the INetService that ModuleManager returns, and each reading falls
 * back to 0 when the service or context is missing. Errors are swallowed, so build always returns
 * a JSON string, which may be "{}" or only partly filled.
 */
package com.bytedance.ttgame.channel.utils.pay;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.exception.b;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.INetService;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a JSON summary of a network failure.
 */

public final class PayNetAdditionalInfoUtils {

    /**
     * Private constructor, because every member is static.
     */
    private PayNetAdditionalInfoUtils() {
    }

    /**
     * context may be null, and the VPN and proxy values then read 0. url may be null, and net_url
     * is then empty. e may be null, which gives type 0 and an empty message.
     */
    public static String build(Context context, String url, Throwable e) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (url != null && url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }

            // exception types: 0 none, 1 cronet, 2 http status, 3 other IO, 4 any other throwable
            int exceptionType = e == null ? 0 : 4;
            // The default message is capped at 200 characters; the Cronet branch replaces it
            // below.
            String errorMessage = getErrorMessage(e);
            String errorUrl = url == null ? "" : url;
            int httpStatusCode = 0;
            int quicErrorCode = 0;

            if (e != null) {
                // The branches are tested in order and the first match wins. An instance of b is
                // reported as type 0 and keeps the default message.
                if (e instanceof b) {
                    exceptionType = 0;
                } else if (e instanceof CronetIOException) {
                    exceptionType = 1;
                    // The request log replaces the capped message and is not truncated. If the log
                    // is not valid JSON, the inner catch keeps type 1, this log and the url passed
                    // in.
                    errorMessage = ((CronetIOException) e).getRequestLog();
                    try {
                        JSONObject statusJson = new JSONObject(errorMessage);
                        JSONObject baseJson = statusJson.optJSONObject("base");
                        if (baseJson != null) {
                            // When there are redirects, the url of the last entry is reported, and
                            // an entry without a url keeps the earlier value. With no redirects,
                            // base.origin_url is used.
                            JSONArray redirectArray = baseJson.optJSONArray("redirect_info");
                            if (redirectArray != null && redirectArray.length() > 0) {
                                JSONObject lastInfo = redirectArray.optJSONObject(redirectArray.length() - 1);
                                if (lastInfo != null) {
                                    errorUrl = lastInfo.optString("url", errorUrl);
                                }
                            } else {
                                errorUrl = baseJson.optString("origin_url", errorUrl);
                            }
                            // When the status is "SUCCESS", net_error_code is the response's HTTP
                            // code. Otherwise it is base.net_error, and quic.connection_error is
                            // read as well.
                            if ("SUCCESS".equals(baseJson.optString("status", ""))) {
                                JSONObject respJson = statusJson.optJSONObject("response");
                                if (respJson != null) {
                                    httpStatusCode = respJson.optInt("code", 0);
                                }
                            } else {
                                httpStatusCode = baseJson.optInt("net_error", 0);
                                JSONObject quicJson = statusJson.optJSONObject("quic");
                                if (quicJson != null) {
                                    quicErrorCode = quicJson.optInt("connection_error", 0);
                                }
                            }
                        } else {
                            // A log that parses but has no base object is marked with code 1.
                            httpStatusCode = 1;
                        }
                    } catch (Throwable ex) {
                    }
                } else if (e instanceof HttpResponseException) {
                    exceptionType = 2;
                    httpStatusCode = ((HttpResponseException) e).getStatusCode();
                } else if (e instanceof IOException) {
                    // Other IOExceptions keep error code 0; a throwable that matches none of these
                    // branches stays at type 4.
                    exceptionType = 3;
                }
            }

            jsonObject.put("net_exception_type", exceptionType);
            jsonObject.put("net_url", errorUrl);
            jsonObject.put("net_error_code", httpStatusCode);
            jsonObject.put("net_quic_error_code", quicErrorCode);
            // VPN and proxy are stored as the ints 1 or 0, not as booleans.
            jsonObject.put("net_vpn_enable", PayNetAdditionalInfoUtils.isVpnOn(context));
            jsonObject.put("net_proxy_enable", PayNetAdditionalInfoUtils.isUsingProxy(context));
            jsonObject.put("net_error_msg", errorMessage);
            jsonObject.put("net_conn_type", PayNetAdditionalInfoUtils.getNetEffectiveConnectionType());
        } catch (Throwable throwable) {
        }

        return jsonObject.toString();
    }

    /**
     * Returns "" for a null throwable or a null message, and cuts longer messages to 200
     * characters; a 350-character message keeps characters 0 to 199.
     */
    private static String getErrorMessage(Throwable e) {
        String msg = "";
        if (e != null) {
            msg = e.getMessage();
            if (msg != null && msg.length() > 200) {
                msg = msg.substring(0, 200);
            }
        }

        return msg != null ? msg : "";
    }

    /**
     * Returns 0 when no INetService is registered; otherwise it passes the service's value through
     * unchanged.
     */
    public static int getNetEffectiveConnectionType() {
        int type = 0;
        INetService netService = ModuleManager.INSTANCE.getService(INetService.class);
        if (netService != null) {
            type = netService.getNetEffectiveConnectionType();
        }

        return type;
    }

    /**
     * Needs both the service and a non-null context; if either is missing the result is 0, the
     * same as "off".
     */
    public static int isUsingProxy(Context context) {
        INetService netService = ModuleManager.INSTANCE.getService(INetService.class);
        if (netService != null && context != null) {
            return netService.isUsingProxy(context) ? 1 : 0;
        } else {
            return 0;
        }
    }

    public static int isVpnOn(Context context) {
        INetService netService = ModuleManager.INSTANCE.getService(INetService.class);
        if (netService != null && context != null) {
            return netService.isVpnOn(context) ? 1 : 0;
        } else {
            return 0;
        }
    }

}
