/*
 * Stand-in for the outside network library's Retrofit-style layer: turns the Call of a service
 * method into the method's declared return type (for example LiveData<ApiResponse<T>>). A
 * Retrofit asks its factories (Retrofit.Builder.addCallAdapterFactory) in order; the first that
 * answers non-null for the method's return type is used. Methods declared as Call<T> need none.
 */
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public interface CallAdapter<R, T> {

    /** The type the response body is converted to (the T of the Call<T> handed to adapt). */
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** An adapter for this return type, or null when this factory does not handle it. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        /** Upper bound of the type argument at index: for List<? extends Foo>, Foo. */
        protected static Type getParameterUpperBound(int index, ParameterizedType type) {
            Type argument = type.getActualTypeArguments()[index];
            if (argument instanceof WildcardType) {
                return ((WildcardType) argument).getUpperBounds()[0];
            }
            return argument;
        }

        protected static Class<?> getRawType(Type type) {
            return Retrofit.rawType(type);
        }
    }
}
