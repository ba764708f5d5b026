/*
 * Empty module API interface, adding no members to the IModuleApi it extends.
 */
package com.bytedance.ttgame.module.monitor.api.ttnet;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

public interface ITTNetService extends IModuleApi {

}
