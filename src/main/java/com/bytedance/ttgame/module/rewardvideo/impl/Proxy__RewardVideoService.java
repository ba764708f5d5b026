/*
 * Wraps one RewardVideoService instance behind IRewardVideoService so that each of the five
 * interface methods first runs a PatchProxy check, then a monitoring hook, and only then reaches
 * the wrapped service. Each method packs its arguments into an Object array and passes it, along
 * with a constant string of its own, to PatchProxy.proxy. A non-null result ends the call right
 * there. Otherwise the method reports its entry to the wrapped service's moduleApiMonitor and
 * forwards the same arguments unchanged. The wrapped instance is created with the proxy and is the
 * only state the methods share.
 */
package com.bytedance.ttgame.module.rewardvideo.impl;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoLoadListener;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoParam;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Proxy__RewardVideoService implements IRewardVideoService {
    /**
     * Created once per proxy object; every method forwards to this same instance and reads its
     * moduleApiMonitor.
     */
    private RewardVideoService proxy = new RewardVideoService();
    /**
     * Static and never assigned in this class; every PatchProxy.proxy call in this class receives
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the wrapped service directly, so calls made on it skip both the PatchProxy check and
     * the monitor hook.
     */
    public IRewardVideoService getProxy(){
        return proxy;
    }

    @Override
    public void init(ICallback iCallback) {
        // If PatchProxy.proxy returns non-null, the method returns at once, and neither the
        // monitor nor the wrapped service sees the call.
        if(PatchProxy.proxy(new Object[]{iCallback}, this,changeQuickRedirect,false,"5265c111c500836b9e18200ebee34bd1")!=null){
            return;
        }
        // Reports the call before delegating, passing the module name, interface, implementation
        // class, method name, parameter type names and return type as fixed strings.
        proxy.moduleApiMonitor.onProxyApiEnter("advertisement:impl:rewardvideo","com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService","com.bytedance.ttgame.module.rewardvideo.impl.RewardVideoService","init",new String[] {"com.bytedance.ttgame.framework.module.callback.ICallback"},"void");
        proxy.init(iCallback);
    }

    @Override
    public void loadAd(Activity activity, RewardVideoLoadListener rewardVideoLoadListener) {
        // The argument array keeps the parameter order of the method, activity first and then the
        // listener.
        if(PatchProxy.proxy(new Object[]{activity,rewardVideoLoadListener}, this,changeQuickRedirect,false,"f2944a089c2f0362ecaa003b9becb348")!=null){
            return;
        }
        // The parameter type names listed here must match the method signature if that signature
        // changes.
        proxy.moduleApiMonitor.onProxyApiEnter("advertisement:impl:rewardvideo","com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService","com.bytedance.ttgame.module.rewardvideo.impl.RewardVideoService","loadAd",new String[] {"android.app.Activity","com.bytedance.ttgame.module.rewardvideo.api.RewardVideoLoadListener"},"void");
        proxy.loadAd(activity,rewardVideoLoadListener);
    }

    @Override
    public void showAd(Activity activity, RewardVideoStatusListener rewardVideoStatusListener) {
        if(PatchProxy.proxy(new Object[]{activity,rewardVideoStatusListener}, this,changeQuickRedirect,false,"279cfd69926541ab6fa8584a351ab3ff")!=null){
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("advertisement:impl:rewardvideo","com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService","com.bytedance.ttgame.module.rewardvideo.impl.RewardVideoService","showAd",new String[] {"android.app.Activity","com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener"},"void");
        proxy.showAd(activity,rewardVideoStatusListener);
    }

    @Override
    public void exit(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this,changeQuickRedirect,false,"824d34c91601fbd8ffa939d5a2f80ef6")!=null){
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("advertisement:impl:rewardvideo","com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService","com.bytedance.ttgame.module.rewardvideo.impl.RewardVideoService","exit",new String[] {"android.content.Context"},"void");
        proxy.exit(context);
    }

    @Override
    public void setRewardVideoAdParam(RewardVideoParam rewardVideoParam) {
        if(PatchProxy.proxy(new Object[]{rewardVideoParam}, this,changeQuickRedirect,false,"b7ae78cf08a5318e8a6b296e0bd4cf2a")!=null){
            return;
        }
        proxy.moduleApiMonitor.onProxyApiEnter("advertisement:impl:rewardvideo","com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService","com.bytedance.ttgame.module.rewardvideo.impl.RewardVideoService","setRewardVideoAdParam",new String[] {"com.bytedance.ttgame.module.rewardvideo.api.RewardVideoParam"},"void");
        proxy.setRewardVideoAdParam(rewardVideoParam);
    }

}
