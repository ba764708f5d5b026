package com.bytedance.ttgame.framework.gbridge;

import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeMethod;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeParam;
import com.bytedance.ttgame.framework.gbridge.module.BaseModule;
import com.bytedance.ttgame.framework.gbridge.plugin.SdkLog;
import com.unity3d.player.UnityPlayer;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the engine's calls to the bridge modules and their answers back to the engine.
 * <p>
 * The engine calls {@link #call} with a tunnel, a call name and the parameters as JSON text. The
 * call goes to the module registered on that tunnel, to its method marked
 * {@code @GBridgeMethod(callName = ...)}, each parameter taken from the JSON key its
 * {@code @GBridgeParam} names (missing keys give null, 0 or false). call answers
 * {"code":0,"message":"success"} plus, for a sync method, "data" with the method's value; an
 * unknown tunnel or call name, a parameter of the wrong type or a method that throws gives a
 * negative code and the reason instead.
 * <p>
 * An async method answers through its GBridgeContext: the engine gets
 * {"tunnel","callName","callbackId","data"} sent to method OnBridgeCallback of the receiver
 * GameObject. Events registered on a tunnel go to OnBridgeEvent as {"tunnel","event","data"}.
 */
public final class GBridgeManager {
    private static final String TAG = "GBridgeManager";

    public static final int SUCCESS = 0;
    public static final int ERROR_UNKNOWN_TUNNEL = -1;
    public static final int ERROR_UNKNOWN_CALL = -2;
    public static final int ERROR_BAD_PARAMETER = -3;
    public static final int ERROR_CALL_FAILED = -4;

    public static final String DEFAULT_RECEIVER = "GBridgeReceiver";
    public static final String METHOD_CALLBACK = "OnBridgeCallback";
    public static final String METHOD_EVENT = "OnBridgeEvent";

    private static final Map<String, Map<String, Route>> ROUTES = new HashMap<>();
    private static final Map<String, Set<String>> EVENTS = new HashMap<>();
    private static volatile String receiver = DEFAULT_RECEIVER;

    private GBridgeManager() {
    }

    private static final class Route {
        final BaseModule module;
        final Method method;
        final boolean sync;

        Route(BaseModule module, Method method, boolean sync) {
            this.module = module;
            this.method = method;
            this.sync = sync;
        }
    }

    private static final class BadParameterException extends Exception {
        BadParameterException(String message) {
            super(message);
        }
    }

    /** The engine's GameObject that gets the callbacks and events. */
    public static void setReceiver(String gameObject) {
        receiver = gameObject;
    }

    /** Makes the module's @GBridgeMethod methods callable on its tunnel (replacing earlier ones of the same name). */
    public static void registerModule(BaseModule module) {
        String tunnel = module.getBridgeTunnel();
        synchronized (ROUTES) {
            Map<String, Route> routes = ROUTES.get(tunnel);
            if (routes == null) {
                routes = new HashMap<>();
                ROUTES.put(tunnel, routes);
            }
            for (Method method : module.getClass().getMethods()) {
                GBridgeMethod annotation = method.getAnnotation(GBridgeMethod.class);
                if (annotation != null) {
                    routes.put(annotation.callName(), new Route(module, method, annotation.sync()));
                }
            }
        }
        SdkLog.i(TAG, "registered " + module.getClass().getSimpleName() + " on tunnel " + tunnel);
    }

    /** Lets sendEvent deliver this event on the tunnel. */
    public static void registerEvent(String tunnel, String event) {
        synchronized (EVENTS) {
            Set<String> events = EVENTS.get(tunnel);
            if (events == null) {
                events = new HashSet<>();
                EVENTS.put(tunnel, events);
            }
            events.add(event);
        }
    }

    /** Sends an event to the engine; an event not registered on the tunnel is dropped. */
    public static void sendEvent(String tunnel, String event, JSONObject data) {
        synchronized (EVENTS) {
            Set<String> events = EVENTS.get(tunnel);
            if (events == null || !events.contains(event)) {
                SdkLog.e(TAG, "event " + event + " is not registered on tunnel " + tunnel + ", dropped");
                return;
            }
        }
        JSONObject message = new JSONObject();
        BaseModule.add(message, "tunnel", tunnel);
        BaseModule.add(message, "event", event);
        BaseModule.add(message, "data", data);
        UnityPlayer.UnitySendMessage(receiver, METHOD_EVENT, message.toString());
    }

    static void sendCallback(String tunnel, String callName, String callbackId, JSONObject data) {
        JSONObject message = new JSONObject();
        BaseModule.add(message, "tunnel", tunnel);
        BaseModule.add(message, "callName", callName);
        BaseModule.add(message, "callbackId", callbackId);
        BaseModule.add(message, "data", data);
        UnityPlayer.UnitySendMessage(receiver, METHOD_CALLBACK, message.toString());
    }

    /**
     * The engine's call: runs the method callName names on the tunnel with the parameters of
     * params (JSON object text, null or empty for none); answers as the class comment says.
     */
    public static String call(String tunnel, String callName, String params, String callbackId) {
        Route route;
        synchronized (ROUTES) {
            Map<String, Route> routes = ROUTES.get(tunnel);
            if (routes == null) {
                return answer(ERROR_UNKNOWN_TUNNEL, "unknown tunnel: " + tunnel, null);
            }
            route = routes.get(callName);
        }
        if (route == null) {
            return answer(ERROR_UNKNOWN_CALL, "unknown call name: " + callName, null);
        }
        Object[] args;
        try {
            JSONObject json = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
            args = arguments(route.method, json, new GBridgeContext(tunnel, callName, callbackId));
        } catch (JSONException e) {
            return answer(ERROR_BAD_PARAMETER, "parameters are not a JSON object: " + e.getMessage(), null);
        } catch (BadParameterException e) {
            return answer(ERROR_BAD_PARAMETER, e.getMessage(), null);
        }
        SdkLog.v(TAG, "call %s.%s", tunnel, callName);
        Object value;
        try {
            value = route.method.invoke(route.module, args);
        } catch (InvocationTargetException e) {
            SdkLog.e(TAG, callName + " failed: " + e.getCause());
            return answer(ERROR_CALL_FAILED, callName + " failed: " + e.getCause(), null);
        } catch (IllegalAccessException e) {
            return answer(ERROR_CALL_FAILED, callName + " failed: " + e, null);
        }
        return answer(SUCCESS, "success", route.sync ? value : null);
    }

    private static String answer(int code, String message, Object data) {
        JSONObject answer = new JSONObject();
        BaseModule.add(answer, "code", code);
        BaseModule.add(answer, "message", message);
        BaseModule.add(answer, "data", data);
        return answer.toString();
    }

    private static Object[] arguments(Method method, JSONObject json, GBridgeContext context)
            throws BadParameterException {
        Class<?>[] types = method.getParameterTypes();
        Type[] genericTypes = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == GBridgeContext.class) {
                args[i] = context;
                continue;
            }
            String key = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof GBridgeParam) {
                    key = ((GBridgeParam) annotation).value();
                }
            }
            Object value = key == null || json.isNull(key) ? null : json.opt(key);
            args[i] = convert(key, value, types[i], genericTypes[i]);
        }
        return args;
    }

    private static Object convert(String key, Object value, Class<?> type, Type genericType)
            throws BadParameterException {
        if (value == null) {
            if (type == boolean.class) {
                return false;
            }
            if (type == int.class || type == long.class || type == double.class || type == float.class) {
                return convert(key, 0, type, genericType);
            }
            return null;
        }
        try {
            if (type == String.class) {
                if (value instanceof JSONObject || value instanceof JSONArray) {
                    throw new BadParameterException("parameter " + key + " must be a string: " + value);
                }
                return value.toString();
            }
            if (type == boolean.class || type == Boolean.class) {
                if (value instanceof Boolean) {
                    return value;
                }
                if ("true".equalsIgnoreCase(value.toString()) || "false".equalsIgnoreCase(value.toString())) {
                    return Boolean.parseBoolean(value.toString());
                }
                throw new BadParameterException("parameter " + key + " must be a boolean: " + value);
            }
            if (type == int.class || type == Integer.class) {
                return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
            }
            if (type == long.class || type == Long.class) {
                return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
            }
            if (type == double.class || type == Double.class) {
                return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
            }
            if (type == float.class || type == Float.class) {
                return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
            }
            if (type == JSONObject.class) {
                return value instanceof JSONObject ? value : new JSONObject(value.toString());
            }
            if (type == JSONArray.class) {
                return value instanceof JSONArray ? value : new JSONArray(value.toString());
            }
            if (List.class.isAssignableFrom(type)) {
                JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
                boolean strings = genericType instanceof ParameterizedType
                        && ((ParameterizedType) genericType).getActualTypeArguments()[0] == String.class;
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(strings ? array.optString(i) : array.opt(i));
                }
                return list;
            }
        } catch (NumberFormatException | JSONException e) {
            throw new BadParameterException("parameter " + key + " must be a " + type.getSimpleName() + ": " + value);
        }
        if (type.isInstance(value)) {
            return value;
        }
        throw new BadParameterException("parameter " + key + " must be a " + type.getSimpleName() + ": " + value);
    }
}
