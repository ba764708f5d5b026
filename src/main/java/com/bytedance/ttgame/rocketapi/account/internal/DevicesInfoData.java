package com.bytedance.ttgame.rocketapi.account.internal;

import java.io.Serializable;
import java.util.List;

/** The devices logged in to the account, as the server lists them. */
public class DevicesInfoData implements Serializable {
    public List<DeviceInfoData> devices;
}
