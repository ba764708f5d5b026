package com.bytedance.ttgame.module.log.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.log.LogManager;
import com.bytedance.ttgame.main.module.log.api.ILogService;
import com.ss.android.agilelogger.ALog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LogServiceTest {

    @Test
    public void gameLinesGoToTheLogFilesAndExternalLogFilesAreHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        LogManager.INSTANCE.init(app);
        ILogService logs = ModuleManager.INSTANCE.getService(ILogService.class);

        assertEquals(0, logs.log(ILogService.LogLevel.Exception, "boss crashed"));
        ALog.asyncFlush();
        long now = System.currentTimeMillis() / 1000;
        boolean written = false;
        for (int i = 0; i < 100 && !written; i++) {
            Thread.sleep(20);
            for (String path : ALog.getALogFiles(now - 60, now + 60)) {
                written |= new String(Files.readAllBytes(new File(path).toPath())).contains("E GameLog: boss crashed");
            }
        }
        assertTrue(written);

        File dir = Files.createTempDirectory("game-logs").toFile();
        File first = new File(dir, "first.log");
        File second = new File(dir, "second.log");
        Files.write(first.toPath(), "1".getBytes());
        Files.write(second.toPath(), "2".getBytes());
        File extra = File.createTempFile("extra", ".log");
        logs.setExternalLogFileDirPathList(List.of(dir.getPath()));
        logs.setExternalLogFilePathList(List.of(extra.getPath()));
        logs.addExternalLogFilePathFromDirList();
        List<String> paths = new ArrayList<>();
        logs.addExternalLogFilePathFromPathList(paths);
        assertEquals(Set.of(extra.getPath(), first.getAbsolutePath(), second.getAbsolutePath()), new HashSet<>(paths));
    }
}
