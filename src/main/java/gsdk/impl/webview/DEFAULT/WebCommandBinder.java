package gsdk.impl.webview.DEFAULT;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.webview.api.IWebViewService;

import java.util.HashMap;
import java.util.Map;

/**
 * A binder of the pool: a transaction carries a command name and a Bundle of parameters, runs the
 * web command of this binder's type in the main process, and answers its result as a Bundle of
 * strings.
 */
abstract class WebCommandBinder extends Binder {
    static final int TRANSACTION_EXECUTE = FIRST_CALL_TRANSACTION;
    private final Context context;
    private final int type;

    WebCommandBinder(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != TRANSACTION_EXECUTE) {
            return false;
        }
        String name = data.readString();
        Bundle params = data.readBundle(getClass().getClassLoader());
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
        }
        Bundle result = new Bundle();
        IWebViewService service = ModuleManager.INSTANCE.getService(IWebViewService.class);
        Map<?, ?> answer = service == null ? null : service.handleWebSyncAction(context, type, name, map);
        if (answer != null) {
            for (Map.Entry<?, ?> entry : answer.entrySet()) {
                result.putString(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        if (reply != null) {
            reply.writeBundle(result);
        }
        return true;
    }
}
