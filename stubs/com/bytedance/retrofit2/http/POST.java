/*
 * Stand-in for the outside network library's Retrofit-style layer: an HTTP POST to the path given
 * (relative to the base URL) or to the @Url argument.
 */
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {
    /** Relative or absolute path; empty when an @Url parameter gives the address. */
    String value() default "";
}
