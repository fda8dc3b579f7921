/*
 * Copies the "storeId" fragment argument into StoreDetailsFragment's storeId field.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreDetailsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StoreDetailsFragment
        // Throws if the fragment has no arguments bundle; if the key is missing, the current
        // storeId is kept.
        substitute.storeId = substitute.arguments!!.getString("storeId",substitute.storeId)
    }
}
