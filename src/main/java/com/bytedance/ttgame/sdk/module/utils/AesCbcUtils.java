package com.bytedance.ttgame.sdk.module.utils;

import android.util.Base64;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC (PKCS#5 padding) signatures for requests to the SDK server, Base64-encoded. The key and
 * the IV are the two halves of the SHA-256 digest of the game's app id, which the server knows too.
 */
public final class AesCbcUtils {
    private AesCbcUtils() {
    }

    public static String encrypt(String text) throws Exception {
        String appId = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().appId;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(appId.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
