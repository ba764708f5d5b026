// Stand-in for the passport SDK's mobile API response carrying a query object.
package com.bytedance.sdk.account.api.call;

public class MobileApiResponse<T> extends BaseApiResponse {
    public T mobileObj;
}
