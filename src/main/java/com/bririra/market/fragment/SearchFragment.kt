/*
 * Shows saved search keywords above a ranked hot-search list and passes any chosen keyword to the
 * host SearchActivity. getHistoryData reloads keywords from SearchUtils into list, addData turns
 * them into row views in listViwe, and search_history displays them. Once laid out, more than two
 * lines yields either a collapsed form with a down arrow or an expanded form with an up arrow,
 * chosen by isColose. Delete mode adds per-row delete buttons, and every edit rebuilds through
 * getHistoryData.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.base.LazyFragment
import com.ralrarel.dialog.IAlertDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.bririra.commondata.utils.UserUtils
import com.bririra.market.R
import com.bririra.market.activity.SearchActivity
import com.bririra.market.bean.HotSearchItem
import com.bririra.market.utils.SearchUtils
import com.bririra.market.viewmodel.SearchViewmodel
import com.bririra.network.livedata.StateObserve
import android.content.res.ColorStateList
import android.graphics.Color
import kotlinx.android.synthetic.main.m_fragment_search.*

/**
 *
 * 搜索历史与热门搜索
 *
 */
@Route(path = "/market/SearchFragment")
class SearchFragment : LazyFragment<SearchViewmodel>() {
    // Replaced by the "shop_type" argument when present, and sent with aid to getHotSearch.
    @JvmField
    var shop_type = 1

    // Read from UserUtils at construction; an "aid" argument replaces it.
    @JvmField
    var aid = UserUtils.getUserData().aid.toString()

    // 历史记录超过两行时是否处于收起状态
    var isColose = true

    override fun getLayoutId(): Int {
        return R.layout.m_fragment_search
    }

    // Set at the start of initView; addData and the arrow builders need it.
    lateinit var inflater: LayoutInflater
    override fun initData() {
    }

    override fun initView() {
        inflater = LayoutInflater.from(context)
        getHistoryData()
        // Debounced so rapid taps fire once; one handler switches on the clicked view.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                iv_delete,
                tvCome,
                tvDeleteAll
            )
        ){
            when (it) {
                iv_delete -> {
                    // Enters delete mode; the rebuild after it is needed because addData checks
                    // layoutDelete's visibility only while inflating rows.
                    layoutDelete.visibility = View.VISIBLE
                    iv_delete.visibility = View.GONE
                    getHistoryData()
                }
                tvCome -> {
                    layoutDelete.visibility = View.GONE
                    iv_delete.visibility = View.VISIBLE
                    getHistoryData()
                }
                tvDeleteAll -> deleteAll()
            }
        }
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            val keyword = adapter.getItem(position)!!.keyword
            startSearch(keyword)
        }
        // The result arrives through hotLiveData, and onSuccess replaces the whole hot list.
        viewModel.getHotSearch(shop_type,aid)
        viewModel.hotLiveData.observe(this,object :
            StateObserve<List<HotSearchItem>>(){
            override fun onSuccess(data: List<HotSearchItem>) {
                adapter.setNewData(data)
            }
        })
    }

    fun deleteAll() {
        IAlertDialog(
            requireContext(),
            IAlertDialog.LayoutStyle.DEFAULT,
            Gravity.CENTER
        ).apply {
            setTitle("提示")
            setMessageGravity(Gravity.CENTER)
            setMessage("确认删除所有记录吗？")
            setPositiveSpanned("<font color='#89B92A'>删除</font>")
            setNagativeSpanned("取消")
            // Confirming empties the in-memory list, hands it to SearchUtils.removeKeys, then
            // reloads from SearchUtils.getSearchList().
            setPositiveOnClickListener { v, dialog ->
                list.clear()
                SearchUtils.removeKeys(list)
                getHistoryData()
            }
        }.show()
    }

    // Any host other than SearchActivity makes this cast throw.
    fun startSearch(keys: String) {
        (activity as SearchActivity).startSearch(keys)
    }

    // pos matches both lists because addData builds row i from list[i]; the remaining keywords go
    // to SearchUtils.removeKeys before reloading.
    fun deleteItemHistory(pos: Int) {
        listViwe.removeAt(pos)
        list.removeAt(pos)
        SearchUtils.removeKeys(list)
        getHistoryData()
    }

    // Rows 0, 1 and 2 each get their own background colour and later rows share a fourth; tvNum
    // shows position plus one, so the first row reads 1.
    var adapter = object : BaseAdapter<HotSearchItem>(R.layout.m_item_search_hot) {
        override fun convert(helper: IViewHolder, item: HotSearchItem) {
            val background =
                helper.getView<QMUIRoundLinearLayout>(R.id.layoutBg).background as QMUIRoundButtonDrawable
            if (helper.layoutPosition == 0) {
                background.setBgData(ColorStateList.valueOf(Color.parseColor("#ff4e00")))
            } else if (helper.layoutPosition == 1) {
                background.setBgData(ColorStateList.valueOf(Color.parseColor("#ff7200")))
            } else if (helper.layoutPosition == 2) {
                background.setBgData(ColorStateList.valueOf(Color.parseColor("#ffb502")))
            } else {
                background.setBgData(ColorStateList.valueOf(Color.parseColor("#c0c0c0")));
            }
            helper.setText(R.id.tvNum, (helper.layoutPosition+1).toString())
                .setText(R.id.tvName,item.keyword)

        }

    }
    // Row views handed to search_history; the arrow builders append an arrow after the keyword
    // rows.
    var listViwe: MutableList<View> = mutableListOf()

    var list: MutableList<String> = mutableListOf()

    private fun initZFlowLayout() {
        addData(list.size)
        search_history.setChildren(listViwe)
        // Line counts exist only after layout, so this listener removes itself first and fires
        // once per build.
        search_history.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    search_history.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val lineCount = search_history.lineCount
                    var twoLineViewCount = search_history.twoLineViewCount
                    // Two lines or fewer keep every row with no arrow.
                    if (lineCount > 2) {
                        if (isColose) {
                            initImageView2(twoLineViewCount)
                        } else {
                            initImageView(twoLineViewCount)
                        }
                    }
                }
            })
        search_history.setOnTagClickListener { parent, position ->
        }
    }

    // Expanded form: every keyword plus an up arrow that collapses again using the count measured
    // earlier.
    private fun initImageView(twoLineViewCount: Int) {
        addData(list.size)
        val view = inflater.inflate(
            R.layout.m_item_search_history_img,
            search_history,
            false
        ) as ImageView
        view.setImageResource(R.mipmap.search_ic_arrowup)
        view.setOnClickListener {
            isColose = true
            initImageView2(twoLineViewCount)
        }
        listViwe.add(view)
        search_history.setChildren(listViwe)
    }

    // Collapsed form: the first twoLineViewCount keywords plus a down arrow that expands on click.
    private fun initImageView2(twoLineViewCount: Int) {
        addData(twoLineViewCount)
        val view = inflater.inflate(
            R.layout.m_item_search_history_img,
            search_history,
            false
        ) as ImageView
        view.setImageResource(R.mipmap.search_ic_arrowdown)
        view.setOnClickListener {
            isColose = false
            initImageView(twoLineViewCount)
        }
        listViwe.add(view)
        search_history.setChildren(listViwe)
        // The arrow can wrap onto a third line, so after layout this retries with one fewer
        // keyword. For example, a re-measured twoLineViewCount of 6 with 3 lines gives 5 keywords
        // plus the arrow, and this repeats while more than two lines remain.
        search_history.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    search_history.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val lineCount = search_history.lineCount
                    val twoLineViewCount = search_history.twoLineViewCount
                    if (lineCount > 2) {
                        initImageView2(twoLineViewCount - 1)
                    }
                }
            })
    }

    // The count must not exceed list.size, or list[i] throws.
    fun addData(twoLineViewCount: Int) {
        listViwe?.let {
            it.clear()
            for ((i, item) in (0 until twoLineViewCount).withIndex()) {
                val view = inflater.inflate(
                    R.layout.m_item_serach_history,
                    search_history,
                    false
                )
                view.findViewById<TextView>(R.id.tvName).text = (list[i])
                // In delete mode the button deletes row i; otherwise it is INVISIBLE, still
                // keeping its space, and idPlace shows.
                if (layoutDelete.visibility == View.VISIBLE) {
                    view.findViewById<View>(R.id.iv_delete).apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            deleteItemHistory(i)
                        }
                    }
                    view.findViewById<View>(R.id.idPlace).visibility = View.GONE
                } else {
                    view.findViewById<View>(R.id.iv_delete).visibility = View.INVISIBLE
                    view.findViewById<View>(R.id.idPlace).visibility = View.VISIBLE
                }
                // The keyword is read from list at tap time.
                view.setOnClickListener {
                    startSearch(list[i])
                }
                it.add(view)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again reloads its rows from SearchUtils.
        if (!hidden){
            getHistoryData()
        }
    }

    // Empty storage hides layoutHistory and builds no rows; otherwise the flow layout is rebuilt
    // with a fresh one-shot layout listener.
    fun getHistoryData() {
        list.clear()
        list.addAll(SearchUtils.getSearchList())
        if (list.isEmpty()) {
            layoutHistory.visibility = View.GONE
        } else {
            layoutHistory.visibility = View.VISIBLE
            initZFlowLayout()
        }
    }

}
