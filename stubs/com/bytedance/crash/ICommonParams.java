/*
 * Stand-in for the outside crash SDK's common parameters (given with Npth.init): the header
 * values every crash report carries.
 */
package com.bytedance.crash;

import java.util.Map;

public interface ICommonParams {
    Map<String, Object> getCommonParams();

    String getDeviceId();

    long getUserId();

    String getSessionId();
}
