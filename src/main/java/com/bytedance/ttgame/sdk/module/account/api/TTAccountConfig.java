package com.bytedance.ttgame.sdk.module.account.api;

/** Handed to ITTAccountService.init; the module reads its settings from the SDK config instead. */
public class TTAccountConfig {
}
