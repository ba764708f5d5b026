/*
 * Stand-in for the outside network library's Retrofit-style layer: what one service interface
 * method's annotations say (HTTP method, path, form encoding, the role of each argument, the
 * CallAdapter and the response body type), read once per method. invoke(args) builds the Call.
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ServiceMethod {
    static final Gson GSON = new Gson();

    private final Retrofit retrofit;
    private final Method method;
    private final String httpMethod;
    private final String relativePath;
    private final boolean formEncoded;
    private final Annotation[] roles;
    private final CallAdapter<Object, Object> callAdapter;
    private final Type responseType;
    private final Converter<TypedInput, ?> responseConverter;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        String verb = null;
        String path = null;
        boolean form = false;
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                verb = "GET";
                path = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                verb = "POST";
                path = ((POST) annotation).value();
            } else if (annotation instanceof FormUrlEncoded) {
                form = true;
            }
        }
        if (verb == null) {
            throw error("HTTP method annotation is required (e.g., @GET, @POST)");
        }
        this.httpMethod = verb;
        this.relativePath = path;
        this.formEncoded = form;

        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        roles = new Annotation[parameterAnnotations.length];
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation.annotationType().getPackage() == GET.class.getPackage()) {
                    roles[i] = annotation;
                }
            }
            if (roles[i] == null) {
                throw error("No Retrofit annotation found (parameter " + (i + 1) + ")");
            }
            if ((roles[i] instanceof Field || roles[i] instanceof FieldMap) && !formEncoded) {
                throw error("@Field and @FieldMap need @FormUrlEncoded (parameter " + (i + 1) + ")");
            }
        }

        Type returnType = method.getGenericReturnType();
        CallAdapter<?, ?> adapter = null;
        for (CallAdapter.Factory factory : retrofit.callAdapterFactories()) {
            adapter = factory.get(returnType, method.getAnnotations(), retrofit);
            if (adapter != null) {
                break;
            }
        }
        if (adapter == null) {
            if (Retrofit.rawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                throw error("Unable to create call adapter for " + returnType);
            }
            final Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
            adapter = new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return call;
                }
            };
        }
        this.callAdapter = (CallAdapter<Object, Object>) adapter;
        this.responseType = adapter.responseType();
        this.responseConverter = responseConverter(responseType);
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }

    Object invoke(Object[] args) {
        return callAdapter.adapt(new HttpCall<Object>(this, args));
    }

    private Converter<TypedInput, ?> responseConverter(final Type type) {
        for (Converter.Factory factory : retrofit.converterFactories()) {
            Converter<TypedInput, ?> converter = factory.responseBodyConverter(type, method.getAnnotations(), retrofit);
            if (converter != null) {
                return converter;
            }
        }
        if (type == TypedInput.class) {
            return new Converter<TypedInput, Object>() {
                @Override
                public Object convert(TypedInput value) {
                    return value;
                }
            };
        }
        return new Converter<TypedInput, Object>() {
            @Override
            public Object convert(TypedInput value) throws IOException {
                String text = new String(((TypedByteArray) value).getBytes(), charsetOf(value.mimeType()));
                if (type == String.class) {
                    return text;
                }
                return GSON.fromJson(text, type);
            }
        };
    }

    Object convertResponse(TypedInput body) throws IOException {
        return responseConverter.convert(body);
    }

    /** Builds the request from the arguments: URL (path, query, common parameters), headers, body. */
    Request toRequest(Object[] args) throws IOException {
        String path = relativePath;
        List<String[]> query = new ArrayList<>();
        List<String[]> fields = new ArrayList<>();
        List<Header> headers = new ArrayList<>();
        TypedOutput body = null;
        Object extraInfo = null;
        boolean addCommonParams = false;

        for (int i = 0; i < roles.length; i++) {
            Annotation role = roles[i];
            Object value = args[i];
            if (role instanceof Url) {
                path = value != null ? String.valueOf(value) : "";
            } else if (role instanceof Path) {
                if (value == null) {
                    throw new IllegalArgumentException("@Path \"" + ((Path) role).value() + "\" value must not be null");
                }
                path = path.replace("{" + ((Path) role).value() + "}", encode(String.valueOf(value)).replace("+", "%20"));
            } else if (role instanceof Query) {
                addPair(query, ((Query) role).value(), value);
            } else if (role instanceof QueryMap) {
                addPairs(query, (Map<?, ?>) value);
            } else if (role instanceof Field) {
                addPair(fields, ((Field) role).value(), value);
            } else if (role instanceof FieldMap) {
                addPairs(fields, (Map<?, ?>) value);
            } else if (role instanceof com.bytedance.retrofit2.http.Header) {
                if (value != null) {
                    headers.add(new Header(((com.bytedance.retrofit2.http.Header) role).value(), String.valueOf(value)));
                }
            } else if (role instanceof HeaderList) {
                if (value != null) {
                    for (Object header : (List<?>) value) {
                        headers.add((Header) header);
                    }
                }
            } else if (role instanceof Body) {
                body = toBody(value, i);
            } else if (role instanceof AddCommonParam) {
                addCommonParams = Boolean.TRUE.equals(value);
            } else if (role instanceof ExtraInfo) {
                extraInfo = value;
            }
        }

        String url = resolve(path == null ? "" : path);
        if (addCommonParams) {
            CommonParamsProvider provider = retrofit.commonParams();
            Map<String, String> common = provider != null ? provider.getCommonParams() : null;
            if (common != null) {
                Set<String> present = queryNames(url);
                for (String[] pair : query) {
                    present.add(pair[0]);
                }
                for (Map.Entry<String, String> entry : common.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null && present.add(entry.getKey())) {
                        query.add(new String[]{entry.getKey(), entry.getValue()});
                    }
                }
            }
        }
        if (!query.isEmpty()) {
            String separator = url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
            url = url + separator + encodePairs(query);
        }
        if (formEncoded) {
            body = new TypedByteArray("application/x-www-form-urlencoded; charset=UTF-8",
                    encodePairs(fields).getBytes(StandardCharsets.UTF_8));
        }
        return new Request(httpMethod, url, headers, body, extraInfo);
    }

    @SuppressWarnings("unchecked")
    private TypedOutput toBody(Object value, int index) throws IOException {
        if (value == null) {
            throw new IllegalArgumentException("@Body parameter value must not be null");
        }
        if (value instanceof TypedOutput) {
            return (TypedOutput) value;
        }
        Type type = method.getGenericParameterTypes()[index];
        for (Converter.Factory factory : retrofit.converterFactories()) {
            Converter<?, TypedOutput> converter = factory.requestBodyConverter(type,
                    method.getParameterAnnotations()[index], method.getAnnotations(), retrofit);
            if (converter != null) {
                return ((Converter<Object, TypedOutput>) converter).convert(value);
            }
        }
        return new TypedByteArray("application/json; charset=UTF-8", GSON.toJson(value, type).getBytes(StandardCharsets.UTF_8));
    }

    private String resolve(String path) throws MalformedURLException {
        String base = retrofit.baseUrl();
        if (base == null || base.isEmpty()) {
            return new URL(path).toString();
        }
        return path.isEmpty() ? base : new URL(new URL(base), path).toString();
    }

    private static void addPair(List<String[]> into, String name, Object value) {
        if (value != null) {
            into.add(new String[]{name, String.valueOf(value)});
        }
    }

    private static void addPairs(List<String[]> into, Map<?, ?> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                into.add(new String[]{String.valueOf(entry.getKey()), String.valueOf(entry.getValue())});
            }
        }
    }

    private static String encodePairs(List<String[]> pairs) {
        StringBuilder sb = new StringBuilder();
        for (String[] pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(pair[0])).append('=').append(encode(pair[1]));
        }
        return sb.toString();
    }

    private static Set<String> queryNames(String url) {
        Set<String> names = new HashSet<>();
        int start = url.indexOf('?');
        if (start >= 0) {
            for (String pair : url.substring(start + 1).split("&")) {
                int eq = pair.indexOf('=');
                names.add(decode(eq < 0 ? pair : pair.substring(0, eq)));
            }
        }
        return names;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static Charset charsetOf(String mimeType) {
        if (mimeType != null) {
            for (String part : mimeType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
