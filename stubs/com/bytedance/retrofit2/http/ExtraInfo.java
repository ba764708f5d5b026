/*
 * Stand-in for the outside network library's Retrofit-style layer: an opaque per-request object
 * for the network layer. This stand-in carries it on the Request (getExtraInfo()) and sends
 * nothing for it.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtraInfo {
}
