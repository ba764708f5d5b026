/*
 * Stand-in for the JS bridge SDK's method annotation (com.bytedance.sdk.bridge.annotation.BridgeMethod):
 * marks a bridge module's method as callable from a page under value; sync is "SYNC" or "ASYNC".
 */
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String sync() default "ASYNC";
}
