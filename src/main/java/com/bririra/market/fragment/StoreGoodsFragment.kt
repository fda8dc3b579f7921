/*
 * Shows a store's goods as two linked lists: categories on the left and goods rows on the right,
 * which follow each other through taps and scrolling. initView registers with EventBus, binds both
 * adapters, attaches LiveData observers and then requests the cart and goods data. The category
 * data selects category 0, and the item data refills rightList in place. Plus/minus taps and the
 * specs dialog fill buyList, whose summed quantities go to the hosting MarketActivity's cart text.
 * mPos, the highlighted category index, is shared state changed by left-list taps, selectPost and
 * right-list scrolling.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.reflect.TypeToken
import com.ralrarel.base.LazyFragment
import com.lxj.xpopup.XPopup
import com.bririra.market.MarketActivity
import com.bririra.market.R
import com.bririra.market.adapter.GoodsLeftAdapter
import com.bririra.market.adapter.GoodsRightAdapter
import com.bririra.market.bean.AddCarBean
import com.bririra.market.bean.CarBean
import com.bririra.market.bean.GoodsItemBean
import com.bririra.market.bean.GoodsLeftItemBean
import com.bririra.market.bean.PreResultBean
import com.bririra.market.bean.ShowSDBLEvent
import com.bririra.market.dialog.SDBLDialog
import com.bririra.market.dialog.SpecsDialog
import com.bririra.market.view.CenterLayoutManager
import com.bririra.market.view.main.ScrollableViewProvider
import com.bririra.market.viewmodel.MarketViewmodle
import com.bririra.network.livedata.StateObserve
import kotlinx.android.synthetic.main.m_fragment_store_goods.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/market/StoreGoodsFragment")
class StoreGoodsFragment : LazyFragment<MarketViewmodle>(), ScrollableViewProvider {

    /**
     * Sent with the cart, goods and pre-order requests and passed on to ConfirmActivity; stays "0"
     * unless injection sets it.
     */
    @Autowired
    @JvmField
    var storeId = "0"
    /**
     * Passed to preOrder as a string.
     */
    @Autowired
    @JvmField
    var storeType = 1

    override fun getLayoutId(): Int = R.layout.m_fragment_store_goods
    var leftAdapter: GoodsLeftAdapter = GoodsLeftAdapter()
    /**
     * The same list instance GoodsRightAdapter receives, so it is cleared and refilled rather than
     * replaced, and its indices are adapter positions.
     */
    var rightList: MutableList<GoodsItemBean> = mutableListOf()
    /**
     * Cart entries: rows from rightList itself, plus deep copies added by the specs dialog.
     */
    var buyList: MutableList<GoodsItemBean> = mutableListOf()
    lateinit var rightAdapter: GoodsRightAdapter


    override fun initView() {
        // Paired with unregister in onDestroyView so events stop with the view.
        EventBus.getDefault().register(this)
        // Must exist before intRv binds it to rightRv.
        rightAdapter = GoodsRightAdapter(rightList)

        intRv()

        // Records which list the user last touched for getScrollableView; returning false lets the
        // list still handle the touch.
        rightRv.setOnTouchListener { v: View?, event: MotionEvent? ->
            scrollView = rightRv
            false
        }

        leftRv.setOnTouchListener { v: View?, event: MotionEvent? ->
            scrollView = leftRv
            false
        }

        viewModel.goodsLive.observe(this, object : StateObserve<List<GoodsLeftItemBean>>() {
            override fun onSuccess(data: List<GoodsLeftItemBean>) {
                // With mPos still -1 this highlights category 0. If the items have not arrived
                // yet, getRightPos finds no header and the right list scrolls to 0.
                leftAdapter.setNewData(data)
                selectPost(0)
            }
        })

        viewModel.goodsItemsLive.observe(this, object : StateObserve<List<GoodsItemBean>>() {
            override fun onSuccess(data: List<GoodsItemBean>) {
                rightList.clear()
                // Refilled in place because the adapter holds this same list.
                rightList.addAll(data)
                rightAdapter.notifyDataSetChanged()
            }
        })

        viewModel.changeCarLive.observe(this, object : StateObserve<AddCarBean>() {
            override fun onSuccess(data: AddCarBean) {
                // Keeps the displayed quantity in step with the cart change result.
                setCarChange(data)
            }
        })

        viewModel.carLiveData.observe(this, object : StateObserve<CarBean>() {
            override fun onSuccess(data: CarBean) {

            }
        })
        viewModel.preLive.observe(this, object : StateObserve<PreResultBean>() {
            override fun onSuccess(data: PreResultBean) {
                // A pre-order result opens the confirm screen with the store and returned order
                // id.
                ARouter.getInstance().build("/market/ConfirmActivity").withString("storeId", storeId).withString("order_id", data.order_id).navigation()
            }
        })

        // Called after all observers are attached, so both responses have a receiver.
        getData()

    }

    override fun initData() {
    }

    fun getData() {
        viewModel.getCarList(storeId)
        viewModel.getGoodsList(storeId)
    }

    /**
     * Matches by comparing the row id as text with goodsId and updates only the first match. No
     * match leaves the list unchanged.
     */
    fun setCarChange(data: AddCarBean) {
        for ((index, bean) in rightList.withIndex()) {
            if (bean.id.toString() == data.goodsId) {
                bean.number = data.number.toInt()
                rightAdapter.notifyItemChanged(index)
                break
            }
        }
    }


    fun intRv() {
        // Left list uses CenterLayoutManager. rightRv's manager is later cast to
        // LinearLayoutManager.
        leftRv.layoutManager = CenterLayoutManager(context)

        (leftRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (rightRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        leftAdapter.bindToRecyclerView(leftRv)
        rightAdapter.bindToRecyclerView(rightRv)
        leftAdapter.setOnItemClickListener { adapter, view, position -> selectPost(position) }
        // Minus and plus change the row's own number, then changeSDBL updates buyList. For
        // example, a row at 1 tapped minus becomes 0 and leaves the cart.
        rightAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btGuige -> showGuigeDialog(position)
                R.id.ivSub -> {
                    rightAdapter.getItem(position)!!.number = rightAdapter.getItem(position)!!.number - 1
                    rightAdapter.notifyItemChanged(position)
                    changeSDBL(rightAdapter.getItem(position)!!, rightAdapter.getItem(position)!!.number)
                }
                R.id.ivAdd -> {
                    rightAdapter.getItem(position)!!.number = rightAdapter.getItem(position)!!.number + 1
                    rightAdapter.notifyItemChanged(position)
                    changeSDBL(rightAdapter.getItem(position)!!, rightAdapter.getItem(position)!!.number)
                }
            }


        }

        // Links right-list scrolling to the left highlight.
        recyclerViewLinkage()
    }

    /**
     * buyList holds the same objects shown in the right list, so +/- changes show up in the cart
     * total. contains() keeps one entry per goods row; a row brought down to 0 leaves the cart.
     */
    fun changeSDBL(bean: GoodsItemBean, num: Int) {
        if (num <= 0) {
            buyList.remove(bean)
        } else if (!buyList.contains(bean)) {
            buyList.add(bean)
        }
        changeCartText()
    }

    /**
     * The chosen spec is deep-cloned through Gson type info so the cart entry is separate from the
     * row. It always starts at quantity 1 and is appended, so picking twice adds two entries.
     */
    fun showGuigeDialog(position: Int) {
        val dialog = SpecsDialog(requireContext(), rightAdapter.getItem(position))
        dialog.setResult {
            var bean=CloneUtils.deepClone(it, object : TypeToken<GoodsItemBean>() {}.type)
            bean.number = 1
            buyList.add(bean)
            changeCartText()
        }
        XPopup.Builder(context).asCustom(dialog).show()
    }

    /**
     * Index of the highlighted category; -1 means none is selected yet.
     */
    var mPos: Int = -1
    fun selectPost(pos: Int) {
        // Re-tapping the selected category does nothing, including no scroll.
        if (mPos == pos) {
            return
        }
        if (mPos >= 0) {
            leftAdapter.getItem(mPos)?.isChoose = false
            leftAdapter.notifyItemChanged(mPos)
        }

        mPos = pos
        leftAdapter.getItem(mPos)?.isChoose = true
        leftAdapter.notifyItemChanged(mPos)
        // Left list scrolls the category into view, and the right list jumps so that category's
        // header sits at the top.
        leftRv.smoothScrollToPosition(mPos)
        (rightRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(getRightPos(mPos), 0)
    }

    /**
     * Looks up the first header row (itemType 1) whose parentPos equals mPos, not the argument;
     * selectPost sets mPos first, so the two agree. With headers at 0 and 3 for categories 0 and
     * 1, mPos 1 gives 3. No match gives 0.
     */
    fun getRightPos(position: Int): Int {
        var pos = 0
        for ((index, bean) in rightList.withIndex()) {
            if (bean.itemType == 1 && bean.parentPos == mPos) {
                pos = index
                break
            }
        }
        return pos
    }

    /**
     * Delivered on the main thread; an empty cart opens nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSDBLDialog(event: ShowSDBLEvent) {
        if (buyList.isEmpty()) {
            return
        }
        val dialog = SDBLDialog(requireContext(), buyList, event.storeDetails)
        // The dialog's pay value is sent to preOrder; the result arrives through preLive.
        dialog.payListner = {
            viewModel.preOrder(storeId, storeType.toString(), it)
        }
        // Refreshes the matching right row if it is found, then recounts the cart.
        dialog.changeNum = {
            var index = rightList.indexOf(it)
            if (index >= 0) {
                rightAdapter.notifyItemChanged(index)
            }
            changeCartText()
        }
        XPopup.Builder(context).asCustom(dialog).show()

    }

    /**
     * Sums quantities across buyList, so entries 2 and 3 show "5". Relies on the host activity
     * being MarketActivity.
     */
    fun changeCartText() {
        var num: Int = 0

        for (bean in buyList) {
            num += bean.number
        }

        (activity as MarketActivity).setCarText("$num")
    }


    private fun recyclerViewLinkage() {
        rightRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Set in onScrolled and read when scrolling stops; -1 until the first scroll callback.
            var firstVisibleItemPosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动了.让左边的弹上去
                    if (firstVisibleItemPosition < 0) {
                        return
                    }
                    // The first visible row's parentPos is the index of its category in the left
                    // list.
                    var pos = rightList[firstVisibleItemPosition].parentPos
                    //左边滚动到移动的位置

                    leftRv.smoothScrollToPosition(pos)

                    if (mPos >= 0) {
                        leftAdapter.getItem(mPos)?.isChoose = false
                        leftAdapter.notifyItemChanged(mPos)
                    }
                    mPos = pos

                    leftAdapter.getItem(mPos)?.isChoose = true
                    leftAdapter.notifyItemChanged(mPos)

                }
            }


            // Moves the highlight on every scroll step, including scrolls started by selectPost,
            // by setting mPos from the top row.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    rightRv.layoutManager as LinearLayoutManager?
                firstVisibleItemPosition = layoutManager!!
                    .findFirstVisibleItemPosition()
                if (firstVisibleItemPosition < 0) {
                    return
                }


                var pos = rightList[firstVisibleItemPosition].parentPos

                if (mPos >= 0) {
                    leftAdapter.getItem(mPos)?.isChoose = false
                    leftAdapter.notifyItemChanged(mPos)
                }
                mPos = pos

                leftAdapter.getItem(mPos)?.isChoose = true
                leftAdapter.notifyItemChanged(mPos)


            }
        })
    }

    /**
     * Set by the touch listeners in initView.
     */
    lateinit var scrollView: RecyclerView
    override fun getScrollableView(): View {
        // Falls back to rightRv before the user has touched either list.
        return if (::scrollView.isInitialized) scrollView else rightRv
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
