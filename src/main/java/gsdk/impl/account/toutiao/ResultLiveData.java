package gsdk.impl.account.toutiao;

import androidx.lifecycle.MediatorLiveData;

/** The result of a request that is made again each time its trigger changes (LiveDataTransformer). */
public class ResultLiveData<T> extends MediatorLiveData<T> {
}
