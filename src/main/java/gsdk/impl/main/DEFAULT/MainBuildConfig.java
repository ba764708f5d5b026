/*
 * Compile-time constants for the main SDK build: debug off, release type, cn region, versionCode
 * -1, and strings for version name, channel, build tag and commit hash.
 */
package gsdk.impl.main.DEFAULT;

public final class MainBuildConfig {
  public static final boolean debug = false;

  public static final String packageName = "com.bytedance.ttgame.main";

  public static final String buildType = "release";

  public static final String region = "cn";

  public static final int versionCode = -1;

  public static final String versionName = "5.4.31488";

  public static final String channel = "XXXX";

  public static final String buildTag = "release_2024.3.12.0";

  public static final String commitHash = "4f92e2c";
}
