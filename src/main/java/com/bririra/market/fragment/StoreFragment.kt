/*
 * Shows a paged list of stores for one area, with sort tabs, navigation to search, city change and
 * store detail, and playback of each store's audio shout. initView wires the click listeners, the
 * scroll listener and the sort tabs. refreshAid derives aid and aNmae from the logged-in user or
 * from PositionLogic. Area change events and sort taps update order, by or aid and then call
 * getData. Playback state lives in mediaPlayer and position, and a Timer started in onCreate
 * redraws the playing row's progress bar on the UI thread every 500 ms.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.adapter.PageAdapter
import com.ralrarel.base.BaseViewModel
import com.ralrarel.base.LazyFragment
import com.ralrarel.utils.ktxRunOnUi
import com.ralrarel.view.nestfulllistview.NestFullListView
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.bririra.commondata.bean.AreaChangeEvent
import com.bririra.commondata.utils.UserUtils
import com.bririra.market.R
import com.bririra.market.bean.StoreItemBean
import kotlinx.android.synthetic.main.m_fragment_store.*
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/market/StoreFragment")
class StoreFragment : LazyFragment<BaseViewModel>() {

    override fun getLayoutId() = R.layout.m_fragment_store

    override fun initData() {
    }

    /**
     * Injected by ARouter from the "type" argument. Value 1 selects the shop fields in refreshAid
     * and fromType 2 for city change; any other value uses the meal fields and fromType 3.
     */
    @JvmField
    @Autowired
    var type = 1

    /**
     * Current sort key, always an entry of orderList; the initial "all" matches mSort 0.
     */
    var order = "all"

    /**
     * Flips between "desc" and "asc" when the already active sort tab is tapped again.
     */
    var by = "desc"

    var aid = "0"

    var aNmae = ""

    /**
     * Indexed by the child index of layoutSort, so tab i selects orderList[i].
     */
    var orderList = listOf("all", "scope", "distance", "speed", "order_total")

    override fun initView() {


        // Runs before the listeners are wired so tvCity shows the area name on first display.
        refreshAid()
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        adapter.bindToRecyclerView(recyclerView)
        layoutSearch.setOnClickListener { onViewClick(it) }
        ivTop.setOnClickListener { onViewClick(it) }
        tvCity.setOnClickListener { onViewClick(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val last = manager.findLastVisibleItemPosition()
                // The back-to-top button appears once the last visible row index reaches 5, that
                // is, when the sixth row or a later one is on screen.
                if (last >= 5) {
                    ivTop.visibility = View.VISIBLE
                } else {
                    ivTop.visibility = View.GONE
                }
            }
        })
        recyclerView.itemAnimator = null
        // Each child of layoutSort becomes a sort tab, and its index is passed to changeSort.
        layoutSort.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                changeSort(index)
            }
        }

        adapter.showErrorView(401)
    }

    private fun onViewClick(view: View) {
        when (view) {
            layoutSearch -> ARouter.getInstance().build("/market/SearchActivity")
                .withInt("shop_type", type)
                .withString("aid", aid)
                .navigation()
            ivTop -> {
                recyclerView.scrollToPosition(0)
                recyclerView.scrollTo(0, 0)
            }
            // Area change events are only accepted in onAreaChange with event type 2 and list type
            // 1, which matches the fromType sent here for type 1.
            tvCity -> ARouter.getInstance().build("/app/ChangeCityActivity")
                .withInt("fromType", if (type == 1) 2 else 3)
                .navigation()
        }
    }

    private fun onShoutsClick(i: Int) {
        if (adapter.getItem(i)!!.shouts.isNullOrEmpty()) {
            ToastUtils.showShort("该商家咱是未添加吆喝")
        } else {
            startPosition(i)
        }
    }

    private fun onStoreClick(i: Int) {
        ARouter.getInstance().build("/market/MarketActivity")
            .withString("storeId", adapter.getItem(i)!!.id.toString())
            .withInt("storeType", type)
            .navigation()
    }

    var mSort = 0

    @Subscribe
    fun onAreaChange(event: AreaChangeEvent) {
        // The new area replaces aid and aNmae, updates the label and reloads.
        if (type == 1 && event.type == 2) {
            aid = event.aid.toString()
            aNmae = event.getaName()
            tvCity.text = aNmae
            getData()
        }
    }

    /**
     * Tapping the active tab only flips by and reloads. Tapping another tab greys every tab,
     * highlights the chosen one, keeps the current by and reloads with the new order. Example:
     * with mSort 0, tapping index 2 sets order "distance" and mSort 2; tapping 2 again flips by
     * from "desc" to "asc".
     */
    fun changeSort(pos: Int) {
        if (pos == mSort) {
            by = if (by == "asc") {
                "desc"
            } else {
                "asc"
            }
            getData()
            return
        }
        mSort = pos
        // The cast requires every child of layoutSort to be a TextView.
        layoutSort.children.forEach {
            (it as TextView).setTextColor(Color.parseColor("#333333"))
        }
        (layoutSort.getChildAt(pos) as TextView).setTextColor(Color.parseColor("#89b929"))
        order = orderList[pos]
        getData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Rereads the area each time visibility changes, so edits made while hidden show up.
        refreshAid()
    }

    /**
     * For a logged-in user with type 1, shop_aid is used unless it is empty or "0", and otherwise
     * aid is used. For other types, meal_aid is used unless it is empty, so a "0" meal_aid is
     * kept. The names follow the same pattern with shop_aname or meal_aname, falling back to
     * aname. Without a user, PositionLogic supplies the values, defaulting to "" and "0". Example:
     * shop_aid "0" with aid 12 gives aid "12".
     */
    fun refreshAid() {
        if (UserUtils.getUserData() != null) {
            if (type == 1) {
                aid = if (UserUtils.getUserData()?.shop_aid.isNullOrEmpty()) {
                    UserUtils.getUserData().aid.toString()
                } else {
                    if (UserUtils.getUserData()?.shop_aid != "0") UserUtils.getUserData().shop_aid
                    else UserUtils.getUserData().aid.toString()
                }
                aNmae =
                    if (UserUtils.getUserData()?.shop_aname.isNullOrEmpty()) UserUtils.getUserData().aname else UserUtils.getUserData().shop_aname
            } else {
                aid = if (UserUtils.getUserData()?.meal_aid.isNullOrEmpty()) {
                    UserUtils.getUserData().aid.toString()
                } else {
                    UserUtils.getUserData().meal_aid
                }
                aNmae =
                    if (UserUtils.getUserData()?.meal_aname.isNullOrEmpty()) UserUtils.getUserData().aname else UserUtils.getUserData().meal_aname
            }
        } else {
            aNmae = if (PositionLogic.getInstance().areaName.isNullOrEmpty()) "" else {
                PositionLogic.getInstance().areaName
            }
            aid = if (PositionLogic.getInstance().areaCode.isNullOrEmpty()) "0" else {
                PositionLogic.getInstance().areaCode
            }

        }
        tvCity.text = aNmae
    }

    /**
     * Rows whose layoutPosition equals the playing position get a 0.8 alpha ivYahe and a visible
     * progress bar, so recycled views keep the playback look. ivYahe is registered as a child
     * click target.
     */
    var adapter: PageAdapter<StoreItemBean> = object : PageAdapter<StoreItemBean>(R.layout.m_item_home_store) {
        override fun convert(helper: IViewHolder, item: StoreItemBean?) {
            if (item != null) {
                // Each activity info is followed by three spaces; for example, infos "A" and "B"
                // give "A   B   ".
                val sb = StringBuilder()
                item.activity_list?.forEach {
                    sb.append(it.info + "   ")
                }
                helper.setImage(R.id.iv_shop, item.shop_logo)
                    .setAlpha(R.id.ivYahe, if (helper.layoutPosition == position) 0.8f else 1f)
                    .setVisible(R.id.progress, helper.layoutPosition == position)
                    .addOnClickListener(R.id.ivYahe)
                    .setText(R.id.tvStoreName, item.name)
                    .setText(R.id.tvSign, item.scope.toString())
                    .setText(R.id.tvSaleMonth, "月售" + item.sale_count)
                    .setText(R.id.tvTime, item.to_me_time.toString())
                    .setText(R.id.tvDistance, item.distance.toString())
                    .setText(R.id.tvStartPrice, "起送¥" + item.start_amount)
                    .setGone(R.id.ivPayType, item.delivery_type == 1)
                    .setGone(R.id.layoutAct, item.activity_list.isNullOrEmpty().not())
                    .setText(R.id.tvActivity, sb.toString())


                // A new nested adapter is built on every bind, showing each goods item's image and
                // name.
                val childAdpter = object : NestFullViewAdapter<StoreItemBean.GoodsListBean>(
                    R.layout.m_item_home_store_child, item.goods_list
                ) {
                    override fun onBind(
                        pos: Int,
                        t: StoreItemBean.GoodsListBean,
                        holder: NestFullViewHolder
                    ) {
                        holder.setImage(R.id.iv_goods, t.images)
                            .setText(R.id.tvName, t.name)
                    }
                }
                (helper.getView(R.id.recyclerView) as NestFullListView).adapter = childAdpter

                // The store's jingying_range strings are shown as tags.
                val flagAdapter = object : NestFullViewAdapter<String>(
                    R.layout.m_item_home_stroe_tag, item.jingying_range
                ) {
                    override fun onBind(pos: Int, t: String?, holder: NestFullViewHolder) {
                        holder.setText(R.id.rbTag, t)
                    }
                }
                (helper.getView(R.id.nestFullList) as NestFullListView).adapter = flagAdapter
            }
        }

    }


    fun getData() {
        UserUtils.isLogin()
        adapter.showErrorView(401)
    }


    /********************************************************
     *
     *            播放语音
     *
     *******************************************************/

    var mediaPlayer: MediaPlayer? = null

    /**
     * Adapter index of the row whose shout is playing, or -1 when none. It is read by convert, the
     * timer and stopPosition.
     */
    var position = -1

    /**
     * One Timer per fragment, cancelled in onDestroy; a cancelled java.util.Timer cannot be
     * scheduled again.
     */
    var time = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        time.cancel()
    }

    fun startTime() {
        // Fires immediately and then every 500 ms. The body hops to the UI thread because it
        // touches views. A row scrolled off screen has no view and is skipped.
        time.schedule(object : TimerTask() {
            override fun run() {
                ktxRunOnUi {
                    if (position >= 0) {
                        val manager = recyclerView.layoutManager!!
                        val view = manager.findViewByPosition(position)
                        if (view != null) {
                            val progressBar = view.findViewById<View>(R.id.progress)
                            if (mediaPlayer != null) {
                                if (mediaPlayer?.duration!! > 0) {
                                    // The bar counts down the remaining share of the clip:
                                    // duration 10000 ms with currentPosition 2500 gives 100 - 25 =
                                    // 75. Any exception from the player leaves the bar full.
                                    try {
                                        (progressBar as QMUIProgressBar).progress =
                                            100 - (mediaPlayer?.currentPosition!! * 100) / mediaPlayer?.duration!!
                                    } catch (e: Exception) {
                                        (progressBar as QMUIProgressBar).progress = 100
                                    }
                                } else {
                                    (progressBar as QMUIProgressBar).progress = 100
                                }
                            }
                        }
                    }
                }
            }
        }, 0, 500)
    }

    /**
     * Does nothing when nothing plays. Otherwise it restores the row's icon alpha, hides its bar
     * and clears position; a row off screen only has position cleared.
     */
    fun stopPosition() {
        if (position < 0) return
        val manager = recyclerView.layoutManager!!
        val view = manager.findViewByPosition(position)
        if (view != null) {
            val progressBar = view.findViewById<View>(R.id.progress)
            view.findViewById<ImageView>(R.id.ivYahe).alpha = 1f
            (progressBar as QMUIProgressBar).progress = 0
            if (null != mediaPlayer) {
                progressBar.progress = mediaPlayer?.currentPosition!!
            }
            progressBar.visibility = View.INVISIBLE
        }
        position = -1
    }

    fun startPosition(pos: Int) {
        mediaPlayer?.stop()
        // Captured before stopPosition, because stopPosition resets position to -1.
        val last = position
        stopPosition()
        // Tapping the playing row again only stops it, which makes the button a toggle.
        if (last == pos) return
        position = pos
        val manager = recyclerView.layoutManager!!
        val view = manager.findViewByPosition(position)
        if (view != null) {
            val progressBar = view.findViewById<QMUIProgressBar>(R.id.progress)
            view.findViewById<ImageView>(R.id.ivYahe).alpha = 0.8f
            progressBar.progress = 100
            progressBar.visibility = View.VISIBLE
        }
        playVoice(adapter.getItem(position)!!.shouts)
    }

    fun playVoice(voice: String) {
        // The player and its listeners are created when none exists and reused for every shout.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            //设置音频流的类型
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            //播放完成后重置当前条目的进度显示
            mediaPlayer!!.setOnCompletionListener {
                stopPosition()

            }
            // Releasing and dropping the player makes the next playVoice build a new one.
            // Returning true marks the error as handled, so the completion listener is not called.
            mediaPlayer!!.setOnErrorListener { mp, _, _ ->
                LogUtils.e("err")
                mp.release()
                mediaPlayer = null
                true
            }
        }
        // reset returns a reused player to the idle state so setDataSource is allowed again.
        // prepareAsync prepares without blocking, and playback starts from the prepared listener.
        mediaPlayer?.reset()
        mediaPlayer?.setDataSource(voice)
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener {
            mediaPlayer?.start()
        }
    }

    override fun onDestroyView() {
        // Clearing position before the view goes away makes the timer skip its view lookup
        // afterwards.
        mediaPlayer?.release()
        mediaPlayer = null
        position = -1
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
