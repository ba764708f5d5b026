package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.abtest.api.IABTestService;

/**
 * The test mark that Douyin one-click events carry: the value of the one-click experiment
 * ("" when no experiment service is present).
 */
public class ExtraInfoProvider {
    public static String getExtraInfo() {
        IABTestService abTestService = ModuleManager.INSTANCE.getService(IABTestService.class);
        String value = abTestService == null ? null : abTestService.getExperimentValue(DouyinOneClickExperiment.KEY);
        return value == null ? "" : value;
    }
}
