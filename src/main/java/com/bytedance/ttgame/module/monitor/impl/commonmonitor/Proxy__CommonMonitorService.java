/*
 * Wraps one CommonMonitorService behind ICommonMonitorService, so each interface call first goes
 * to Robust's PatchProxy.proxy with its arguments packed into an Object array, plus this, the
 * static changeQuickRedirect and a string specific to that method. When that call returns null,
 * the wrapper records the call with the delegate's moduleApiMonitor and then passes the same
 * arguments on to the delegate. A non-null result ends the call there. Void methods discard that
 * result, while the three boolean-returning methods unbox its result field. The delegate built in
 * the constructor and the shared static redirect are the class's only state.
 */
package com.bytedance.ttgame.module.monitor.impl.commonmonitor;

import android.content.Context;

import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONObject;

/**
 * Forwards every call to {@link CommonMonitorService} unless a Robust patch handles it first,
 * reporting each forwarded call to the module API monitor.
 */
public class Proxy__CommonMonitorService implements ICommonMonitorService {

  /**
   * Delegate that does the real work; it also supplies the moduleApiMonitor that every forwarded
   * call reports to, so it must be set before any interface method runs.
   */
  private CommonMonitorService proxy;

  /**
   * Builds the delegate eagerly, so a wrapper is never without one and each wrapper owns a
   * separate CommonMonitorService instance.
   */
  public Proxy__CommonMonitorService() {
    this.proxy = new CommonMonitorService();
  }

  /**
   * Static, so one value is shared by every instance of this wrapper; every method passes it to
   * PatchProxy.proxy together with this, which lets the patch side see both the redirect and the
   * receiving object.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Hands out the delegate typed as the interface; calls made through it skip both the PatchProxy
   * check and the onProxyApiEnter report that the methods below perform.
   */
  public ICommonMonitorService getProxy() {
    return proxy;
  }

  @Override
  public void startApmMonitor(Context context, int number, String firstValue, String secondValue, JSONObject config,
      boolean firstFlag, boolean secondFlag, boolean thirdFlag, long longValue, String thirdValue, String fourthValue, String fifthValue) {
    // The array keeps the declaration order of the twelve parameters, but the three boolean flags
    // go in as bytes rather than Boolean. For example, firstFlag=true, secondFlag=false,
    // thirdFlag=true fill array slots 5, 6 and 7 with 1, 0 and 1, while number and longValue are
    // autoboxed to Integer and Long.
    if (PatchProxy.proxy(new Object[]{context, number,firstValue,secondValue, config,firstFlag ? (byte) 1 : (byte) 0, secondFlag ? (byte) 1 : (byte) 0,thirdFlag ? (byte) 1 : (byte) 0,longValue,thirdValue, fourthValue,fifthValue}, this, changeQuickRedirect, false, "0986a3dafa2d1f4623b7571e9e77b707") == null ){
      // The report comes before the delegate call, so it is recorded even if the delegate then
      // throws. Its arguments are the module label, interface name, implementation name, method
      // name, parameter type names in declaration order, and the return type name.
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startApmMonitor", new String[]{"android.content.Context", "int", "java.lang.String", "java.lang.String", "org.json.JSONObject", "boolean", "boolean", "boolean", "long", "java.lang.String", "java.lang.String", "java.lang.String"}, "void");
      // The delegate receives the original boolean flags, not the byte forms placed in the patch
      // array.
      proxy.startApmMonitor(context, number,firstValue,secondValue, config,firstFlag, secondFlag,thirdFlag,longValue,thirdValue, fourthValue,fifthValue);
      
    }
  }

  @Override
  public void initApmMonitor(Context context, boolean flag, LibraryLoader libraryLoader) {
    // Only the middle argument is converted to a byte (1 for true, 0 for false); the Context and
    // the LibraryLoader go into the array as they are.
    if (PatchProxy.proxy(new Object[]{context, flag ? (byte) 1 : (byte) 0,libraryLoader}, this, changeQuickRedirect, false, "3bdb1ab151322bc4b35e60da29ae7dc4") == null ){
      // The nested LibraryLoader type is written in binary-name form with a dollar sign between
      // the interface and the nested name, unlike the dotted import-style names used for top-level
      // types.
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "initApmMonitor", new String[]{"android.content.Context", "boolean", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$LibraryLoader"}, "void");
      proxy.initApmMonitor(context, flag,libraryLoader);
      
    }
  }

  @Override
  public boolean isMonitorReady() {
    // Boolean-returning methods keep the result object instead of only testing it for null,
    // because a non-null result supplies the return value itself.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "309da4ffc0f8c4a66a770cd2e7dc0698");
    if (proxyResult != null) {
      // The patch's result field is cast to boolean, which unboxes it; the delegate is not called
      // and no report is made on this path.
      return (boolean) proxyResult.result;
    }
    // Reached only when PatchProxy.proxy returned null; the empty type array and the return type
    // name "boolean" describe the zero-argument signature.
    proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "isMonitorReady", new String[]{}, "boolean");
            return proxy.isMonitorReady();
  }

  @Override
  public void setDebugMode() {
    // An empty argument array is still built and passed, so the patch check runs the same way for
    // methods that take no parameters.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "a0cd68b12b20fd7519e290f599bb7221") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "setDebugMode", new String[]{}, "void");
      proxy.setDebugMode();
      
    }
  }

  @Override
  public void monitorEvent(String serviceName, JSONObject category, JSONObject metric,
      JSONObject logExtra) {
    // The four arguments enter the array in declaration order, and the report below lists the same
    // order as String followed by three JSONObjects.
    if (PatchProxy.proxy(new Object[]{serviceName, category,metric,logExtra}, this, changeQuickRedirect, false, "4ef9600e76ae38e8c0392984b0d69c9c") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
      proxy.monitorEvent(serviceName, category,metric,logExtra);
      
    }
  }

  @Override
  public void monitorStatusAndDuration(String serviceName, int status, JSONObject duration,
      JSONObject logExtra) {
    // The int status is autoboxed to Integer in the array; the report's type list still records it
    // as "int".
    if (PatchProxy.proxy(new Object[]{serviceName, status,duration,logExtra}, this, changeQuickRedirect, false, "c845a089c01cda1501bf33ca8fc91f08") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorStatusAndDuration", new String[]{"java.lang.String", "int", "org.json.JSONObject", "org.json.JSONObject"}, "void");
      proxy.monitorStatusAndDuration(serviceName, status,duration,logExtra);
      
    }
  }

  @Override
  public void monitorCommonLog(String logType, JSONObject logData) {
    // Same guard-report-forward sequence with two arguments; a non-null patch result means neither
    // the report nor the delegate call happens.
    if (PatchProxy.proxy(new Object[]{logType, logData}, this, changeQuickRedirect, false, "e17634a37ca344605ebdc0a8807e8a96") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
      proxy.monitorCommonLog(logType, logData);
      
    }
  }

  @Override
  public void monitorDuration(String serviceName, JSONObject duration, JSONObject logExtra) {
    // Nothing is copied or validated here; the JSONObject references themselves go both into the
    // patch array and to the delegate.
    if (PatchProxy.proxy(new Object[]{serviceName, duration,logExtra}, this, changeQuickRedirect, false, "9b781fdeb1b5342a2b3ce7eafbc4f161") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "monitorDuration", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject"}, "void");
      proxy.monitorDuration(serviceName, duration,logExtra);
      
    }
  }

  @Override
  public void addHeaderInfo(String key, String value) {
    // Key and value are forwarded in their original order; any handling of null or repeated keys
    // is left to the delegate.
    if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "c2955958d51df93da00872cdea5cdaed") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "addHeaderInfo", new String[]{"java.lang.String", "java.lang.String"}, "void");
      proxy.addHeaderInfo(key, value);
      
    }
  }

  @Override
  public boolean getLogTypeSwitch(String logType) {
    // Like the other boolean methods, this keeps the returned result so a patch can supply the
    // switch value for the given logType.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{logType}, this, changeQuickRedirect, false, "375e7bcab2394d152549328fdf121dd7");
    if (proxyResult != null) {
      return (boolean) proxyResult.result;
    }
    proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "getLogTypeSwitch", new String[]{"java.lang.String"}, "boolean");
            // When no patch result exists, the delegate's answer is returned unchanged.
            return proxy.getLogTypeSwitch(logType);
  }

  @Override
  public void startCollectCurrent(String travelEventName) {
    // Each method passes its own distinct string literal to PatchProxy.proxy; reusing another
    // method's string here would tie this call to that method's patch entry.
    if (PatchProxy.proxy(new Object[]{travelEventName}, this, changeQuickRedirect, false, "475014c14a3aa8fa35359725d08ff4bd") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startCollectCurrent", new String[]{"java.lang.String"}, "void");
      proxy.startCollectCurrent(travelEventName);
      
    }
  }

  @Override
  public void stopCollectCurrent(String travelEventName) {
    // This mirrors the start call just above: the same single String argument and the same guard,
    // report and forward steps, but under its own method name and string.
    if (PatchProxy.proxy(new Object[]{travelEventName}, this, changeQuickRedirect, false, "170f161b68accb69e24d062c620a31de") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "stopCollectCurrent", new String[]{"java.lang.String"}, "void");
      proxy.stopCollectCurrent(travelEventName);
      
    }
  }

  @Override
  public void startSpan(String spanName, String spanId) {
    // spanName comes before spanId in both the array and the forwarded call; swapping them would
    // pass mismatched values to the patch and to the delegate.
    if (PatchProxy.proxy(new Object[]{spanName, spanId}, this, changeQuickRedirect, false, "57c9e2db75181fdf1639189f1bee8c97") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startSpan", new String[]{"java.lang.String", "java.lang.String"}, "void");
      proxy.startSpan(spanName, spanId);
      
    }
  }

  @Override
  public void endSpan(String spanName, String spanId) {
    // The argument layout matches startSpan exactly; only the method name in the report and the
    // string passed to PatchProxy differ.
    if (PatchProxy.proxy(new Object[]{spanName, spanId}, this, changeQuickRedirect, false, "88bb359d458aafb38c4547b5e5fb65d7") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "endSpan", new String[]{"java.lang.String", "java.lang.String"}, "void");
      proxy.endSpan(spanName, spanId);
      
    }
  }

  @Override
  public void startTrace() {
    // With no arguments, only the method name and the "void" return type tell this report apart
    // from the other zero-parameter calls.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "a764f6994d8e6c2f04052f91fd79cb45") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "startTrace", new String[]{}, "void");
      proxy.startTrace();
      
    }
  }

  @Override
  public void endTrace(String method, String message, long duration) {
    // The long duration is autoboxed to Long in the patch array, while the report lists the
    // primitive type name "long".
    if (PatchProxy.proxy(new Object[]{method, message,duration}, this, changeQuickRedirect, false, "4c8988bca30738e323a4762f4b00cfaf") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "endTrace", new String[]{"java.lang.String", "java.lang.String", "long"}, "void");
      proxy.endTrace(method, message,duration);
      
    }
  }

  @Override
  public void cancelTrace() {
    // If a patch handles this call, the delegate's cancelTrace never runs, so any trace state kept
    // there stays as it was.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "5eb7202630845bd2dd253e9aec50ff4f") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "cancelTrace", new String[]{}, "void");
      proxy.cancelTrace();
      
    }
  }

  @Override
  public void uploadFiles(boolean isPermanent, String moduleA, String level, String md5, List status, String file_path, JSONObject path, FileUploadCallback eventName) {
    // The boolean comes first and is stored as byte 1 or 0. The List is passed as a raw type and
    // goes into the array unchanged.
    if (PatchProxy.proxy(new Object[]{isPermanent?(byte)1:(byte)0, moduleA,level,md5, status,file_path, path,eventName}, this, changeQuickRedirect, false, "0a16b73c2f2e005c782b1d4215d8f6aa") == null ){
      // The type list ends with FileUploadCallback in binary-name form; the raw List appears
      // simply as "java.util.List".
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "uploadFiles", new String[]{"boolean", "java.lang.String", "java.lang.String", "java.lang.String", "java.util.List", "java.lang.String", "org.json.JSONObject", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$FileUploadCallback"}, "void");
      proxy.uploadFiles(isPermanent, moduleA,level,md5, status,file_path, path,eventName);
      
    }
  }

  @Override
  public void activeUploadLog(long timeStamp, long messageStart, String messageType, UploadCallback timeCost) {
    // Both longs are autoboxed into the array. The callback reference is forwarded directly, so
    // any callbacks come from the delegate, not from this wrapper.
    if (PatchProxy.proxy(new Object[]{timeStamp, messageStart,messageType,timeCost}, this, changeQuickRedirect, false, "a3b194e32324560668956078c1209552") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "activeUploadLog", new String[]{"long", "long", "java.lang.String", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$UploadCallback"}, "void");
      proxy.activeUploadLog(timeStamp, messageStart,messageType,timeCost);
      
    }
  }

  @Override
  public boolean uploadAlog(String filePath, AlogUploadCallback eventName) {
    // The boolean returned by the upload request can come from a patch result, so a true or false
    // seen by the caller may never have reached the delegate.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, eventName}, this, changeQuickRedirect, false, "78a2d07c428fce6a76161e1401b30b42");
    if (proxyResult != null) {
      return (boolean) proxyResult.result;
    }
    // The report names AlogUploadCallback in binary form and gives "boolean" as the return type.
    proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "uploadAlog", new String[]{"java.lang.String", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService$AlogUploadCallback"}, "boolean");
            return proxy.uploadAlog(filePath, eventName);
  }

  @Override
  public void reportThreadCount(String message) {
    // The single String is forwarded unchanged after the report; a patch result of any non-null
    // value drops the call.
    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, "50ba4c79835d49fc9cd8278fb3b0c03c") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "reportThreadCount", new String[]{"java.lang.String"}, "void");
      proxy.reportThreadCount(message);
      
    }
  }

  @Override
  public void apmMonitorEvent(String serviceName, JSONObject data, JSONObject category,
      JSONObject metric) {
    // The array order follows the parameter list, and the JSONObject arguments are passed by
    // reference to both the patch and the delegate.
    if (PatchProxy.proxy(new Object[]{serviceName, data,category,metric}, this, changeQuickRedirect, false, "491facfc36c965859bc8da84229d4eda") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorEvent", new String[]{"java.lang.String", "org.json.JSONObject", "org.json.JSONObject", "org.json.JSONObject"}, "void");
      proxy.apmMonitorEvent(serviceName, data,category,metric);
      
    }
  }

  @Override
  public void apmMonitorSLA(long defaultValue, long eventStart, String eventName, String zone,
      String extra, int category, JSONObject metric) {
    // The seven arguments mix two autoboxed longs, three Strings, an autoboxed int and a
    // JSONObject, all in declaration order.
    if (PatchProxy.proxy(new Object[]{defaultValue, eventStart,eventName,zone, extra,category, metric}, this, changeQuickRedirect, false, "8d11c953ddc4d858cd088544beedf6bb") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorSLA", new String[]{"long", "long", "java.lang.String", "java.lang.String", "java.lang.String", "int", "org.json.JSONObject"}, "void");
      proxy.apmMonitorSLA(defaultValue, eventStart,eventName,zone, extra,category, metric);
      
    }
  }

  @Override
  public void apmMonitorStatusRate(String serviceName, int category, JSONObject metric) {
    // The int argument is autoboxed in the array but reported under its primitive name "int".
    if (PatchProxy.proxy(new Object[]{serviceName, category,metric}, this, changeQuickRedirect, false, "1d135ab335bb1210677e0ee51e5f3a1d") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorStatusRate", new String[]{"java.lang.String", "int", "org.json.JSONObject"}, "void");
      proxy.apmMonitorStatusRate(serviceName, category,metric);
      
    }
  }

  @Override
  public void apmMonitorDirectOnTimer(String serviceName, String zone, float vidItemStart) {
    // The float argument is autoboxed to Float in the array and reported as "float"; the delegate
    // still gets the primitive value.
    if (PatchProxy.proxy(new Object[]{serviceName, zone,vidItemStart}, this, changeQuickRedirect, false, "1295dd0c589cccb32384dd1306ae5d9d") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorDirectOnTimer", new String[]{"java.lang.String", "java.lang.String", "float"}, "void");
      proxy.apmMonitorDirectOnTimer(serviceName, zone,vidItemStart);
      
    }
  }

  @Override
  public void apmMonitorCommonLog(String symbol, JSONObject value) {
    // Same two-argument pattern as monitorCommonLog, but with its own method name in the report
    // and its own patch string.
    if (PatchProxy.proxy(new Object[]{symbol, value}, this, changeQuickRedirect, false, "032cd45f7c7e13fa7b5c0f3fb592aca9") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorCommonLog", new String[]{"java.lang.String", "org.json.JSONObject"}, "void");
      proxy.apmMonitorCommonLog(symbol, value);
      
    }
  }

  @Override
  public void apmMonitorApiError(long err, long packName, String serviceName, String message,
      String metric, int extra, JSONObject category) {
    // The two longs and the int are autoboxed in the array and passed as primitives to the
    // delegate, after the report names all seven parameter types in order.
    if (PatchProxy.proxy(new Object[]{err, packName,serviceName,message, metric,extra, category}, this, changeQuickRedirect, false, "93a64c458d45be4b305f71654ebec54d") == null ){
      proxy.moduleApiMonitor.onProxyApiEnter("mainextra:impl:commonmonitor", "com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", "com.bytedance.ttgame.module.monitor.impl.commonmonitor.CommonMonitorService", "apmMonitorApiError", new String[]{"long", "long", "java.lang.String", "java.lang.String", "java.lang.String", "int", "org.json.JSONObject"}, "void");
      proxy.apmMonitorApiError(err, packName,serviceName,message, metric,extra, category);
      
    }
  }
}
