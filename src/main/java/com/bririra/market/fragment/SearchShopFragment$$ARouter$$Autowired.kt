/*
 * Fills a SearchShopFragment's shop_type and aid fields from its arguments bundle. Each field's
 * current value is passed as the default, so a missing key leaves that field unchanged.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchShopFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as SearchShopFragment
        // Requires an arguments bundle, because the !! throws when there is none.
        fragment.shop_type = fragment.arguments!!.getInt("shop_type", fragment.shop_type)

        fragment.aid = fragment.arguments!!.getString("aid", fragment.aid)

    }
}
