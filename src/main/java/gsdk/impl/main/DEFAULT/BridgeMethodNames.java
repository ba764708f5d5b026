/*
 * Bridge method and event names, grouped by feature, with the experiment names matching the
 * commands ABTestWebBridge registers.
 */
package gsdk.impl.main.DEFAULT;

public interface BridgeMethodNames {
    String allParamsKey = BridgeConstants.allParamsKey;


    interface ExperimentMethodNames {
        String registerExperimentsMethod = "registerExperiments";
        String getExperimentValueMethod = "getExperimentValue";
        String logoutMethod = "logout";
        String updatePassInfoMethod = "updatePassInfo";
        String getAppInfoMethod = "getAppInfo";
    }


    interface NetworkMethodNames {
        String getInfoMethod = "getInfo";

        String resolveHostNameMethod = "resolveHostName";
        String pingMethod = "pingMethod";
        String downloadSpeedMethod = "downloadSpeed";
        /**
         * These three constants are dotted "network." event names rather than callable method
         * names.
         */
        String onPingResultEvent = "network.onPingResult";
        String onDownloadSpeedResultEvent = "network.onDownloadSpeedResult";
        String onResolveHostNameResultEvent = "network.onResolveHostNameResult";
    }
}
