package com.bytedance.ttgame.module.compress.api;

import android.app.Application;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.io.File;

/**
 * The optional native-library compression module (not part of this build: the service map names
 * none): it unpacks compressed libraries into soDecompressDir and loads them.
 */
public interface ICompressService extends IModuleApi {
    void init(Application application, CompressConfig config);

    void doSoLoad();

    File getSoDecompressDir();
}
