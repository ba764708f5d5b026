package com.bytedance.ttgame.main.internal.net;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.concurrent.Executor;

/**
 * Data kept locally and refreshed from the server: asLiveData() (on the main thread) gives LOADING,
 * then what loadFromDb() holds. When shouldFetch(that) says so, it requests createCall(); a
 * successful answer's body goes to saveCallResult(...) on diskIO and the stored data is read again
 * on mainThread, a failure gives ERROR with the stored data.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final Executor diskIO;
    private final Executor mainThread;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    private boolean started;

    public NetworkBoundResource(Executor diskIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    protected abstract void saveCallResult(RequestType item);

    protected abstract boolean shouldFetch(ResultType data);

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    public LiveData<Resource<ResultType>> asLiveData() {
        if (!started) {
            started = true;
            result.setValue(Resource.<ResultType>loading(null));
            final LiveData<ResultType> dbSource = loadFromDb();
            result.addSource(dbSource, data -> {
                result.removeSource(dbSource);
                if (shouldFetch(data)) {
                    fetchFromNetwork(dbSource);
                } else {
                    result.addSource(dbSource, newData -> result.setValue(Resource.success(newData)));
                }
            });
        }
        return result;
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        final LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                diskIO.execute(() -> {
                    saveCallResult(response.body);
                    mainThread.execute(() -> result.addSource(loadFromDb(),
                            newData -> result.setValue(Resource.success(newData))));
                });
            } else {
                result.addSource(dbSource, newData -> result.setValue(
                        new Resource<>(Resource.Status.ERROR, newData, response.errorMessage, response.error,
                                response.requestUrl, response.logId)));
            }
        });
    }
}
