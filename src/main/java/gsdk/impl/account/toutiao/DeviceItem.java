package gsdk.impl.account.toutiao;

/** One row of the login-devices page: the device and when, where and in which game it logged in. */
public class DeviceItem {
    public String name;
    public String lastLoginStatus;
    public String location;
    public String deviceId;
    public boolean isCurrentDevice;
    public String appName;
    public int appId;

    public DeviceItem(String name, String lastLoginStatus, String location, String deviceId, boolean isCurrentDevice) {
        this.name = name;
        this.lastLoginStatus = lastLoginStatus;
        this.location = location;
        this.deviceId = deviceId;
        this.isCurrentDevice = isCurrentDevice;
    }

    public DeviceItem(String name, String lastLoginStatus, String location, String deviceId, boolean isCurrentDevice,
                      String appName, int appId) {
        this(name, lastLoginStatus, location, deviceId, isCurrentDevice);
        this.appName = appName;
        this.appId = appId;
    }
}
