/*
 * Stand-in for the outside network library's Retrofit-style layer. create(Service.class) gives a
 * java.lang.reflect.Proxy of the annotated service interface; each method call builds a Call that
 * sends real HTTP with java.net.HttpURLConnection to the builder's base URL.
 *
 *   Retrofit retrofit = new Retrofit.Builder()
 *           .baseUrl("http://127.0.0.1:8080/")          // paths without a leading slash resolve under it
 *           .addCallAdapterFactory(liveDataFactory)       // optional: return types other than Call<T>
 *           .addConverterFactory(converterFactory)        // optional: before the Gson fallback
 *           .commonParamsProvider(provider)               // optional: else the global one
 *           .build();
 *   AccountApi api = retrofit.create(AccountApi.class);
 *
 * Paths resolve like links (java.net.URL): "/a" from the host root, "a" under the base URL's path,
 * an absolute URL as it is. The global common-parameter hook is setCommonParamsProvider(...).
 */
package com.bytedance.retrofit2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Retrofit {
    private static volatile CommonParamsProvider globalCommonParams;

    private final String baseUrl;
    private final List<CallAdapter.Factory> callAdapterFactories;
    private final List<Converter.Factory> converterFactories;
    private final CommonParamsProvider commonParams;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    private Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.callAdapterFactories = Collections.unmodifiableList(new ArrayList<>(builder.callAdapterFactories));
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.commonParams = builder.commonParams;
    }

    /** The provider used by every Retrofit built without its own; null for none. */
    public static void setCommonParamsProvider(CommonParamsProvider provider) {
        globalCommonParams = provider;
    }

    public static CommonParamsProvider getCommonParamsProvider() {
        return globalCommonParams;
    }

    public String baseUrl() {
        return baseUrl;
    }

    List<CallAdapter.Factory> callAdapterFactories() {
        return callAdapterFactories;
    }

    List<Converter.Factory> converterFactories() {
        return converterFactories;
    }

    CommonParamsProvider commonParams() {
        return commonParams != null ? commonParams : globalCommonParams;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces: " + service);
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                if (method.isDefault()) {
                    return InvocationHandler.invokeDefault(proxy, method, args);
                }
                return loadServiceMethod(method).invoke(args != null ? args : new Object[0]);
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    private ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result = serviceMethods.get(method);
        if (result == null) {
            result = new ServiceMethod(this, method);
            serviceMethods.put(method, result);
        }
        return result;
    }

    static Class<?> rawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type: " + type);
    }

    public static final class Builder {
        private String baseUrl;
        private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private CommonParamsProvider commonParams;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder commonParamsProvider(CommonParamsProvider provider) {
            this.commonParams = provider;
            return this;
        }

        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
