/*
 * Holds a visitor status outcome: an SDK error object and the status data.
 */
package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.account.internal.VisitorStatusInfo;

public class VisitorStatusResult {

    public GSDKError gsdkError;
    public VisitorStatusInfo data;
}
