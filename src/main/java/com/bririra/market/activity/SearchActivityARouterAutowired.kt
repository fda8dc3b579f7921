/*
 * Copies the "shop_type" and "aid" intent extras into a SearchActivity, keeping each field's
 * current value as the default when the extra is absent.
 */
package com.bririra.market.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Autowired implementation for com.bririra.market.activity.SearchActivity
public class `SearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any): Unit {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.bririra.market.activity.SearchActivity
    substitute.shop_type = substitute.getIntent().getIntExtra("shop_type", substitute.shop_type)
    // getExtras can be null when the intent carries no extras, so aid keeps its current value
    // instead of being read from a null bundle.
    substitute.aid = if (substitute.getIntent().getExtras() == null)
    		 substitute.aid
    		 else substitute.getIntent().getExtras()!!.getString("aid", substitute.aid)
  }
}
