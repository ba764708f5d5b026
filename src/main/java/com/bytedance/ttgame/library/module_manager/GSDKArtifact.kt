package com.bytedance.ttgame.library.module_manager

/** A named, versioned piece of the SDK: a module implementation or an outside library it ships. */
open class GSDKArtifact(val name: String, val version: String)

/** One implementation (variant, e.g. "DEFAULT") of an SDK module. */
class ImplModule(name: String, version: String, val variant: String) : GSDKArtifact(name, version)

/** An SDK module (e.g. "core", "pay") with its implementations by variant. */
class Component(val name: String, val version: String, val impls: Map<String, ImplModule>)

/** The SDK as the game links it: the suite's version family and its components by name. */
class GSDKSuite(val suiteFamily: String, val components: Map<String, Component>)
