package com.bytedance.ttgame.example;

import com.bytedance.ttgame.library.module_manager.Component;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The calls the example game makes, by name. Each call prints what the SDK answered and then
 * says it is done; an asynchronous call says so from its callback. They run in this order: the
 * start first, then the login, the calls that need a logged-in player, and the logout last.
 */
final class ExampleCalls {

    /** One named call: it gets the game's activity, a printer, and the way to say it is done. */
    interface Call {
        void run(GameActivity activity, Consumer<String> out, Runnable done) throws Exception;
    }

    static final Map<String, Call> CALLS = new LinkedHashMap<>();

    static {
        StartCalls.register(CALLS);
        CALLS.put("modules", (activity, out, done) -> {
            for (Component component : ModuleManager.INSTANCE.getGSDKSuite().getComponents().values()) {
                out.accept(component.getName() + " " + component.getVersion());
            }
            done.run();
        });
        FacadeCalls.register(CALLS);
        TtAccountCalls.register(CALLS);
        AccountCalls.register(CALLS);
        CALLS.put("tt_user_center", CALLS.remove("tt_user_center")); // its pages ask the server with the SDK's login
        ComplianceCalls.register(CALLS);
        PayCalls.register(CALLS);
        MonitorCalls.register(CALLS);
        BridgeCalls.register(CALLS);
        RewardVideoCalls.register(CALLS);
        CALLS.put("account.logout", CALLS.remove("account.logout"));
    }

    private ExampleCalls() {
    }
}
