package com.bytedance.ttgame.main.internal.emulator;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

/** The SDK server's verdict on whether this device (known by its common parameters) is an emulator. */
public interface EmulatorApi {
    @GET("gsdk/device/emulator")
    Call<EmulatorResponse> whetherDeviceIsSimulator(@Query("need_result") boolean needResult);
}
