package com.bytedance.ttgame.example;

import com.bytedance.ttgame.library.module_manager.Component;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The calls the example game makes, by name. Each call prints what the SDK answered and then
 * says it is done; an asynchronous call says so from its callback.
 */
final class ExampleCalls {

    /** One named call: it gets the game's activity, a printer, and the way to say it is done. */
    interface Call {
        void run(GameActivity activity, Consumer<String> out, Runnable done) throws Exception;
    }

    static final Map<String, Call> CALLS = new LinkedHashMap<>();

    static {
        ComplianceCalls.register(CALLS);
        CALLS.put("modules", (activity, out, done) -> {
            for (Component component : ModuleManager.INSTANCE.getGSDKSuite().getComponents().values()) {
                out.accept(component.getName() + " " + component.getVersion());
            }
            done.run();
        });
        RewardVideoCalls.register(CALLS);
        BridgeCalls.register(CALLS);
        MonitorCalls.register(CALLS);
        TtAccountCalls.register(CALLS);
        StartCalls.register(CALLS);
        FacadeCalls.register(CALLS);
        AccountCalls.register(CALLS);
        PayCalls.register(CALLS);
    }

    private ExampleCalls() {
    }
}
