/*
 * Copies route extras into a MarketActivity, leaving each field at its current value when its
 * extra is missing.
 */
package com.bririra.market

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为MarketActivity注入路由参数
 */
class `MarketActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: MarketActivity = `object` as MarketActivity
    // Missing extras or key keep storeId's current value, e.g. "0".
    target.storeId = target.intent.extras?.getString("storeId", target.storeId) ?: target.storeId
    target.storeType = target.intent.getIntExtra("storeType", target.storeType)
  }
}
