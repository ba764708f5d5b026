package com.bytedance.ttgame.framework.module.spi;

/**
 * Marks an interface as a module service that ModuleManager hands out by its class.
 */
public interface IModuleApi {
}
