package com.bytedance.ttgame.account.api;

/**
 * Compile-time build constants for this module. Because every field is static final and
 * initialised with a constant, callers compile the value into their own code.
 */
public final class AccountApiBuildInfo {

  /**
   * The Build Type used to build this module
   */
  public static final String BUILD_TYPE = "release";

  /**
   * The Debug switch to build this module
   */
  public static final boolean DEBUG = false;

  /**
   * The Region type to build this module
   */
  public static final String REGION = "cn";

  /**
   * The package name of this module
   */
  public static final String PACKAGE_NAME = "com.bytedance.ttgame.account.api";

  /**
   * The version name of this module
   */
  public static final String VERSION_NAME = "86.7.0";

  public static final int NO_VALUE = -1;

}
