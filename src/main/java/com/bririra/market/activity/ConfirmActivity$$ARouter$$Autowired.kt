/*
 * Copies launch extras from a ConfirmActivity's Intent into its storeId, order_id and storeType
 * fields through ARouter's ISyringe inject hook. The two strings are read only when the extras
 * Bundle exists. A missing Bundle or missing key keeps the field's current default.
 */
package com.bririra.market.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfirmActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ConfirmActivity
        substitute.storeId =
            if (null == substitute.getIntent().getExtras()) substitute.storeId else substitute.getIntent()
                .getExtras()
                .getString("storeId", substitute.storeId)
        substitute.order_id =
            if (null == substitute.getIntent().getExtras()) substitute.order_id else substitute.getIntent()
                .getExtras()
                .getString("order_id", substitute.order_id)
        // getIntExtra needs no Bundle null check; without the "storeType" key it returns the
        // field's current value.
        substitute.storeType = substitute.getIntent().getIntExtra("storeType", substitute.storeType)
    }
}
