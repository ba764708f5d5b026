/*
 * Wraps a PayService created in the constructor and forwards each IPayService call to it. Each
 * forwarding method runs the same three steps in order. First it passes its arguments to
 * PatchProxy.proxy with the shared static changeQuickRedirect, and returns early on a non-null
 * result. Otherwise it reports the call to the delegate's moduleApiMonitor under
 * "pay:impl:DEFAULT", giving the interface, implementing class, method name, parameter type names
 * and return type. Only then does it call the same method on the delegate. The monitor thus sees a
 * call before the delegate runs, and never sees calls that PatchProxy short-circuits.
 */
package com.bytedance.ttgame.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Proxy__PayService implements IPayService{
    /**
     * Set once by the constructor; every forwarding method dereferences it, both for
     * moduleApiMonitor and for the delegated call.
     */
    private PayService proxy = null;

    /**
     * Static hook shared by all instances of this class and passed to each PatchProxy.proxy call
     * here; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Proxy__PayService() {
      this.proxy = new PayService();
    }

      /**
       * Returns the raw PayService rather than this wrapper, so calls made through the returned
       * object skip both the PatchProxy check and the onProxyApiEnter report.
       */
      public IPayService getProxy() {
        return this.proxy;
      }
      @Override
      public void enterCJPay(Activity activity) {
        if (PatchProxy.proxy(new Object[] {activity}, this, changeQuickRedirect, false, "d1ae00d79343b1f3b5f5899e000fdd7f") != null) {
          return;
         }
          // The parameter-type array spells out the declared signature as strings, e.g.
          // {"android.app.Activity"} here; a changed signature needs this array and the
          // return-type string updated by hand.
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "enterCJPay", new String[]{"android.app.Activity"}, "void");
      
        this.proxy.enterCJPay(activity);
      }

      @Override
      public void init(Context context, String config) {
        if (PatchProxy.proxy(new Object[] {context, config}, this, changeQuickRedirect, false, "762b0579fd7ba259952f1088f3c42785") != null) {
          return;
         }
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "init", new String[]{"android.content.Context", "java.lang.String"}, "void");
      
        this.proxy.init(context, config);
      }

    @Override
    public boolean isBlockedCloseWeb() {
        // Non-void method: the PatchProxyResult is kept so its value can be unboxed and returned;
        // a value that is not a Boolean would throw ClassCastException at the cast.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f0f293adddf4f82e2b87fd0b8fe8cb51");
        if (result != null) {
          return ((Boolean) result.result).booleanValue();
         }
          // An empty String[] records the no-argument signature.
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "isBlockedCloseWeb", new String[]{}, "boolean");
      
        return this.proxy.isBlockedCloseWeb();
      }
        

      @Override
      public void loginNotifyServerOrderInfo(String orderInfo) {
        if (PatchProxy.proxy(new Object[] {orderInfo}, this, changeQuickRedirect, false, "c959d1994ca9e4fca31f5dc63540b495") != null) {
          return;
         }
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "loginNotifyServerOrderInfo", new String[]{"java.lang.String"}, "void");
      
        this.proxy.loginNotifyServerOrderInfo(orderInfo);
      }

      @Override
      public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The int arguments are boxed into Integer objects because PatchProxy takes an Object[];
        // their order matches the parameter list.
        if (PatchProxy.proxy(new Object[] {activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "82f2e0706f47911638f0432239819293") != null) {
          return;
         }
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "onActivityResult", new String[]{"android.app.Activity", "int", "int", "android.content.Intent"}, "void");
      
        this.proxy.onActivityResult(activity, requestCode, resultCode, data);
      }

      @Override
      public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback callback) {
        if (PatchProxy.proxy(new Object[] {activity, payInfo, callback}, this, changeQuickRedirect, false, "0b6a27b7bae295fa43c8bfc1bb9d977d") != null) {
          return;
         }
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "pay", new String[]{"android.app.Activity", "com.bytedance.ttgame.rocketapi.pay.RocketPayInfo", "com.bytedance.ttgame.rocketapi.pay.IPayCallback"}, "void");
      
        this.proxy.pay(activity, payInfo, callback);
      }

      @Override
      public void queryGoods(Context context, QueryGoodsParams params, IPayCallback callback) {
        if (PatchProxy.proxy(new Object[] {context, params, callback}, this, changeQuickRedirect, false, "c59d445834ff1b85f279d659279ccc43") != null) {
          return;
         }
          this.proxy.moduleApiMonitor.onProxyApiEnter("pay:impl:DEFAULT", "com.bytedance.ttgame.module.pay.api.IPayService", "com.bytedance.ttgame.module.pay.PayService", "queryGoods", new String[]{"android.content.Context", "com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams", "com.bytedance.ttgame.rocketapi.pay.IPayCallback"}, "void");
      
        this.proxy.queryGoods(context, params, callback);
      }
  }
