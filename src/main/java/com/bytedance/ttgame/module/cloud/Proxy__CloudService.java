/*
 * Wraps a CloudService that it creates itself and exposes it as an ICloudService. Each interface
 * method runs in the same three steps. First it offers the call to the Robust PatchProxy and
 * returns any patched result. Next it reports the call to the wrapped service's moduleApiMonitor,
 * passing the module tag, the interface and implementation class names, the method name, its
 * parameter type names and its return type name. Last it delegates with the same arguments. The
 * monitor call always precedes delegation, so it is recorded even if the wrapped method then
 * throws.
 */
package com.bytedance.ttgame.module.cloud;

import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Proxy__CloudService implements ICloudService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once with the wrapper and never replaced, so all calls through one wrapper share one
     * CloudService state.
     */
    private CloudService proxy = new CloudService();

    /**
     * Hands out the wrapped instance itself; calls made on it skip both the patch check and the
     * monitor report.
     */
    public ICloudService getProxy() {
        return proxy;
    }

    @Override
    public boolean compareAndSetRequestState(int compare, int update) {
        // Both ints are boxed into the argument array in declaration order; a patch result is cast
        // and unboxed, so a patch must return a non-null Boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(compare), new Integer(update)}, this, changeQuickRedirect, false, "40a996b13bbb12d70faa6841f4121297");
        if (result != null) {
            return (Boolean) result.result;
        }

        // The parameter types are listed as int, int, matching the primitive signature rather than
        // the boxed patch arguments.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "compareAndSetRequestState", new String[]{"int","int"}, "boolean");
        // Returns the wrapped service's answer unchanged.
        return proxy.compareAndSetRequestState(compare,update);
    }

    @Override
    public Object fetchValue(String musicLobUrl) {
        // The patch result is returned uncast because the declared return type is Object.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{musicLobUrl}, this, changeQuickRedirect, false, "83effee0f0766598c59931842edf1c11");
        if (result != null) {
            return result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "fetchValue", new String[]{"java.lang.String"}, "");
        return proxy.fetchValue(musicLobUrl);
    }

    @Override
    public RequestCloudDao getDBDaoImpl() {
        // The argument array is empty because the method takes no parameters; a patched value must
        // be a RequestCloudDao or the cast throws.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "319754a8b0a7f0f7e080848bf500b81b");
        if (result != null) {
            return (RequestCloudDao) result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "getDBDaoImpl", new String[]{}, "com.bytedance.ttgame.module.database.api.RequestCloudDao");
        return proxy.getDBDaoImpl();
    }

    @Override
    public RequestCloudDao getLuffyDaoImpl() {
        // Follows the same steps as getDBDaoImpl but reports and delegates under the name
        // getLuffyDaoImpl.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "81c9bb2c6150415b350f07589dd22b92");
        if (result != null) {
            return (RequestCloudDao) result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "getLuffyDaoImpl", new String[]{}, "com.bytedance.ttgame.module.database.api.RequestCloudDao");
        return proxy.getLuffyDaoImpl();
    }

    @Override
    public void init() {
        // For void methods a non-null patch result only signals that the call was handled, so the
        // method returns without reaching init on the wrapped service.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "606d850a8f9be5fd20f245aef39a4306") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "init", new String[]{}, "void");
        proxy.init();
    }

    @Override
    public boolean isMigratedSuccess() {
        // The patched value is unboxed from Boolean, so a null patch result would throw here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9bd5568de584544f257c7e95f13665d7");
        if (result != null) {
            return (Boolean) result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "isMigratedSuccess", new String[]{}, "boolean");
        return proxy.isMigratedSuccess();
    }

    @Override
    public boolean isNoDB() {
        // Same patch, monitor and delegate sequence as isMigratedSuccess, reported as isNoDB.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d3958bb39181d308419c1a967668b1a1");
        if (result != null) {
            return (Boolean) result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "isNoDB", new String[]{}, "boolean");
        return proxy.isNoDB();
    }

    @Override
    public boolean isRequestSuccess() {
        // Same boolean pattern, reported as isRequestSuccess.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "1e79e02043ccc45ffac4b3cb22866299");
        if (result != null) {
            return (Boolean) result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "isRequestSuccess", new String[]{}, "boolean");
        return proxy.isRequestSuccess();
    }

    @Override
    public void loadCloudInfo() {
        // A handled patch skips both the monitor report and the loadCloudInfo call on the wrapped
        // service.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "bc352981aebfa65fb873f961214da292") != null) {
            return;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "loadCloudInfo", new String[]{}, "void");
        proxy.loadCloudInfo();
    }

    @Override
    public void loadCloudInfo(ICloudServiceCallback cloudCallback) {
        // The callback is passed to the patch as the only argument, so a patch can tell this
        // overload from the no-argument one.
        if (PatchProxy.proxy(new Object[]{cloudCallback}, this, changeQuickRedirect, false, "550e8bb3007a94098b2adae5853533e5") != null) {
            return;
        }

        // Both loadCloudInfo overloads report the same method name; only the parameter type array
        // tells them apart in the monitor.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "loadCloudInfo", new String[]{"com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback"}, "void");
        proxy.loadCloudInfo(cloudCallback);
    }

    @Override
    public String privatePolicyUrl() {
        // The patched value is cast to String and returned; a null patch result would go down the
        // normal path instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e1b950a355df560aafe93ed828de8c0d");
        if (result != null) {
            return (String) result.result;
        }

        // The monitor receives the fully qualified return type java.lang.String, matching the
        // other descriptors.
        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "privatePolicyUrl", new String[]{}, "java.lang.String");
        return proxy.privatePolicyUrl();
    }

    @Override
    public String userProtocolUrl() {
        // Takes no Context; whatever the wrapped service uses to build this address is its own
        // concern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5a4d6f81447045ae6661615cfe314923");
        if (result != null) {
            return (String) result.result;
        }

        proxy.moduleApiMonitor.onProxyApiEnter("main:impl:DEFAULT", "com.bytedance.ttgame.module.cloud.api.ICloudService", "com.bytedance.ttgame.module.cloud.CloudService", "userProtocolUrl", new String[]{}, "java.lang.String");
        // Returns the wrapped service's value without change.
        return proxy.userProtocolUrl();
    }

}
