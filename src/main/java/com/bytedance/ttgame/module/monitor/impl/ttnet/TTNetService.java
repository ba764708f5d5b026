/*
 * An ITTNetService implementation whose only state is a ModuleApiMonitor, created with each
 * instance and exposed as a final field.
 */
package com.bytedance.ttgame.module.monitor.impl.ttnet;

import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.monitor.api.ttnet.ITTNetService;

public class TTNetService implements ITTNetService {

  public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();

}
