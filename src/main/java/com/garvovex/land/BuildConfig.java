package com.garvovex.land;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.vv.mansion";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "562";
  public static final int VERSION_CODE = 12942;
  public static final String VERSION_NAME = "1.20.0";
  public static final String CHANNEL_NAME = "land_tt";
  public static final String CHANNEL_CONFIG = "{\"applicationId\":\"com.dddw.land\",\"services\":[{\"name\":\"/wechat/wechatService\",\"wx_appid\":\"YOUR_WX_APP_ID\",\"wx_secret\":\"YOUR_WX_SECRET\"},{\"name\":\"/csj/csjService\",\"csj_appid\":\"YOUR_CSJ_APP_ID\"},{\"name\":\"/alipay/alipayService\"},{\"name\":\"/oaid/oaidService\"}],\"channel\":[562,563,564,565,566,567,568,569,570,571,572,573,574,575,576,577,578,579,580,581]}";
}
