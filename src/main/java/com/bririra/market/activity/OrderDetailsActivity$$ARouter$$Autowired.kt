/*
 * Copies the "order_id" launch extra into OrderDetailsActivity through ARouter's ISyringe inject
 * hook. The field keeps its "0" default when the Intent carries no extras or the key is absent.
 */
package com.bririra.market.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderDetailsActivity
        substitute.order_id =
            if (null == substitute.getIntent().getExtras()) substitute.order_id else substitute.getIntent()
                .getExtras()
                .getString("order_id", substitute.order_id)
    }
}
