/*
 * Wraps one CrashService and forwards every ICrashService call to it. Each method first passes its
 * arguments to PatchProxy.proxy along with the static changeQuickRedirect. If that call returns
 * non-null, the method returns at once and the wrapped service is never reached. Otherwise it
 * reports the call to the service's moduleApiMonitor, giving a module key, the interface and
 * implementation class names, the method name, the parameter type names and the return type. It
 * then calls the same method on the service with the same arguments. The service is built in the
 * constructor, so every call through one proxy shares its state.
 */
package com.bytedance.ttgame.module.crash;

import android.content.Context;

import com.bytedance.ttgame.module.crash.api.ICrashService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class Proxy__CrashService implements ICrashService {
    /**
     * Set only in the constructor and never reassigned. Because getProxy hands it out, callers can
     * reach it directly and skip both the PatchProxy check and the monitor report.
     */
    private CrashService proxy;
    /**
     * Public and static, so one value serves every instance; this class only reads it, passing it
     * to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Proxy__CrashService(){
        proxy=new CrashService();
    }
    /**
     * Returns the concrete CrashService under the interface type, not this wrapper.
     */
    public ICrashService getProxy(){
        return proxy;
    }
    @Override
    public void addCustomParams (Map param){
        // The array holds the arguments in declaration order. The string literal differs in every
        // method, so a new or copied method needs its own distinct string rather than a reused
        // one.
        if (PatchProxy.proxy (
                new Object[] {
                        param},this, changeQuickRedirect, false, "1ad9d2416fc30d8e04fce02422981d51") != null) {
            return ;
        }
        
        // The report is sent before the delegated call, so it is recorded even if the service then
        // throws. The type-name array must match the Java signature exactly.
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","addCustomParams",new String[]{"java.util.Map"},"void");
        proxy.addCustomParams(param);
    }
    @Override
    public void addSceneTag (String scanTag){
        // Same early-return check as addCustomParams, here with the single String argument.
        if (PatchProxy.proxy (
                new Object[] {
                        scanTag},this, changeQuickRedirect, false, "9c7d027447a3817de322615eefd260cd") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","addSceneTag",new String[]{"java.lang.String"},"void");
        proxy.addSceneTag(scanTag);
    }
    @Override
    public void addTags (Map tags){
        if (PatchProxy.proxy (
                new Object[] {
                        tags},this, changeQuickRedirect, false, "8a0736df76c6678f90a2096a76c10036") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","addTags",new String[]{"java.util.Map"},"void");
        proxy.addTags(tags);
    }
    @Override
    public void ensureNotReachHere (Throwable t,String info){
        // Both arguments go into the array in the order t, info, matching the parameter order.
        if (PatchProxy.proxy (
                new Object[] {
                        t,
                        info},this, changeQuickRedirect, false, "207af807040097697db6088b36ce3c1f") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","ensureNotReachHere",new String[]{"java.lang.Throwable","java.lang.String"},"void");
        proxy.ensureNotReachHere(t,info);
    }
    @Override
    public void init (Context context){
        if (PatchProxy.proxy (
                new Object[] {
                        context},this, changeQuickRedirect, false, "37491f4554d862cf2aac3365f889ae62") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","init",new String[]{"android.content.Context"},"void");
        proxy.init(context);
    }
    @Override
    public void initAddLocalLog (){
        // A method with no parameters still calls PatchProxy, passing an empty array.
        if (PatchProxy.proxy (
                new Object[] {},this, changeQuickRedirect, false, "df98f73143bd74a6578bd6c8fa848446") != null) {
            return ;
        }
        
        // An empty type-name array marks the no-argument signature for the monitor.
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","initAddLocalLog",new String[]{},"void");
        proxy.initAddLocalLog();
    }
    @Override
    public void initCrashAndLog (int crashConfig,String appVersionCode,ICrashService.TTWebviewAttachUserData userData){
        // The int crashConfig is autoboxed to Integer when it is placed in the Object array.
        if (PatchProxy.proxy (
                new Object[] {
                        crashConfig,
                        appVersionCode,
                        userData},this, changeQuickRedirect, false, "8d008f083335de356f051b2c4ec5173e") != null) {
            return ;
        }
        
        // Nested types are named with the binary form using $, e.g.
        // ICrashService$TTWebviewAttachUserData, rather than a dot.
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","initCrashAndLog",new String[]{"int","java.lang.String","com.bytedance.ttgame.module.crash.api.ICrashService$TTWebviewAttachUserData"},"void");
        proxy.initCrashAndLog(crashConfig,appVersionCode,userData);
    }
    @Override
    public void reportCrash (String errorType,String message,String descriptionFileName){
        // The three-argument reportCrash overload; it has its own identifier string, distinct from
        // the five-argument overload's.
        if (PatchProxy.proxy (
                new Object[] {
                        errorType,
                        message,
                        descriptionFileName},this, changeQuickRedirect, false, "fbe8f050e881b2fc6981bfe588aaead6") != null) {
            return ;
        }
        
        // Both overloads report the name reportCrash, so only the parameter type list tells the
        // monitor which one was called.
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","reportCrash",new String[]{"java.lang.String","java.lang.String","java.lang.String"},"void");
        proxy.reportCrash(errorType,message,descriptionFileName);
    }
    @Override
    public void reportCrash (String errorType,String message,String descriptionFileName,Map tags,Map extra){
        // The five-element array keeps the overload's order: errorType, message,
        // descriptionFileName, tags, extra.
        if (PatchProxy.proxy (
                new Object[] {
                        errorType,
                        message,
                        descriptionFileName,
                        tags,
                        extra},this, changeQuickRedirect, false, "bf259af1b48364231c9df1ea2eebcc74") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","reportCrash",new String[]{"java.lang.String","java.lang.String","java.lang.String","java.util.Map","java.util.Map"},"void");
        // The tag and extra maps are passed to the service unchanged.
        proxy.reportCrash(errorType,message,descriptionFileName,tags,extra);
    }
    @Override
    public void setCrashUploadCallback (ICrashService.ICrashUploadCallback callback){
        // Registering the upload callback goes through the same check, so a non-null PatchProxy
        // result leaves the service's callback as it was.
        if (PatchProxy.proxy (
                new Object[] {
                        callback},this, changeQuickRedirect, false, "bb0b3f3982ef6a62574867c716b2ab2c") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","setCrashUploadCallback",new String[]{"com.bytedance.ttgame.module.crash.api.ICrashService$ICrashUploadCallback"},"void");
        proxy.setCrashUploadCallback(callback);
    }
    @Override
    public void setScriptStackCallback (ICrashService.IScriptCallback callback){
        // As with the upload callback, an early return means the script-stack callback is never
        // handed to the service.
        if (PatchProxy.proxy (
                new Object[] {
                        callback},this, changeQuickRedirect, false, "112db3a8ae5be828c2379f45132caacb") != null) {
            return ;
        }
        
        proxy.moduleApiMonitor.onProxyApiEnter("crash:impl:DEFAULT","com.bytedance.ttgame.module.crash.api.ICrashService","com.bytedance.ttgame.module.crash.CrashService","setScriptStackCallback",new String[]{"com.bytedance.ttgame.module.crash.api.ICrashService$IScriptCallback"},"void");
        proxy.setScriptStackCallback(callback);
    }
    
    
}
