package gsdk.impl.core.DEFAULT;

import com.bytedance.ttgame.main.internal.init.ApplogHelper;

/**
 * The analytics agent the core installs: the analytics library's ids, common parameters and
 * settings, as ApplogHelper reads them.
 */
public class TeaAgentAdapter extends ApplogHelper {
}
