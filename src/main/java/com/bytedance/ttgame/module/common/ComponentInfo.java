package com.bytedance.ttgame.module.common;

/**
 * One component of the SDK as the game ships it: the name the engine side knows it by, its native
 * module name and its version (read with Gson from gsdk.json's dsl.components).
 */
public class ComponentInfo {
    private String nativeName;
    private String name;
    private String version;

    public ComponentInfo(String nativeName, String name, String version) {
        this.nativeName = nativeName;
        this.name = name;
        this.version = version;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
