package com.bytedance.ttgame.main.internal.net;

/**
 * A request's state as the SDK's screens and repositories observe it: LOADING while it runs,
 * SUCCESS with the server's answer in data (whose own code may still say the server refused),
 * ERROR when no answer came: throwable is the network failure and requestUrl the address asked.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    public final Status status;
    public final T data;
    public final String message;
    public final Throwable throwable;
    public final String requestUrl;
    public final String logId;

    public Resource(Status status, T data, String message, Throwable throwable, String requestUrl, String logId) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.throwable = throwable;
        this.requestUrl = requestUrl;
        this.logId = logId;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, null, null, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg, null, null, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null, null, null, null);
    }

    /** The Resource of a finished request: SUCCESS with its body, or ERROR with its failure. */
    public static <T> Resource<T> of(ApiResponse<T> response) {
        if (response.isSuccessful()) {
            return new Resource<>(Status.SUCCESS, response.body, null, null, response.requestUrl, response.logId);
        }
        return new Resource<>(Status.ERROR, null, response.errorMessage, response.error, response.requestUrl, response.logId);
    }
}
