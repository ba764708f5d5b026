/*
 * Stand-in for the outside network library's Retrofit-style layer: marks a boolean argument that
 * says whether the common parameters (Retrofit's CommonParamsProvider) are added to the URL query.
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
public @interface AddCommonParam {
}
