/*
 * Holds the activity host base addresses: the sandbox and production hosts through getters, the
 * two boe hosts as public constants.
 */
package gsdk.impl.main.DEFAULT;

public class HostUrls {

    private static final String sandboxHost = "https://act-sandbox.games.example";
    private static final String productionHost = "https://act.games.example";
    public static final String boeActUrl = "http://act-boe.internal.example";
    public static final String boeActHttpsUrl = "https://boe-act.internal.example";

    public static String getSandboxHost() {
        return sandboxHost;
    }

    public static String getProductionHost() {
        return productionHost;
    }
}
