/*
 * Stand-in for the UC/Aligames channel SDK's event receiver (cn.gundam.sdk.shell.even.SDKEventReceiver).
 * The game subclasses it with @Subscribe(event = N) methods, which UCGameSdk finds by reflection.
 */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
