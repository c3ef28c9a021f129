/*
 * The channel service routed for Alipay. It has nothing of its own yet: it takes the defaults of
 * ServiceAdapter, so it only joins the lifecycle relay.
 */
package com.garvovex.alipay;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvovex.common.ServiceAdapter;

@Route(path = "/alipay/alipayService")
public class AlipayService extends ServiceAdapter {
}
