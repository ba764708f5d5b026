package com.bytedance.ttgame.library.luffy;

import com.bytedance.ttgame.library.luffy.extensions.DefaultLuffyAdapter;
import com.bytedance.ttgame.library.luffy.extensions.LuffyExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * How LuffyManager fetches settings: on which executor, whether this is the main process (only it
 * fetches), the adapter reading responses, the extensions told of updates and the requests made.
 */
public class LuffyConfig {
    final ExecutorService executor;
    final boolean mainProcess;
    final DefaultLuffyAdapter adapter;
    final List<LuffyExtension> extensions;
    final List<LuffyRequest> requests;

    private LuffyConfig(Builder builder) {
        executor = builder.executor;
        mainProcess = builder.mainProcess;
        adapter = builder.adapter != null ? builder.adapter : new DefaultLuffyAdapter();
        extensions = builder.extensions;
        requests = builder.requests;
    }

    public static class Builder {
        private ExecutorService executor;
        private boolean mainProcess;
        private DefaultLuffyAdapter adapter;
        private final List<LuffyExtension> extensions = new ArrayList<>();
        private final List<LuffyRequest> requests = new ArrayList<>();

        public Builder executor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder mainProcess(boolean mainProcess) {
            this.mainProcess = mainProcess;
            return this;
        }

        public Builder adapter(DefaultLuffyAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder extensions(List<? extends LuffyExtension> extensions) {
            this.extensions.addAll(extensions);
            return this;
        }

        public Builder requests(List<? extends LuffyRequest> requests) {
            this.requests.addAll(requests);
            return this;
        }

        public LuffyConfig build() {
            return new LuffyConfig(this);
        }
    }
}
