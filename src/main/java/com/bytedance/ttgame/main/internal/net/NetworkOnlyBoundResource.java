package com.bytedance.ttgame.main.internal.net;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * One request whose answer is not kept: asLiveData() starts createCall() (once) and gives LOADING,
 * then SUCCESS or ERROR as Resource.of the request's ApiResponse. The request is sent when the
 * returned LiveData is first observed.
 */
public abstract class NetworkOnlyBoundResource<T> {
    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();
    private boolean started;

    protected abstract LiveData<ApiResponse<T>> createCall();

    public LiveData<Resource<T>> asLiveData() {
        synchronized (this) {
            if (started) {
                return result;
            }
            started = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            result.setValue(Resource.<T>loading(null));
        } else {
            result.postValue(Resource.<T>loading(null));
        }
        final LiveData<ApiResponse<T>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            result.setValue(Resource.of(response));
        });
        return result;
    }
}
