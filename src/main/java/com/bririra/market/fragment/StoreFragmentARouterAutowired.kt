/*
 * Copies the "type" integer from StoreFragment's arguments into its type field when ARouter
 * injects the target, keeping the field's current value when the key is absent.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StoreFragment
    substitute.type = substitute.arguments?.getInt("type", substitute.type)!!
  }
}
