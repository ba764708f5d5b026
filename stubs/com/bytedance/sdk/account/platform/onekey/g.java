// Stand-in for the account platform SDK's carrier one-key config and, built from it, the one-key
// service. It plays the carrier gateway: the carrier comes from the SIM operator and the number
// from the SIM (TelephonyManager); a token is a one-time grant the passport redeems for a login.
// No SIM, an unknown or unconfigured carrier, or no readable number fails with a base.i error.
package com.bytedance.sdk.account.platform.onekey;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeConfig;
import com.bytedance.sdk.account.platform.base.i;
import com.unicom.online.account.shield.UniAccountHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class g extends AuthorizeConfig {
    private static final int ERR_NO_SIM = 1;
    private static final int ERR_NOT_CONFIGURED = 2;
    private static final int ERR_NO_NUMBER = 3;

    private final e settings;

    public g(e settings) {
        this.settings = settings;
    }

    @Override
    public Class<?> api() {
        return com.bytedance.sdk.account.platform.api.g.class;
    }

    @Override
    public Object create(Context context) {
        if (context == null || settings.apps.isEmpty()) {
            return null;
        }
        Context app = context.getApplicationContext();
        return new Service(app != null ? app : context, settings);
    }

    private static final class Service implements com.bytedance.sdk.account.platform.api.g {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private final e settings;
        /** Bumped by c(); answers of older requests are dropped. */
        private int generation;
        /** Number read for the Unicom SIM, reused while the Unicom SDK's cache flag is on. */
        private String cachedUnicomNumber;

        Service(Context context, e settings) {
            this.context = context;
            this.settings = settings;
        }

        @Override
        public void a(AuthorizeCallback callback) {
            request(callback, false);
        }

        @Override
        public void b(AuthorizeCallback callback) {
            request(callback, true);
        }

        @Override
        public synchronized void c() {
            generation++;
        }

        @Override
        public String a() {
            String operator = telephony() == null ? null : telephony().getSimOperator();
            if (operator == null) {
                return "";
            }
            switch (operator) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                    return "mobile";
                case "46001":
                case "46006":
                case "46009":
                    return "unicom";
                case "46003":
                case "46005":
                case "46011":
                    return "telecom";
                default:
                    return "";
            }
        }

        private void request(AuthorizeCallback callback, boolean token) {
            final int requested;
            synchronized (this) {
                requested = generation;
            }
            String carrier = a();
            String event = token ? "onekey_get_token" : "onekey_get_phone_info";
            Bundle data = null;
            i error = null;
            if (carrier.isEmpty()) {
                error = error(ERR_NO_SIM, "no SIM of a supported carrier");
            } else if (!settings.apps.containsKey(carrier) || TextUtils.isEmpty(settings.apps.get(carrier)[0])) {
                error = error(ERR_NOT_CONFIGURED, "carrier " + carrier + " is not configured");
            } else {
                String number = number(carrier);
                if (TextUtils.isEmpty(number)) {
                    error = error(ERR_NO_NUMBER, "the SIM's number cannot be read");
                } else {
                    data = new Bundle();
                    data.putString("carrier", carrier);
                    data.putString("net_type", netType());
                    if (token) {
                        data.putString("token", PassportServer.issueGrant("onekey", number, null));
                    } else {
                        data.putString("security_phone", mask(number));
                    }
                }
            }
            report(event, carrier, error);
            final Bundle answer = data;
            final i failure = error;
            handler.post(() -> {
                synchronized (this) {
                    if (requested != generation) {
                        return;
                    }
                }
                if (answer != null) {
                    callback.onSuccess(answer);
                } else {
                    callback.a(failure);
                }
            });
        }

        private String number(String carrier) {
            boolean useCache = "unicom".equals(carrier) && UniAccountHelper.getInstance().isUseCacheFlag();
            if (useCache && cachedUnicomNumber != null) {
                return cachedUnicomNumber;
            }
            String number = null;
            try {
                number = telephony() == null ? null : telephony().getLine1Number();
            } catch (SecurityException e) {
                number = null;
            }
            if (number != null && number.startsWith("+86")) {
                number = number.substring(3);
            }
            if ("unicom".equals(carrier)) {
                cachedUnicomNumber = number;
            }
            return number;
        }

        private String netType() {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                return "none";
            }
            return network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }

        private TelephonyManager telephony() {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        private void report(String event, String carrier, i error) {
            if (settings.listener == null) {
                return;
            }
            try {
                JSONObject params = new JSONObject();
                params.put("carrier", carrier);
                params.put("status", error == null ? 1 : 0);
                if (error != null) {
                    params.put("error_code", error.n);
                    params.put("error_msg", error.d);
                }
                settings.listener.a(event, params);
            } catch (JSONException e) {
                // a JSONObject with string and int values cannot fail
            }
        }

        private static String mask(String number) {
            if (number.length() < 7) {
                return number;
            }
            return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
        }

        private static i error(int code, String message) {
            i error = new i();
            error.n = code;
            error.c = String.valueOf(code);
            error.d = message;
            return error;
        }
    }
}
