package com.ralrarel

import android.os.Looper
import backend.Backend
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.network.RxHttpManager
import com.ralrarel.base.BaseActivity
import com.ralrarel.base.BaseLazyFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A screen on the base shell: the title bar layout, a title with a back arrow, routed extras. */
@Route(path = "/test/shell")
class ShellActivity : BaseActivity() {
    @Autowired
    var name: String? = null
    @Autowired
    var user: UserInfoResultBean? = null

    override fun getLayoutId() = R.layout.lb_toolbar

    override fun initView() = setTitleWithBack("标题")
}

class `ShellActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val json = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val a = target as ShellActivity
        a.name = a.intent.getStringExtra("name")
        a.user = json?.parseObject(a.intent.getStringExtra("user"), UserInfoResultBean::class.java)
    }
}

/** A lazy fragment on the base shell, routed with an argument. */
@Route(path = "/test/fragment")
class ShellFragment : BaseLazyFragment() {
    @Autowired
    var type = 0
    var firstVisible = 0

    override fun getLayoutId() = R.layout.lb_toolbar

    override fun initView() {}

    override fun onFirstUserVisible() {
        firstVisible++
    }
}

class `ShellFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val f = target as ShellFragment
        f.type = f.arguments?.getInt("type", f.type) ?: f.type
    }
}

/** Starts a backend stand-in of the test's own and points the app's HTTP at it. */
fun startBackend(): Backend {
    val backend = Backend.start(0)
    System.setProperty(RxHttpManager.BASE_URL_PROPERTY, backend.baseUrl())
    RxHttpManager.init()
    return backend
}

/** Runs the main looper (and its clock) until done() holds (replies arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}
