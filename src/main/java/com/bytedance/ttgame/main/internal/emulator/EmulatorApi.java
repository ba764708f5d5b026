package com.bytedance.ttgame.main.internal.emulator;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;

/** The SDK server's verdict on whether this device (known by its common parameters) is an emulator. */
public interface EmulatorApi {
    @GET("gsdk/device/emulator")
    Call<EmulatorResponse> whetherDeviceIsSimulator(@AddCommonParam boolean appendCommonParams);
}
