package com.bytedance.ttgame.main.internal.net;

/**
 * A client bound to one server address: create(Api.class) gives an implementation of an API
 * interface whose methods, annotated with the network library's HTTP annotations, send their
 * requests to that address.
 */
public interface IRetrofit {
    <T> T create(Class<T> service);
}
