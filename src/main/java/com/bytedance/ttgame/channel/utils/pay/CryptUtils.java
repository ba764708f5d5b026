package com.bytedance.ttgame.channel.utils.pay;

import android.util.Base64;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.cache.ICacheService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay module's TPS client: after initTpsClient, goods queries travel encrypted with a session
 * key (AES-GCM; the 12-byte IV leads each Base64 text), which goes with the request so the server
 * answers encrypted with it. The "gsdk_pay" settings can turn encryption off (goods_encrypt: false).
 */
public final class CryptUtils {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static volatile SecretKey sessionKey;

    private CryptUtils() {
    }

    public static synchronized void initTpsClient() {
        if (sessionKey != null) {
            return;
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            sessionKey = generator.generateKey();
        } catch (GeneralSecurityException e) {
            // no AES here: queries stay plain
        }
    }

    public static boolean isEncrypt() {
        if (sessionKey == null) {
            return false;
        }
        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        JSONObject payConfig = cacheService == null ? null : cacheService.optJsonObject("gsdk_pay");
        return payConfig == null || payConfig.optBoolean("goods_encrypt", true);
    }

    /** {"key": session key, "data": the parameters' JSON, encrypted}, as a JSON request body. */
    public static TypedOutput encodeAndEncryptParameters(Map<String, String> params) {
        try {
            JSONObject body = new JSONObject();
            body.put("key", Base64.encodeToString(sessionKey.getEncoded(), Base64.NO_WRAP));
            body.put("data", encrypt(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8)));
            return new TypedByteArray("application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | JSONException e) {
            throw new IllegalStateException("goods query could not be encrypted", e);
        }
    }

    public static byte[] decodeAndDecrypt(String text) throws GeneralSecurityException {
        byte[] all = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey.getEncoded(), "AES"),
                new GCMParameterSpec(TAG_BITS, all, 0, IV_LENGTH));
        return cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
    }

    private static String encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey, new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] all = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, all, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, all, IV_LENGTH, sealed.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }
}
