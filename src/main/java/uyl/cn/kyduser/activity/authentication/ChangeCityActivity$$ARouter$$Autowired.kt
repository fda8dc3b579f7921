/*
 * Copies the fromType extra from a ChangeCityActivity's launching Intent into its fromType field,
 * keeping the field's current value when the extra is missing.
 */
package uyl.cn.kyduser.activity.authentication

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 从 Intent 注入 fromType
class `ChangeCityActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target is cast directly, so this injector only accepts ChangeCityActivity instances.
        val substitute = `object` as ChangeCityActivity
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
    }
}
