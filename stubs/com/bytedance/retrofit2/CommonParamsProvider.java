/*
 * Stand-in for the outside network library's common-parameter hook. A service method argument
 * marked @AddCommonParam that is true adds these parameters to the request's URL query (a key the
 * request already has in its query is kept as it is). Set one for every client with
 * Retrofit.setCommonParamsProvider(...) (TTNetInit.tryInitTTNet does it with its api hook), or for
 * one client with Retrofit.Builder.commonParamsProvider(...). It is asked on every request, on
 * the thread that sends it.
 */
package com.bytedance.retrofit2;

import java.util.Map;

public interface CommonParamsProvider {
    Map<String, String> getCommonParams();
}
