package com.ralrarel.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.ralrarel.R
import com.ralrarel.ShellActivity
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class Row {
    var name: String? = null
}

class RowAdapter : PageAdapter<Row>(R.layout.lb_dialog_buttons) {
    override fun convert(helper: IViewHolder, item: Row) {
        helper.setText(R.id.tv_tips_dialog_confirm, item.name)
    }
}

@RunWith(RobolectricTestRunner::class)
class PageAdapterTest {
    private lateinit var backend: Backend
    private val pages = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = startBackend()
        backend.route("test/list") { r ->
            pages += r.get("page") + "/" + r.get("limit") + "/" + r.get("kind")
            val page = r.getInt("page", 1)
            (1..20).drop((page - 1) * 15).take(15).map { mapOf("name" to "row $it") }
        }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun reachingTheLastRowLoadsTheNextPageUntilAShortOne() {
        val activity = Robolectric.buildActivity(ShellActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = RowAdapter()
        adapter.bindToRecyclerView(list)
        adapter.postData("test/list", mutableMapOf("kind" to "a"))
        val layout = {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 100_000)
        }
        idleUntil { layout(); adapter.data.size == 20 }
        layout()
        idleUntil { true }
        assertEquals(listOf("1/15/a", "2/15/a"), pages)
        assertEquals(2, adapter.page)
        val shown = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_tips_dialog_confirm).text.toString()
        }
        assertEquals((1..20).map { "row $it" }, shown)
    }
}
