/*
 * Holds one process-wide lookup table that maps a short coordinate of the form group:artifact to a
 * longer string of the form group:artifact:suffix. The static initializer fills the single shared
 * HashMap once, when the JVM initializes the class, and nothing else in the class writes to it.
 * Callers read it only through the public field, since there is no method and no instance. The
 * only ordering rule comes from the language: the first read of wrappersMap runs every put below
 * before the reference is handed back. Lookups are exact whole-string matches, so a key must carry
 * both its group and its artifact to find an entry.
 */
package com.bytedance.ttgame.library.module_manager.wrappersmap;

import java.util.HashMap;
import java.util.Map;

/**
 * A holder for static data only. It has one public field and a private constructor, so all use
 * goes through __GSDKWrappersMap__.wrappersMap and no state is kept per object.
 */
public class __GSDKWrappersMap__ {

    /**
     * Each value begins with its own key followed by a colon, and no suffix contains a colon. So
     * the key can be recovered from a value by cutting at the last colon: for a key g:a stored as
     * g:a:s, value.substring(0, value.lastIndexOf(':')) gives back g:a. The final modifier fixes
     * only the reference; the HashMap itself still accepts put and remove from any code that can
     * see the field. A get for a coordinate that is not listed returns null. Iteration order is
     * unrelated to the order of the puts, so code that needs a stable listing must sort.
     */
    public static final Map<String, String> wrappersMap = new HashMap<>();


    static {
        // This runs inside the class initializer, which the JVM executes once and under its own
        // lock, so any thread that reads the map after initialization sees every entry. Changes
        // made later by other code get no such guarantee, because HashMap does no synchronization
        // of its own. The artifact part of this key also appears under other groups further down,
        // so a lookup must include the group to tell those entries apart.
        __GSDKWrappersMap__.wrappersMap.put("cn.com.chinatelecom.gsdk.transplanted:account", "cn.com.chinatelecom.gsdk.transplanted:account:5.0.0-1236b512");
        // The entries from here to the next change of group share one group prefix and differ only
        // in the artifact part. Each is its own key, so a caller cannot fetch the whole group with
        // one get and must look up every artifact it needs.
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_aliyun_cert_sdk", "com.ailab.byted.cert.gsdk.transplanted:byted_aliyun_cert_sdk:4.3.5.1-bugfix-000fdad6");
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_cert_adapter", "com.ailab.byted.cert.gsdk.transplanted:byted_cert_adapter:4.3.5.1-bugfix-9e9f1904");
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_cert_core", "com.ailab.byted.cert.gsdk.transplanted:byted_cert_core:4.3.5.1-bugfix-df0568c4");
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_cert_manager", "com.ailab.byted.cert.gsdk.transplanted:byted_cert_manager:4.3.5.1-bugfix-26dc2f72");
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_cert_res_v29", "com.ailab.byted.cert.gsdk.transplanted:byted_cert_res_v29:4.3.5.1-bugfix-7cc08215");
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_cert_sdk", "com.ailab.byted.cert.gsdk.transplanted:byted_cert_sdk:4.3.5.1-bugfix-f1b39028");
        // This value's suffix starts differently from those of its neighbours in the same group.
        // The suffix is therefore set per artifact and cannot be derived from the group; each line
        // has to be edited on its own.
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_cert_smash", "com.ailab.byted.cert.gsdk.transplanted:byted_cert_smash:1.0.3-rc.1-e730911e");
        __GSDKWrappersMap__.wrappersMap.put("com.ailab.byted.cert.gsdk.transplanted:byted_nfc_adapter", "com.ailab.byted.cert.gsdk.transplanted:byted_nfc_adapter:4.3.5.1-bugfix-260426e4");
        __GSDKWrappersMap__.wrappersMap.put("com.alipay.face.gsdk.transplanted:deep_sec", "com.alipay.face.gsdk.transplanted:deep_sec:2.2.2-2a124ab6");
        __GSDKWrappersMap__.wrappersMap.put("com.alipay.face.gsdk.transplanted:face", "com.alipay.face.gsdk.transplanted:face:2.2.7.1-f1668a7f");
        __GSDKWrappersMap__.wrappersMap.put("com.alipay.face.gsdk.transplanted:face_guard", "com.alipay.face.gsdk.transplanted:face_guard:2.2.4.3-acd52c9f");
        __GSDKWrappersMap__.wrappersMap.put("com.alipay.face.gsdk.transplanted:face_language", "com.alipay.face.gsdk.transplanted:face_language:2.2.7.1-964cbab1");
        __GSDKWrappersMap__.wrappersMap.put("com.alipay.face.gsdk.transplanted:photinus", "com.alipay.face.gsdk.transplanted:photinus:2.2.7.1-ac581127");
        __GSDKWrappersMap__.wrappersMap.put("com.bdcaijing.gsdk.transplanted:tfccsmsdk", "com.bdcaijing.gsdk.transplanted:tfccsmsdk:1.0.13-alpha.0-2af0e37a");
        // A put with a key that is already present would replace the earlier value and return it.
        // As written, no two lines share a key, so all 170 puts survive and size() is 170 once
        // initialization finishes.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.android.gsdk.transplanted:bytehook", "com.bytedance.android.gsdk.transplanted:bytehook:1.0.2-b0936434");
        // This artifact name appears again under a different group further down. The two keys
        // differ only before the colon, which is why the whole group:artifact string is the key
        // rather than the artifact name alone.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.applog.gsdk.transplanted:monitor", "com.bytedance.applog.gsdk.transplanted:monitor:5.5.6-rc.57-abtest.1-bugfix-f9bd8524");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.article.common.gsdk.transplanted:flipped", "com.bytedance.article.common.gsdk.transplanted:flipped:1.0.4-alpha.0-e032158b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.bdlocation.gsdk.transplanted:amap_location", "com.bytedance.bdlocation.gsdk.transplanted:amap_location:2.10.1-4063b0c5");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.bdlocation.gsdk.transplanted:bdlocation", "com.bytedance.bdlocation.gsdk.transplanted:bdlocation:2.10.1-f5d468a1");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.bdlocation.gsdk.transplanted:bdlocation_api", "com.bytedance.bdlocation.gsdk.transplanted:bdlocation_api:2.10.1-d6d940a3");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.bdlocation.gsdk.transplanted:bdlocation_impl", "com.bytedance.bdlocation.gsdk.transplanted:bdlocation_impl:2.10.1-728f9bcd");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.bdturing.gsdk.transplanted:bdturing", "com.bytedance.bdturing.gsdk.transplanted:bdturing:3.2.1.cn-rc.0-335f7e92");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.bdturing.gsdk.transplanted:setting", "com.bytedance.bdturing.gsdk.transplanted:setting:3.2.1.cn-rc.0-3a46c20e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.boringssl.so.gsdk.transplanted:boringssl-so", "com.bytedance.boringssl.so.gsdk.transplanted:boringssl-so:1.1.11-SM.2-a3044bfa");
        // Many artifact names in this run start with a common word and then extend it, as in the
        // base-pay family below. HashMap compares whole strings with equals, so a shorter name
        // never matches a longer one, and each variant needs its own entry.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-context", "com.bytedance.caijing.gsdk.transplanted:base-context:6.6.5.1.1-bugfix-bbf7a36b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-eventbus", "com.bytedance.caijing.gsdk.transplanted:base-eventbus:6.6.5.1.1-bugfix-4072e314");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-framework", "com.bytedance.caijing.gsdk.transplanted:base-framework:6.6.5.1.1-bugfix-77b824a4");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-h5", "com.bytedance.caijing.gsdk.transplanted:base-h5:6.6.5.1.1-bugfix-040c6baa");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-image-loader", "com.bytedance.caijing.gsdk.transplanted:base-image-loader:6.6.5.1.1-bugfix-32dda7f3");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-json-parser", "com.bytedance.caijing.gsdk.transplanted:base-json-parser:6.6.5.1.1-bugfix-0f884877");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-network", "com.bytedance.caijing.gsdk.transplanted:base-network:6.6.5.1.1-bugfix-d1aa778e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-pay-alipay", "com.bytedance.caijing.gsdk.transplanted:base-pay-alipay:6.6.5.1.1-bugfix-fec03dcb");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-pay-wxpay", "com.bytedance.caijing.gsdk.transplanted:base-pay-wxpay:6.6.5.1.1-bugfix-19f6fba2");
        // This line comes after its own longer variants. Insertion order has no effect on a
        // HashMap, so moving this line changes nothing about lookups or about which value is
        // returned.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-pay", "com.bytedance.caijing.gsdk.transplanted:base-pay:6.6.5.1.1-bugfix-f64436bb");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-server-event", "com.bytedance.caijing.gsdk.transplanted:base-server-event:6.6.5.1.1-bugfix-cd40c8b2");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-service", "com.bytedance.caijing.gsdk.transplanted:base-service:6.6.5.1.1-bugfix-cffdad47");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-settings", "com.bytedance.caijing.gsdk.transplanted:base-settings:6.6.5.1.1-bugfix-86b85adf");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-statusbar", "com.bytedance.caijing.gsdk.transplanted:base-statusbar:6.6.5.1.1-bugfix-3ed35043");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-theme", "com.bytedance.caijing.gsdk.transplanted:base-theme:6.6.5.1.1-bugfix-1666deeb");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:base-ui", "com.bytedance.caijing.gsdk.transplanted:base-ui:6.6.5.1.1-bugfix-a3b7d590");
        // Within a shared group, one artifact can carry a suffix that differs entirely from the
        // rest of the run. No entry is computed from another, so changing one line leaves its
        // group neighbours untouched.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:dy-pay-sdk", "com.bytedance.caijing.gsdk.transplanted:dy-pay-sdk:0.0.2-alpha.30-2f20489a");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:integrated-api", "com.bytedance.caijing.gsdk.transplanted:integrated-api:6.6.5.1.1-bugfix-99b7e59a");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:integrated-counter-dy-pay", "com.bytedance.caijing.gsdk.transplanted:integrated-counter-dy-pay:6.6.5.1.1-bugfix-bbbd05de");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:integrated-counter-game", "com.bytedance.caijing.gsdk.transplanted:integrated-counter-game:6.6.5.1.1-bugfix-7d503235");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:integrated-counter-qrcode", "com.bytedance.caijing.gsdk.transplanted:integrated-counter-qrcode:6.6.5.1.1-bugfix-592833f8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.caijing.gsdk.transplanted:integrated-counter", "com.bytedance.caijing.gsdk.transplanted:integrated-counter:6.6.5.1.1-bugfix-7c20a8af");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.common.gsdk.transplanted:thanos_hpatch", "com.bytedance.common.gsdk.transplanted:thanos_hpatch:0.0.1-rc.3-92a55616");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.common.gsdk.transplanted:wschannel", "com.bytedance.common.gsdk.transplanted:wschannel:1.4.0-rc.3-5d6133c8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.common_business.gsdk.transplanted:alog", "com.bytedance.common_business.gsdk.transplanted:alog:2.0.5-b4e44cd8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.common_business.gsdk.transplanted:applog", "com.bytedance.common_business.gsdk.transplanted:applog:2.16.9-rc.4-1cefad3f");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.common_business.gsdk.transplanted:device_register", "com.bytedance.common_business.gsdk.transplanted:device_register:2.16.9-rc.4-bd9204dd");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.component.silk.road.gsdk.transplanted:mohist-standard-tools", "com.bytedance.component.silk.road.gsdk.transplanted:mohist-standard-tools:0.0.5-40d154d9");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.components.gsdk.transplanted:bdaudit-keep-alive", "com.bytedance.components.gsdk.transplanted:bdaudit-keep-alive:0.1.0-alpha.15-noknot-3e1ed2fe");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.components.gsdk.transplanted:keep-alive-redirect", "com.bytedance.components.gsdk.transplanted:keep-alive-redirect:0.0.1-alpha.6-ttmain-6b3042b9");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.compression.gsdk.transplanted:zstd", "com.bytedance.compression.gsdk.transplanted:zstd:0.0.7.compress-05750b8b");
        // The run that starts here shares one group and one leading suffix across many artifacts.
        // Because every value is a separate literal, bringing them into step means editing each
        // line; a missed line keeps its old value without any error.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:commonevent", "com.bytedance.frameworks.apm.gsdk.transplanted:commonevent:5.0.21.0-rc.22-only4grey-222703b8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:cpu", "com.bytedance.frameworks.apm.gsdk.transplanted:cpu:5.0.21.0-rc.22-only4grey-d7b85e7a");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:disk", "com.bytedance.frameworks.apm.gsdk.transplanted:disk:5.0.21.0-rc.22-only4grey-7f297e35");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:fd", "com.bytedance.frameworks.apm.gsdk.transplanted:fd:5.0.21.0-rc.22-only4grey-42fdfab6");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:foundation", "com.bytedance.frameworks.apm.gsdk.transplanted:foundation:5.0.21.0-rc.22-only4grey-de6094a6");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:fps", "com.bytedance.frameworks.apm.gsdk.transplanted:fps:5.0.21.0-rc.22-only4grey-33424b6b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:graphics", "com.bytedance.frameworks.apm.gsdk.transplanted:graphics:5.0.21.0-rc.22-only4grey-ac76bf33");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:hub", "com.bytedance.frameworks.apm.gsdk.transplanted:hub:5.0.21.0-rc.22-only4grey-88a79257");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:launch", "com.bytedance.frameworks.apm.gsdk.transplanted:launch:5.0.21.0-rc.22-only4grey-7b5e7343");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:memory", "com.bytedance.frameworks.apm.gsdk.transplanted:memory:5.0.21.0-rc.22-only4grey-613c6bef");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:monitor", "com.bytedance.frameworks.apm.gsdk.transplanted:monitor:5.0.21.0-rc.22-only4grey-9698dee3");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:perf-base", "com.bytedance.frameworks.apm.gsdk.transplanted:perf-base:5.0.21.0-rc.22-only4grey-19c4c209");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:perf_block", "com.bytedance.frameworks.apm.gsdk.transplanted:perf_block:5.0.21.0-rc.22-only4grey-e0d417bb");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:service", "com.bytedance.frameworks.apm.gsdk.transplanted:service:5.0.21.0-rc.22-only4grey-f1bb0a12");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:slardar", "com.bytedance.frameworks.apm.gsdk.transplanted:slardar:5.0.21.0-rc.22-only4grey-78786cdc");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.apm.gsdk.transplanted:util", "com.bytedance.frameworks.apm.gsdk.transplanted:util:5.0.21.0-rc.22-only4grey-7aa52b53");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.baselib.gsdk.transplanted:network-cronet", "com.bytedance.frameworks.baselib.gsdk.transplanted:network-cronet:4.1.79.48-gsdk-dd5965a9");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.baselib.gsdk.transplanted:network-ok3", "com.bytedance.frameworks.baselib.gsdk.transplanted:network-ok3:4.1.79.48-gsdk-bugfix-62d0f01e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.baselib.gsdk.transplanted:network", "com.bytedance.frameworks.baselib.gsdk.transplanted:network:4.1.79.48-gsdk-95bad9e2");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.baselib.gsdk.transplanted:ttnet", "com.bytedance.frameworks.baselib.gsdk.transplanted:ttnet:4.1.79.48-gsdk-1e8084ee");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.baselib.gsdk.transplanted:utility", "com.bytedance.frameworks.baselib.gsdk.transplanted:utility:2.0.15-565f5526");
        // The group changes here while some artifacts keep the same leading suffix as the previous
        // run. Keys from the two runs never collide, because the groups differ even where the
        // suffixes match.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:apm_api", "com.bytedance.frameworks.core.gsdk.transplanted:apm_api:5.0.17-8f778d0a");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:cloudmessage", "com.bytedance.frameworks.core.gsdk.transplanted:cloudmessage:5.0.21.0-rc.22-only4grey-c4ae8120");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:commonmonitor", "com.bytedance.frameworks.core.gsdk.transplanted:commonmonitor:5.0.21.0-rc.22-only4grey-bfe5621b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:encrypt", "com.bytedance.frameworks.core.gsdk.transplanted:encrypt:1.3.0-rc.0-419690c7");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:monitor_collector", "com.bytedance.frameworks.core.gsdk.transplanted:monitor_collector:5.0.21.0-rc.22-only4grey-36f0faba");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:monitor_core", "com.bytedance.frameworks.core.gsdk.transplanted:monitor_core:5.0.21.0-rc.22-only4grey-5cd52394");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:monitor_legacy", "com.bytedance.frameworks.core.gsdk.transplanted:monitor_legacy:5.0.21.0-rc.22-only4grey-f486535e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:monitor_perf", "com.bytedance.frameworks.core.gsdk.transplanted:monitor_perf:5.0.21.0-rc.22-only4grey-3cb4347c");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:monitor_util", "com.bytedance.frameworks.core.gsdk.transplanted:monitor_util:5.0.21.0-rc.22-only4grey-7d0854eb");
        // Several artifact names in this run share a common stem and extend it with an underscore
        // and a word. Each full name is a distinct key, so a lookup by the stem alone returns null
        // rather than any of them.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth", "com.bytedance.frameworks.core.gsdk.transplanted:npth:3.1.6-rc.69-g-2f01c21a");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_alog", "com.bytedance.frameworks.core.gsdk.transplanted:npth_alog:2.0.0-f9034e08");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_api", "com.bytedance.frameworks.core.gsdk.transplanted:npth_api:1.0.0-ttp-f391cee2");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_apm", "com.bytedance.frameworks.core.gsdk.transplanted:npth_apm:5.0.21.0-rc.22-only4grey-5bbed239");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_bt", "com.bytedance.frameworks.core.gsdk.transplanted:npth_bt:1.0.2-rc.0-58a7be68");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_core", "com.bytedance.frameworks.core.gsdk.transplanted:npth_core:3.1.6-rc.69-g-c95441e8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_dl", "com.bytedance.frameworks.core.gsdk.transplanted:npth_dl:1.1.0-3711eef9");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_gwp_asan", "com.bytedance.frameworks.core.gsdk.transplanted:npth_gwp_asan:1.0.2-ttp-2d706452");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_heap_track", "com.bytedance.frameworks.core.gsdk.transplanted:npth_heap_track:1.0.2-ttp-06926ae6");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_logcat", "com.bytedance.frameworks.core.gsdk.transplanted:npth_logcat:1.0.0-ttp-4269f3a2");
        // The text null inside this value is part of the string, not a Java null. A get for this
        // key returns a non-null String that contains those four letters, and a caller that
        // compares with == null will see a hit.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_mira", "com.bytedance.frameworks.core.gsdk.transplanted:npth_mira:1.0.1-null-74835723");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_morpheus", "com.bytedance.frameworks.core.gsdk.transplanted:npth_morpheus:1.0.3-null-d51a5a6f");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:npth_tools", "com.bytedance.frameworks.core.gsdk.transplanted:npth_tools:0.0.3-ttp-dbda5d14");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:sdk_monitor", "com.bytedance.frameworks.core.gsdk.transplanted:sdk_monitor:2.0.39-3aa67df8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:smartrouter-for-gsdk", "com.bytedance.frameworks.core.gsdk.transplanted:smartrouter-for-gsdk:1.0.0-alpha0-7dff99b8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.core.gsdk.transplanted:tt-applog-middleware", "com.bytedance.frameworks.core.gsdk.transplanted:tt-applog-middleware:0.0.5-bdd390b9");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.frameworks.gsdk.transplanted:gpm", "com.bytedance.frameworks.gsdk.transplanted:gpm:1.4.9.1-bugfix-0270d6af");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.game.gsdk.transplanted:anchor", "com.bytedance.game.gsdk.transplanted:anchor:0.1.6-021351af");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.gsdk.gsdk.transplanted:luffy", "com.bytedance.gsdk.gsdk.transplanted:luffy:1.0.1-alpha.7-e62dd583");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.gsdk.gsdk.transplanted:luffy_db", "com.bytedance.gsdk.gsdk.transplanted:luffy_db:1.0.1-alpha.6-1183a3c6");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.gsdk.gsdk.transplanted:luffy_extensions", "com.bytedance.gsdk.gsdk.transplanted:luffy_extensions:1.0.1-alpha.5-8092097e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.gsdk.transplanted:falconx", "com.bytedance.gsdk.transplanted:falconx:2.0.3-alpha.19-fd205b6b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.gsdk.transplanted:geckox", "com.bytedance.gsdk.transplanted:geckox:2.3.1-rc.0.1-bugfix-4f84d6f7");
        // This key and the next two have artifact names in which one extends another. Matching is
        // whole-string and case-sensitive, so each key resolves only to its own value, and any
        // other spelling returns null.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.hotfix.gsdk.transplanted:frankie-for-sdk-sohotfix-emulator", "com.bytedance.hotfix.gsdk.transplanted:frankie-for-sdk-sohotfix-emulator:1.0.0-alpha.2-b179968c");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.hotfix.gsdk.transplanted:frankie-for-sdk-sohotfix", "com.bytedance.hotfix.gsdk.transplanted:frankie-for-sdk-sohotfix:1.0.0-alpha.7-4e58cb3f");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.hotfix.gsdk.transplanted:frankie-for-sdk", "com.bytedance.hotfix.gsdk.transplanted:frankie-for-sdk:1.0.0-alpha.87-a4fec930");
        // Artifact names may contain capital letters, as in this one. String.equals and
        // String.hashCode are case-sensitive, so a caller that lowercases coordinates before
        // lookup would miss this entry.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.hume.readapk.gsdk.transplanted:HumeSDK", "com.bytedance.hume.readapk.gsdk.transplanted:HumeSDK:1.1.3-osdk-745196a8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ies.ugc.aweme.gsdk.transplanted:dtfs", "com.bytedance.ies.ugc.aweme.gsdk.transplanted:dtfs:0.1.2-085a7e4c");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ies.ugc.aweme.gsdk.transplanted:opensdk-china-internal", "com.bytedance.ies.ugc.aweme.gsdk.transplanted:opensdk-china-internal:5.13.2-5cf7d096");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ies.ugc.aweme.gsdk.transplanted:opensdk-common-internal", "com.bytedance.ies.ugc.aweme.gsdk.transplanted:opensdk-common-internal:5.13.2-a4ca0133");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ies.ugc.aweme.gsdk.transplanted:watson_stat", "com.bytedance.ies.ugc.aweme.gsdk.transplanted:watson_stat:0.0.1-alpha.13-94c13f07");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.internal.ttgame.gsdk.transplanted:gsdk_gecko", "com.bytedance.internal.ttgame.gsdk.transplanted:gsdk_gecko:1.1.1-alpha.6-e9d08b46");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.keva.gsdk.transplanted:keva", "com.bytedance.keva.gsdk.transplanted:keva:1.6.5.SHARED.CXXAPI-alpha.35-ef8e667e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.librarian.gsdk.transplanted:librarian", "com.bytedance.librarian.gsdk.transplanted:librarian:0.2.2-42126440");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.mobileai.gsdk.transplanted:har-service", "com.bytedance.mobileai.gsdk.transplanted:har-service:0.1.0-rc.17-0b0a0363");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.news.common.gsdk.transplanted:service-manager-ext", "com.bytedance.news.common.gsdk.transplanted:service-manager-ext:1.0.9-0c85eafd");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.news.common.gsdk.transplanted:service-manager", "com.bytedance.news.common.gsdk.transplanted:service-manager:1.0.9.3-3d214a24");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.news.common.gsdk.transplanted:settings-manager-v2", "com.bytedance.news.common.gsdk.transplanted:settings-manager-v2:2.10.10-uidSensitive-f3aed803");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.permissions.gsdk.transplanted:permissions", "com.bytedance.permissions.gsdk.transplanted:permissions:0.0.1-alpha.1-ba88e4af");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.platform.gsdk.transplanted:godzilla-lib", "com.bytedance.platform.gsdk.transplanted:godzilla-lib:3.0.3-rc.50-yz-f5f41679");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.platform.gsdk.transplanted:thread", "com.bytedance.platform.gsdk.transplanted:thread:1.0.20-fe391d40");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.robust.gsdk.transplanted:robust", "com.bytedance.robust.gsdk.transplanted:robust:1.0.0-alpha.49-aa1ec854");
        // The group that starts here has the largest run of artifacts in the table. Adding another
        // artifact of the group means adding another put in the initializer; nothing else in the
        // class needs to change, since no count or index is kept.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-adapter", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-adapter:0.5.3-alpha.16-7b668f21");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-bus", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-bus:0.5.3-alpha.16-5fab6124");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-common-biz", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-common-biz:0.5.3-alpha.16-5e2c27ec");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-core", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-core:0.5.3-alpha.16-0e346f3b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-extra-biz", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-extra-biz:0.5.3-alpha.16-725d3607");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-special", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-special:0.5.3-alpha.16-2bb2f8f2");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account-sdk-third-party", "com.bytedance.sdk.account.gsdk.transplanted:account-sdk-third-party:0.5.3-alpha.16-b7dcea6c");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account_china_adapter_v3", "com.bytedance.sdk.account.gsdk.transplanted:account_china_adapter_v3:0.5.3-alpha.16-2c8faa52");
        // These two values carry a suffix that differs from most of their group neighbours. Code
        // that assumes every artifact of one group shares a suffix would produce wrong strings for
        // them.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account_platform", "com.bytedance.sdk.account.gsdk.transplanted:account_platform:0.5.3-alpha.18-gsdk-50a4df31");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:account_platform_china", "com.bytedance.sdk.account.gsdk.transplanted:account_platform_china:0.5.3-alpha.18-gsdk-f161b7de");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:platform_douyin", "com.bytedance.sdk.account.gsdk.transplanted:platform_douyin:0.5.3-alpha.16-fa4d4cdc");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:platform_onekey_login", "com.bytedance.sdk.account.gsdk.transplanted:platform_onekey_login:0.5.3-alpha.16-86adafc8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:platform_taptap", "com.bytedance.sdk.account.gsdk.transplanted:platform_taptap:0.0.8-alpha.1-cc1ca862");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:tt-token-sdk", "com.bytedance.sdk.account.gsdk.transplanted:tt-token-sdk:0.5.3-alpha.16-ea67cbc2");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.account.gsdk.transplanted:ug_sdk_bus", "com.bytedance.sdk.account.gsdk.transplanted:ug_sdk_bus:0.0.3-rc.4-bb0d28ae");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.bridge.gsdk.transplanted:authbridge", "com.bytedance.sdk.bridge.gsdk.transplanted:authbridge:3.0.0-alpha.1.1-bugfix-26f6619e");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.bridge.gsdk.transplanted:authjsbridge", "com.bytedance.sdk.bridge.gsdk.transplanted:authjsbridge:3.0.0-alpha.1.1-bugfix-c8006283");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.bridge.gsdk.transplanted:bridge", "com.bytedance.sdk.bridge.gsdk.transplanted:bridge:3.0.0-alpha.1.1-bugfix-986466a2");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sdk.bridge.gsdk.transplanted:jsbridge", "com.bytedance.sdk.bridge.gsdk.transplanted:jsbridge:3.0.0-alpha.1.1-bugfix-eb6995f0");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sec.gsdk.transplanted:gameprotect-cnBusiness", "com.bytedance.sec.gsdk.transplanted:gameprotect-cnBusiness:2.9.3-be44039b");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sec.gsdk.transplanted:tpssdk-client-android-java-ttgame", "com.bytedance.sec.gsdk.transplanted:tpssdk-client-android-java-ttgame:3.1.0-33a7761a");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.security.gsdk.transplanted:BDSword", "com.bytedance.security.gsdk.transplanted:BDSword:1.5.0-alpha.6-395177d7");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.sliver.gsdk.transplanted:library", "com.bytedance.sliver.gsdk.transplanted:library:1.0.17-rc.4-738c004f");
        // The key's group differs from the network entries above, even though its suffix has the
        // same leading part. A lookup still has to name this exact group.
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.thirdparty.gsdk.transplanted:ss-retrofit2", "com.bytedance.thirdparty.gsdk.transplanted:ss-retrofit2:4.1.79.48-gsdk-a22d0942");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ttgame.gsdk.gsdk.transplanted:ping", "com.bytedance.ttgame.gsdk.gsdk.transplanted:ping:0.0.1-rc.2-3df4cbb3");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ttwebview.gsdk.transplanted:sdk", "com.bytedance.ttwebview.gsdk.transplanted:sdk:114.0004.18-fc581daa");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ug.sdk.gsdk.transplanted:clipboard_handler", "com.bytedance.ug.sdk.gsdk.transplanted:clipboard_handler:1.0.3.2-bugfix-2fb6bcfe");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ug.sdk.gsdk.transplanted:deeplink", "com.bytedance.ug.sdk.gsdk.transplanted:deeplink:1.0.3.2-bugfix-c91e3430");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ug.sdk.gsdk.transplanted:fission_handler", "com.bytedance.ug.sdk.gsdk.transplanted:fission_handler:1.0.3.2-bugfix-acd20862");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ug.sdk.gsdk.transplanted:huawei_referrer", "com.bytedance.ug.sdk.gsdk.transplanted:huawei_referrer:1.0.3.2-bugfix-03cd1e17");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.ug.sdk.gsdk.transplanted:PangolinSDK-double", "com.bytedance.ug.sdk.gsdk.transplanted:PangolinSDK-double:0.0.0.2-alpha.4-c0c320ba");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.usergrowth.common.gsdk.transplanted:ug_data_common", "com.bytedance.usergrowth.common.gsdk.transplanted:ug_data_common:1.1.0-rc.0-9d1923e8");
        __GSDKWrappersMap__.wrappersMap.put("com.bytedance.usergrowth.gsdk.transplanted:device-info-json", "com.bytedance.usergrowth.gsdk.transplanted:device-info-json:1.8.0-alpha.5-5b037e70");
        __GSDKWrappersMap__.wrappersMap.put("com.eidlink.aar.gsdk.transplanted:EidLinkAAR", "com.eidlink.aar.gsdk.transplanted:EidLinkAAR:1.0.2-f2c0844e");
        __GSDKWrappersMap__.wrappersMap.put("com.ixigua.common.gsdk.transplanted:touchtileimageview", "com.ixigua.common.gsdk.transplanted:touchtileimageview:10.0.0.1-alpha.1-75cff295");
        __GSDKWrappersMap__.wrappersMap.put("com.mic.sso.sdk.gsdk.transplanted:account", "com.mic.sso.sdk.gsdk.transplanted:account:9.5.6.1-972eaf3c");
        __GSDKWrappersMap__.wrappersMap.put("com.sedna.gsdk.transplanted:sedna", "com.sedna.gsdk.transplanted:sedna:1.0.1-rc7-d673d6c7");
        __GSDKWrappersMap__.wrappersMap.put("com.ss.android.ugc.aweme.gsdk.transplanted:thor", "com.ss.android.ugc.aweme.gsdk.transplanted:thor:1.0.6-b1e62f8e");
        __GSDKWrappersMap__.wrappersMap.put("com.ss.android.ugc.quota.gsdk.transplanted:BDNetworkTag", "com.ss.android.ugc.quota.gsdk.transplanted:BDNetworkTag:0.0.1-alpha.2-support-487a3af0");
        __GSDKWrappersMap__.wrappersMap.put("com.unicom.xiaowo.gsdk.transplanted:account", "com.unicom.xiaowo.gsdk.transplanted:account:6.3.0-bb105bb6");
        // The key with the -so ending and the key on the next line without it are separate
        // entries. Neither is found by trimming or extending the other, and each maps to its own
        // value.
        __GSDKWrappersMap__.wrappersMap.put("org.chromium.net.gsdk.transplanted:cronet-so", "org.chromium.net.gsdk.transplanted:cronet-so:4.1.79.48-gsdk-52dffd71");
        __GSDKWrappersMap__.wrappersMap.put("org.chromium.net.gsdk.transplanted:cronet", "org.chromium.net.gsdk.transplanted:cronet:4.1.79.48-gsdk-11d4558e");
    }

    /**
     * The constructor is private and empty, so no code outside this class can create an instance
     * or extend it. The table lives only in the static field and is filled by the initializer
     * above, never by a constructor.
     */
    private __GSDKWrappersMap__() {

    }
}
