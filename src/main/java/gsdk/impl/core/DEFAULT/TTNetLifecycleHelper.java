package gsdk.impl.core.DEFAULT;

import android.app.Activity;

import com.bytedance.ttnet.TTNetInit;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells the network library the app came to the foreground: the first time, its network kernel is
 * started, which it defers until the game is shown.
 */
public class TTNetLifecycleHelper {
    private static final AtomicBoolean sKernelStarted = new AtomicBoolean(false);

    public static void onResume(Activity activity) {
        if (activity != null && sKernelStarted.compareAndSet(false, true)) {
            TTNetInit.forceInitCronetKernel();
        }
    }
}
