/*
 * Stand-in for the UC/Aligames channel SDK's call parameters (cn.gundam.sdk.shell.param.SDKParams): a map of
 * named values handed to UCGameSdk calls.
 */
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
