package com.bytedance.ttgame.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the example game under Robolectric and makes the calls named by the system property
 * example.calls (comma-separated, or "all"), printing what each returned. See the README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ExampleGameRun {
    private static final long CALL_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20);

    @Test
    public void run() throws Exception {
        String wanted = System.getProperty("example.calls", "all");
        List<String> names = "all".equals(wanted) || wanted.isEmpty()
                ? new ArrayList<>(ExampleCalls.CALLS.keySet()) : Arrays.asList(wanted.split(","));
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        for (String name : names) {
            ExampleCalls.Call call = ExampleCalls.CALLS.get(name.trim());
            if (call == null) {
                System.out.println("[" + name + "] no such call; the calls are " + ExampleCalls.CALLS.keySet());
                continue;
            }
            AtomicBoolean done = new AtomicBoolean();
            call.run(activity, line -> System.out.println("[" + name + "] " + line), () -> done.set(true));
            long end = System.currentTimeMillis() + CALL_TIMEOUT_MS;
            while (!done.get() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (!done.get()) {
                System.out.println("[" + name + "] no answer within " + CALL_TIMEOUT_MS + " ms");
            }
        }
    }
}
