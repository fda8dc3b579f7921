package com.ralrarel.base

import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import backend.Backend
import com.bririra.network.view.NetWorkLoadingView
import com.ralrarel.R
import com.ralrarel.ShellActivity
import com.ralrarel.adapter.Row
import com.ralrarel.bean.Lcee
import com.ralrarel.bean.Lcee.RequestStatus.*
import com.ralrarel.databinding.LbToolbarBinding
import com.ralrarel.idleUntil
import com.ralrarel.net.PagingRepository
import com.ralrarel.startBackend
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.param.RxHttp

class ShellViewModel : BaseViewModel()

class ShellVmActivity : YLActivity<ShellViewModel, LbToolbarBinding>() {
    override fun initView() {
        binding.centerText.text = "助力"
    }
}

class ShellListViewModel : YLViewModel() {
    private val repository = object : PagingRepository<Row>("test/list") {}
    val rows = mutableListOf<Row>()

    fun load(reset: Boolean) = viewModelScope.launch { rows += repository.requestData(emptyMap(), reset, statusChange) }
}

class ShellListFragment : YLFragment<ShellListViewModel, LbToolbarBinding>() {
    val seen = mutableListOf<Lcee.RequestStatus>()

    override fun initView() {}

    override fun doOnUIChanged(item: Lcee) {
        seen += item.status
    }
}

/** The MVVM bases: binding from the generic argument, view model, loading HUD, paged repository. */
@RunWith(RobolectricTestRunner::class)
class MvvmTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun bindingScreenKeepsTheHudUpWhileItsViewModelLoads() {
        backend.route("test/slow") { Thread.sleep(200); "ok" }
        val activity = Robolectric.buildActivity(ShellVmActivity::class.java).setup().get()
        assertEquals("助力", activity.binding.centerText.text.toString())
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val hud = { (0 until content.childCount).any { content.getChildAt(it) is NetWorkLoadingView } }
        fun load(withHud: Boolean): () -> Boolean {
            var done = false
            RxHttp.postForm("test/slow").asResponse(String::class.java)
                .`as`(activity.viewModel.tipDialog(withHud)).subscribe({ done = true }, {})
            return { done }
        }
        idleUntil(load(true))
        idleUntil(load(false)) // a quiet reload must not upset the next HUD
        val done = load(true)
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { assertTrue(hud() || done()); done() }
        idleUntil { !hud() }
    }

    @Test
    fun pagedRepositoryReportsEachPageUntilNoMore() {
        backend.route("test/list") { r -> (1..25).drop(r.getInt("page", 0) * 20).take(20).map { mapOf("name" to "row $it") } }
        val activity = Robolectric.buildActivity(ShellActivity::class.java).setup().get()
        val fragment = ShellListFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
        fragment.viewModel.load(true)
        idleUntil { fragment.seen.lastOrNull() == EndLoading }
        assertEquals(listOf(Reset, Loading, Content, EndLoading), fragment.seen)
        fragment.seen.clear()
        fragment.viewModel.load(false)
        idleUntil { fragment.seen.lastOrNull() == EndLoading }
        assertEquals(listOf(Loading, Content, NoMore, EndLoading), fragment.seen)
        assertEquals("row 25", fragment.viewModel.rows.last().name)
        assertEquals(25, fragment.viewModel.rows.size)
    }
}
