/*
 * Stand-in for the SDK maker's server, which cannot be had: a plain local HTTP server
 * (com.sun.net.httpserver) on a free loopback port, answering the routes the SDK's jobs call from
 * simple in-memory state (ServerState), each answer computed from the request.
 *
 *   TestServer server = new TestServer().start();    // http://127.0.0.1:<free port>/
 *   String base = server.baseUrl();                  // point url_config / the Retrofit base URL here
 *   server.route("POST", "/sdk/x", req -> TestResponse.ok(...));   // an ad-hoc route
 *   server.stop();
 *
 * Each area keeps its routes in its own file implementing Routes (keeping no data of its own: that
 * goes in server.state()); adding that file is one line in the static block below, and start()
 * installs every area. Unknown routes answer 404, a handler that
 * throws answers 500; both with the {"code", "message"} envelope.
 */
package com.bytedance.ttgame.testserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TestServer {

    /** Every area's routes, installed by start(): one AREAS.add(new XxxRoutes()); line per routes file. */
    private static final List<Routes> AREAS = new ArrayList<>();

    static {
        AREAS.add(new AccountRoutes());
        AREAS.add(new AccountUiRoutes());
        AREAS.add(new AccountModuleRoutes());
        AREAS.add(new NetRoutes());
        AREAS.add(new CoreRoutes());
        AREAS.add(new PayRoutes());
        AREAS.add(new ComplianceRoutes());
        AREAS.add(new MonitorRoutes());
    }

    private final ServerState state;
    private final Map<String, RouteHandler> routes = new ConcurrentHashMap<>();
    private final List<TestRequest> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    public TestServer() {
        this(new ServerState());
    }

    public TestServer(ServerState state) {
        this.state = state;
    }

    public ServerState state() {
        return state;
    }

    /** Registers (or replaces) the handler of method + path; path is the URL path without query. */
    public TestServer route(String method, String path, RouteHandler handler) {
        routes.put(key(method, path), handler);
        return this;
    }

    public TestServer install(Routes area) {
        area.register(this);
        return this;
    }

    /** Binds 127.0.0.1 on a free port, installs AREAS, and starts answering. */
    public synchronized TestServer start() throws IOException {
        if (server != null) {
            return this;
        }
        for (Routes area : AREAS) {
            install(area);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "test-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Every request received so far, in order. */
    public List<TestRequest> receivedRequests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private static String key(String method, String path) {
        return method.toUpperCase(Locale.ROOT) + " " + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        TestResponse response;
        try {
            TestRequest request = TestRequest.parse(exchange);
            received.add(request);
            RouteHandler handler = routes.get(key(request.method(), request.path()));
            if (handler == null) {
                response = TestResponse.status(404, "no route " + request.method() + " " + request.path());
            } else {
                response = handler.handle(request);
            }
        } catch (Exception e) {
            response = TestResponse.status(500, String.valueOf(e));
        }
        byte[] body = response.body();
        exchange.getResponseHeaders().set("Content-Type", response.contentType());
        exchange.sendResponseHeaders(response.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
