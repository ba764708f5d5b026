package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ttgame.main.internal.net.Resource;

/** A LiveData of a resource that never comes: what a request for nobody maps to. */
public class EmptyResourceFactory {
    public static <T> LiveData<Resource<T>> create() {
        return new MutableLiveData<>();
    }
}
