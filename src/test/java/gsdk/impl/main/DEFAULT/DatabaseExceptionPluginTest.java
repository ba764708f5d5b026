package gsdk.impl.main.DEFAULT;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteFullException;

import com.bytedance.platform.godzilla.PluginRegistry;
import com.bytedance.ttgame.library.boot_manager.SubModuleContext;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.godzilla.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseExceptionPluginTest {

    @Test
    public void theCrashGuardAbsorbsOnlyADiskProblemOffTheMainThread() {
        ModuleManager.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        new Task(new SubModuleContext(RuntimeEnvironment.getApplication(), null)).init();
        Thread worker = new Thread("db-worker");
        Thread main = new Thread("main");

        assertTrue(PluginRegistry.handle(worker, new RuntimeException(new SQLiteFullException("disk full"))));
        assertFalse(PluginRegistry.handle(main, new SQLiteFullException("disk full")));
        assertFalse(PluginRegistry.handle(worker, new SQLiteConstraintException("UNIQUE constraint failed")));
        assertFalse(PluginRegistry.handle(worker, new IllegalStateException("not a database error")));
    }
}
