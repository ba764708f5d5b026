/*
 * Stand-in for the UC/Aligames channel SDK's event annotation (cn.gundam.sdk.shell.even.Subscribe):
 * marks a method of an SDKEventReceiver that the SDK calls when the event with this id happens.
 */
package cn.gundam.sdk.shell.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int event();
}
