package gsdk.impl.account.toutiao;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/** Turns a trigger into the result of a request made for each of its values. */
public class LiveDataTransformer {
    /** For each trigger value, the request its function makes; the result follows the newest request. */
    public static <X, Y> ResultLiveData<Y> switchMap(LiveData<X> trigger, final Function<X, LiveData<Y>> request) {
        final ResultLiveData<Y> result = new ResultLiveData<>();
        result.addSource(trigger, new androidx.lifecycle.Observer<X>() {
            private LiveData<Y> current;

            @Override
            public void onChanged(X value) {
                LiveData<Y> next = request.apply(value);
                if (current == next) {
                    return;
                }
                if (current != null) {
                    result.removeSource(current);
                }
                current = next;
                if (current != null) {
                    result.addSource(current, result::setValue);
                }
            }
        });
        return result;
    }
}
