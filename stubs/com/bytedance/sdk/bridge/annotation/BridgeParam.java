/*
 * Stand-in for the JS bridge SDK's parameter annotation (com.bytedance.sdk.bridge.annotation.BridgeParam):
 * names the page's parameter a bridge method's argument is taken from.
 */
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();
}
