/*
 * Brings up the NGAdSdk ad library in two steps, init then start, and reports the outcome to one
 * IChannelCallback. Success is reported as code 0 with an AdError(0); failure is code 1 with an
 * AdError(-2) carrying the SDK's code and message. Two static flags, sInit and sStart, record
 * progress, and getNGAdSDKInit counts the SDK as usable only when both are set and
 * NGAdSdk.isSdkReady agrees. buildConfig copies app id, name and debug flag from NgAdConfig and
 * attaches a privacy controller that getNGCustomController builds from PrivacyConfig's static
 * switches. Because this state is static, once init has succeeded, later init calls skip
 * NGAdSdk.init and only retry start.
 */
package com.bytedance.ttgame.channel.ad;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdManager;
import cn.sirius.nga.config.LocationProvider;
import cn.sirius.nga.config.NGAdConfig;
import cn.sirius.nga.config.NGCustomController;

import com.bytedance.ttgame.channel.ad.utils.PhoneInfoUtil;
import com.bytedance.ttgame.channelapi.IChannelCallback;
import com.bytedance.ttgame.channelapi.ad.AdError;

import java.util.List;

public class NGAdManagerHolder {
  // logcat
  private static final String TAG = "ALI_GAMES_Ad";
  /**
   * Set only by the init success callback and cleared by init failure; decides whether init calls
   * NGAdSdk.init again.
   */
  private static boolean sInit = false;
  /**
   * Set once NGAdSdk.start has been requested and cleared by the start failure callback.
   */
  private static boolean sStart = false;

  private NGAdManagerHolder() {
  }

  /**
   * True only when init succeeded, start was requested and has not reported failure, and the SDK
   * says it is ready.
   */
  public static boolean getNGAdSDKInit() {
    return sInit && sStart && NGAdSdk.isSdkReady();
  }

  /**
   * Hands back the SDK's manager without consulting the flags above.
   */
  public static NGAdManager get() {
    return NGAdSdk.getAdManager();
  }

  /**
   * 初始化
   */
  public static void init(Context context, final NgAdConfig ngAdConfig, final IChannelCallback<AdError> callback) {
    // On the first call, init success chains straight into start, so the caller's callback hears
    // the result of start rather than of init.
    if (!sInit) {
      NGAdSdk.init(context, buildConfig(context, ngAdConfig), new NGAdSdk.Callback() {
        @Override
        public void success() {
          sInit = true;
          // 初始化成功后，先启动sdk
          NGAdManagerHolder.start(callback);
        }

        @Override
        public void fail(int code, String msg) {
          sInit = false;
          Log.d(TAG, "初始化失败 code = " + code + " msg = " + msg);
          callback.onResult(1, new AdError(-2, "NGAdSdk init error code is:" + code + " masg is:" + msg)
          );
        }
      });
    } else {
      // Already initialised: report success at once if started and ready, otherwise retry only the
      // start step, as happens after a start failure has reset sStart.
      if (sStart && NGAdSdk.isSdkReady()) {
        Log.i(TAG, "您已经初始化过了 success: " + NGAdSdk.isSdkReady());
        callback.onResult(0, new AdError(0, "init success"));
      } else {
        start(callback);
      }
    }
  }

  public static void start(final IChannelCallback<AdError> callback) {
    // Avoids a second NGAdSdk.start when init, start and SDK readiness all hold.
    if (sInit && sStart && NGAdSdk.isSdkReady()) {
      Log.i(TAG, "NGAdSdk已经start success: " + NGAdSdk.isSdkReady());
      callback.onResult(0, new AdError(0, "init success"));
    } else {
      NGAdSdk.start(new NGAdSdk.Callback() {
        @Override
        public void success() {
          Log.i(TAG, "NGAdSdk start success，NGAdSdk.isSdkReady()： " + NGAdSdk.isSdkReady());
          // The success path leaves sStart alone, because it was already set when start was
          // requested.
          callback.onResult(0, new AdError(0, "NGAdSdk start init success"));
        }

        @Override
        public void fail(int code, String msg) {
          sStart = false;
          Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
          callback.onResult(1, new AdError(-2, "NGAdSdk start error code is:" + code + " masg is:" + msg));
        }
      });
      // Marks start as requested; the fail callback above clears it again.
      sStart = true;
    }
  }

  public static NGAdConfig buildConfig(Context context, final NgAdConfig ngAdConfig) {
    // Records the custom-privacy choice before the controller is built, because
    // getNGCustomController reads this flag. A null getUseCustomConfig counts as false through
    // Boolean.TRUE.equals.
    PrivacyConfig.setHadCustomConfig(Boolean.TRUE.equals(ngAdConfig.getUseCustomConfig()));
    // 搭建NGAdSdk之build实例
    return new NGAdConfig.Builder()
        .setAppId(ngAdConfig.getAppId())
        //设置App名称
        .setAppName(ngAdConfig.getAppName())
        //设置是否是debug
        .setDebug(ngAdConfig.isDebug())
        //设置隐私控制
        .setCustomController(getNGCustomController())
        .build();
  }

  public static NGCustomController getNGCustomController() {

    // Without custom config the controller overrides nothing, so every answer comes from
    // NGCustomController's base behaviour.
    if (!PrivacyConfig.isHadCustomConfig()) {
      return new NGCustomController() {
      };
    }

    // Each answer reads PrivacyConfig when the SDK calls the method, so setter changes made later
    // still apply without rebuilding the config. Identifiers and location come from PhoneInfoUtil.
    return new NGCustomController() {
      //是否允许SDK获取地理位置信息
      @Override
      public boolean isCanUseLocation() {
        return PrivacyConfig.isCanUseLocation();
      }

      //是否允许获取App安装列表
      @Override
      public boolean alist() {
        return PrivacyConfig.isAppList();
      }

      //是否允许SDK获取手机状态信息
      @Override
      public boolean isCanUsePhoneState() {
        return PrivacyConfig.isCanUsePhoneState();
      }

      //不允许SDK获取IMEI时可通过该方法传入参数
      @Override
      public String getDevImei() {
        // Leaves the IMEI answer to the base class.
        return super.getDevImei();
      }

      //是否允许SDK获取Wifi状态信息
      @Override
      public boolean isCanUseWifiState() {
        return PrivacyConfig.isCanUseWifiState();
      }

      //不允许SDK获取设备的Mac地址时可通过该方法传入Mac地址信息
      @Override
      public String getMacAddress() {
        return PhoneInfoUtil.getMAC();
      }

      //是否允许SDK申请外部存储写入权限
      @Override
      public boolean isCanUseWriteExternal() {
        return PrivacyConfig.isCanUseWriteExternal();
      }

      //是否允许SDK获取设备oaid
      @Override
      public boolean isCanUseOaid() {
        return PrivacyConfig.isCanUseOaid();
      }

      //不允许SDK获取设备oaid时可通过该方法传入oaid
      @Override
      public String getDevOaid() {
        return PhoneInfoUtil.getOaid();
      }

      //是否允许获取安卓id
      @Override
      public boolean isCanUseAndroidId() {
        return PrivacyConfig.isCanUseAndroidId();
      }

      //不允许获取安卓id时可通过该方法传入安卓id
      @Override
      public String getAndroidId() {
        return PhoneInfoUtil.getAndroidId();
      }


      //是否允许开启录音权限
      @Override
      public boolean isCanUsePermissionRecordAudio() {
        return PrivacyConfig.isCanUsePermissionRecordAudio();
      }

      //传入GPS经纬度，无定位时返回null
      @Override
      public LocationProvider getLocation() {
        // Returns null when PhoneInfoUtil has no location; otherwise wraps the captured Location
        // so latitude and longitude are read from it.
        final Location gpsLocation = PhoneInfoUtil.getGpsLocation();
        if (gpsLocation == null) {
          return null;
        }
        return new LocationProvider() {
          @Override
          public double getLatitude() {
            return gpsLocation.getLatitude();
          }

          @Override
          public double getLongitude() {
            return gpsLocation.getLongitude();
          }
        };
      }

      //是否开启规避广告
      @Override
      public boolean isLimitPersonalAds() {
        return PrivacyConfig.isLimitPersonalAds();
      }

      //是否属于程序化广告
      @Override
      public boolean isProgrammaticRecommend() {
        return PrivacyConfig.isProgrammaticRecommend();
      }

      @Override
      public List<String> getCustomAppList() {
        // Supplies no custom app list.
        return null;
      }
    };
  }
}
