/*
 * Declares the payment module's service contract as an IModuleApi; Proxy__PayService implements it
 * by forwarding to PayService. Four methods are marked @InternalApi: enterCJPay, init,
 * loginNotifyServerOrderInfo and onActivityResult. isBlockedCloseWeb, pay and queryGoods carry no
 * marker.
 */
package com.bytedance.ttgame.module.pay.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

public interface IPayService extends IModuleApi
{
    @InternalApi
    void enterCJPay(final Activity p0);
    
    @InternalApi
    void init(final Context p0, final String p1);
    
    boolean isBlockedCloseWeb();
    
    @InternalApi
    void loginNotifyServerOrderInfo(final String p0);
    
    @InternalApi
    void onActivityResult(final Activity p0, final int p1, final int p2, final Intent p3);
    
    /**
     * pay and queryGoods report back through IPayCallback, parameterised with RocketPayResult and
     * RocketGoods respectively.
     */
    void pay(final Activity p0, final RocketPayInfo p1, final IPayCallback<RocketPayResult> p2);
    
    void queryGoods(final Context p0, final QueryGoodsParams p1, final IPayCallback<RocketGoods> p2);
}
