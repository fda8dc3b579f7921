/*
 * Lists the user's collected stores in a paged adapter and lets them select and delete entries in
 * an edit mode. Edit mode has no flag of its own: it is read from whether the delete button is
 * visible, and each row's check icon follows it when rebound. Tapping a check icon flips the
 * item's selection and recounts into checkNums, which labels the delete button and gates the
 * confirm dialog. A confirmed delete sends the checked items to the view model, whose success
 * callback removes them locally and leaves edit mode.
 */
package uyl.cn.kyduser.activity.collect

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.adapter.PageAdapter
import com.ralrarel.base.YLAcitvity
import com.ralrarel.dialog.IAlertDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bririra.network.livedata.StateObserve
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.CollectItemBean

/**
 * 收藏
 */
class CollectActivity : YLAcitvity<CollectViewmodel>() {
    /**
     * Count of checked items, valid only after checkNums() has run; setDelDialog relies on it
     * being current.
     */
    var checkNums = 0
    var adatper = object : PageAdapter<CollectItemBean>(R.layout.item_collect) {
        override fun convert(helper: IViewHolder, item: CollectItemBean?) {
            helper.addOnClickListener(R.id.iv_check)
            // item may be null, so every binding below is skipped for a null row, though the click
            // listener above is still attached.
            item?.apply {
                helper.setImage(R.id.ivImage, shop_logo)
                    .setText(R.id.tvName, name)
                    .setText(R.id.score, scope.toString())
                    .setText(R.id.tvSales, "月销${sale_count}")
                    .setText(R.id.tvTime, to_me_time.toString())
                    .setText(R.id.tvDistance, distance.toString())
                    .setGone(R.id.iv_check, isEdit())
                    .setImageResource(
                        R.id.iv_check,
                        if (isChect()) R.drawable.collect_ic_select else R.drawable.collect_ic_uncheck
                    )
                // Each bind installs a fresh adapter for the store's label list on the nested
                // RecyclerView.
                helper.getView<RecyclerView>(R.id.nestFullList).adapter =
                    object : BaseAdapter<String>(R.layout.m_item_home_stroe_tag) {
                        override fun convert(helper: IViewHolder, item: String?) {
                            helper.setText(R.id.rbTag, item)
                        }
                    }.apply {
                    setNewData(item.label)
                }
            }
        }

        override fun getListData(page: Int, t: List<CollectItemBean>) {
            super.getListData(page, t)
            // Hides the edit button only when the first page came back empty; an empty later page
            // leaves it showing.
            if (page <=1 && t.isEmpty()) {
                right.visibility = View.GONE
            } else {
                right.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_collect
    override fun initView(savedInstanceState: Bundle?) {
        setTitleWithBack("我的收藏")
        val rightTv = right
        rightTv.text = "编辑"
        // Both views share one debounced handler; the branch picks the action by which view was
        // tapped.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(rightTv, findViewById<QMUIRoundButton>(R.id.btDelete))) {
            if (it == rightTv) {
                changeStatus()
            } else if (it == findViewById<QMUIRoundButton>(R.id.btDelete)) {
                setDelDialog()
            }
        }

        // Flips the tapped item's selection, redraws only that row, then recounts so the button
        // label matches.
        adatper.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_check) {
                adatper.getItem(position)!!.setChect(!adatper.getItem(position)!!.isChect())
                adatper.notifyItemChanged(position)
                checkNums()
            }
        }
        // Opens the store page, passing the id as a string and the store type as an int.
        adatper.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/market/MarketActivity")
                .withString("storeId", adatper.getItem(position)!!.id.toString())
                .withInt("storeType", adatper.getItem(position)!!.type)
                .navigation()
        }

        adatper.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler))

        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            adatper.refresh(findViewById<SmartRefreshLayout>(R.id.refresh))
        }
        getData()

        // On a successful delete, drops the returned items from the list, resets the count label
        // and leaves edit mode.
        viewModel.deleteLiveData.observe(this, object : StateObserve<List<CollectItemBean>>() {
            override fun onSuccess(data: List<CollectItemBean>) {
                adatper.data.removeAll(data)
                checkNums()
                changeStatus()
            }
        })
        // Removes the item animator so per-row notifyItemChanged calls redraw without the default
        // change animation.
        findViewById<RecyclerView>(R.id.recycler).itemAnimator = null
    }

    /**
     * Recounts from scratch each time; with 3 checked items the button reads "删除(3)", and with
     * none it falls back to "删除".
     */
    fun checkNums() {
        checkNums = 0
        for (bean in adatper.data) {
            if (bean.isChect()) {
                checkNums += 1
            }
        }
        if (checkNums > 0) {
            findViewById<QMUIRoundButton>(R.id.btDelete).text = "删除(${checkNums})"
        } else {
            findViewById<QMUIRoundButton>(R.id.btDelete).text = "删除"
        }
    }


    fun getData() {
        adatper.postData("member/collectionList")
    }


    private fun setDelDialog() {
        // Stops before building the dialog when nothing is selected.
        if (checkNums == 0) {
            ToastUtils.showShort("请先选择要删除的内容")
            return
        }
        val dialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
        dialog.setMessageSpanned("确定要删除吗？")
        dialog.setPositiveSpanned("<font color='#ff6565'>确定</font>");
        dialog.setPositiveOnClickListener { _, _ ->
            deleteSelect();
        };
        dialog.show();
    }

    /**
     * Builds the id string with a trailing comma, so ids 5 and 9 give "5,9,", and passes it to the
     * view model with the checked beans.
     */
    fun deleteSelect() {
        var list = ArrayList<CollectItemBean>()
        var checkedlist = ArrayList<String>()
        var checedid = ""
        for (bean in adatper.data) {
            if (bean.isChect()) {
                list.add(bean)
                checkedlist.add(bean.id)
                checedid += "${bean.id},"
            }
        }
        viewModel.delete(list, checedid)
    }

    fun isEdit(): Boolean {
        return findViewById<QMUIRoundButton>(R.id.btDelete).visibility == View.VISIBLE
    }

    /**
     * Toggles edit mode by flipping the delete button's visibility and the header text. An emptied
     * list is reset and shown as empty; otherwise all rows are rebound so their check icons follow
     * the new mode.
     */
    fun changeStatus() {
        if (isEdit()) {
            findViewById<QMUIRoundButton>(R.id.btDelete).visibility = View.GONE
            right.text = "编辑"
        } else {
            findViewById<QMUIRoundButton>(R.id.btDelete).visibility = View.VISIBLE
            right.text = "完成"
        }
        if (adatper.data.isEmpty()) {
            adatper.setNewData(null)
            adatper.showEmptyView()
        } else {
            adatper.notifyDataSetChanged()
        }
    }

}
