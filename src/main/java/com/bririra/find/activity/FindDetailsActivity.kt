/*
 * Shows one circle post's detail screen. It reads id, category_id, mine and likePosition from
 * launch extras, asks the view model for the post, and when circleLive succeeds it fills the
 * header, comment list, media banner and bottom bar. The bottom bar's like and comment events go
 * back to the view model, and its share event uses the last loaded post held in mData. Deleting
 * asks for confirmation first; a successful deleteLive then posts a refresh event on EventBus and
 * closes the screen. The banner's video manager exists only once data has arrived, so onPause
 * checks for it before pausing.
 */
package com.bririra.find.activity

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.ralrarel.base.BaseApplication
import com.ralrarel.base.YLActivity
import com.ralrarel.utils.setUserRound
import com.ralrarel.utils.ShareUtils
import com.lxj.xpopup.XPopup
import com.bririra.find.adapter.CommontAdapter
import com.bririra.find.bean.CircleDetailsBean
import com.bririra.find.bean.ResourceBean
import com.bririra.find.bean.XianquanRefrshEvent
import com.bririra.find.databinding.FActivityFindDetailsBinding
import com.bririra.find.view.FindBottomShare
import com.bririra.find.view.videobanner.adapter.MediaVideoBannerAdapter
import com.bririra.find.view.videobanner.manager.BannerVideoManager
import com.bririra.find.viewmodel.FindDetails2Viewmodel
import com.bririra.network.livedata.StateObserve
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus

/**
 * 说明: 圈圈详情
 */
@Route(path = "/find/FindDetailsActivity")
class FindDetailsActivity : YLActivity<FindDetails2Viewmodel, FActivityFindDetailsBinding>() {
    /**
     * Assigned in initBanner, which only runs after a successful load, so reads elsewhere must
     * check isInitialized first.
     */
    lateinit var mBannerVideoManager: BannerVideoManager
    /**
     * Created at the start of initView and attached to the RecyclerView in initRv; setData
     * replaces its contents.
     */
    lateinit var adapter: CommontAdapter

    @Autowired
    @JvmField
    var id: String = "0"

    @Autowired
    @JvmField
    var category_id: String = "1"

    @Autowired
    @JvmField
    var mine: Int = 0

    @Autowired
    @JvmField
    var likePosition: Int = -1

    /**
     * Stays null until circleLive first succeeds, and share does nothing while it is null.
     */
    var mData: CircleDetailsBean? = null

    override fun initView() {
        // The adapter has to exist before initRv, which reads this lateinit.
        adapter = CommontAdapter(viewModel)
        //初始化Rv
        initRv()
        // Only a positive mine shows the delete icon; 0 (the default) or a negative value hides
        // it.
        if (mine > 0) {
            binding.ivDelete.visibility = View.VISIBLE
        } else {
            binding.ivDelete.visibility = View.GONE
        }

        viewModel.circleLive.observe(this, object : StateObserve<CircleDetailsBean>() {
            override fun onSuccess(data: CircleDetailsBean) {
                mData = data
                setData(data)
            }
        })

        viewModel.deleteLive.observe(this, object : StateObserve<Int>() {
            override fun onSuccess(data: Int) {
                EventBus.getDefault().post(XianquanRefrshEvent())
                finish()
            }
        })

        //删除
        ClickUtils.applyGlobalDebouncing(binding.ivDelete) {
            // Always passes position 0, so deleteCircle receives this screen's id and 0.
            deletePosition(0)
        }
        ClickUtils.applyGlobalDebouncing(binding.leftBar) {
            onBackPressed()
        }
        getData()

        binding.findBootom.setOnEventInterface(object :FindBottomShare.OnEventInterface{
            override fun onLike() {
                // category_id.toInt() throws NumberFormatException if the extra is not numeric;
                // the default "1" gives 1.
                viewModel.circleLike(id,likePosition,category_id.toInt(), mine)
            }

            override fun onCommont(message: String) {
                // Posts the typed text against this post's id; the remaining arguments are fixed
                // here.
                viewModel.setComment(id,  message,"0", "0", "0","",1)
            }

            override fun onShare(type: Int) {
                share(type)
            }

        })
    }

    fun share(type: Int) {
        mData?.apply {
            // Type 1 shares to WeChat, and any other value goes through sharepyq; both use the
            // post name, short link and cover image URL.
            if (type == 1) {
                ShareUtils.shareWechat(name, share_url?.tinyurl, "可蚁点，点亮生活！", cover_image?.url, binding.findBootom.platformActionListener)
            } else {
                ShareUtils.sharepyq(name, share_url?.tinyurl, "可蚁点，点亮生活！", cover_image?.url, binding.findBootom.platformActionListener)
            }
        }
    }

    fun getData() {
        //请求接口
        viewModel.getCircleDetails(id,category_id)
    }

    fun setData(it: CircleDetailsBean) {
        binding.ivUser.setUserRound(it.user_info.headUrl)
        binding.tvName.text = it.user_info.name
        binding.userAd.text = it.area_name
        binding.tvContent.text = it.name
        // Hides the text view when the name is null or empty, so no blank gap is left.
        binding.tvContent.visibility = if (!it.name.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvCommentNums.text = "共 "+it.comment_count.toString()+" 条评论"
        // caretetime holds seconds, and the 1000L factor makes the product a Long: for
        // 1,600,000,000 s the 1,600,000,000,000 ms result would overflow Int.
        binding.tvTime.text =
            TimeUtils.millis2String(it.caretetime * 1000L, "yyyy-MM-dd HH:mm")
        //评论列表
        adapter.setNewData(it.comment_list)
        //动态图片
        initBanner(it)
        binding.findBootom.setData(it)
    }

    /**
     * 删除
     */
    fun deletePosition(position: Int) {
        XPopup.Builder(this).asConfirm("提示", "确定删除该条线圈吗?") {
            viewModel.deleteCircle(id,position)
        }.show()
    }

    /**
     * 初始化RV
     */
    fun initRv() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    /**
     * 初始化Banner
     */
    fun initBanner(it: CircleDetailsBean) {
        val mediaList = mutableListOf<ResourceBean>()
        // A null images list leaves mediaList empty. file_type 1 becomes a type-1 entry with its
        // raw URL, and any other type becomes a type-2 entry whose URL goes through the
        // application's proxy and which keeps its thumbnail.
        it.images?.forEach {
            if (it.file_type == 1) {
                mediaList.add(ResourceBean(1, it.url, ""))
            } else {
                var proxyUrl = BaseApplication.getProxy(this).getProxyUrl(it.url)
                mediaList.add(ResourceBean(2, proxyUrl, it.thumbnail_url))
            }
        }

        val layoutParams = binding.banner.layoutParams
        // Multiplies before dividing so integer division loses little: on a 1080 px wide screen,
        // 1080 * 453 / 375 = 1304 px, plus 15 dp converted to px.
        layoutParams.height = ScreenUtils.getScreenWidth() * 453 / 375 + SizeUtils.dp2px(15f)
        binding.banner.layoutParams = layoutParams

        // The counter starts on the first item, so three media show "1/3"; the same label is
        // handed to BannerVideoManager below.
        binding.tvNumber.text = "1/" + mediaList.size

        val mediaVideoBannerAdapter = MediaVideoBannerAdapter(this, mediaList)
        binding.banner.isAutoLoop(false)
        binding.banner.setAdapter(mediaVideoBannerAdapter)
        binding.banner.setIndicator(CircleIndicator(this))
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        binding.banner.setIndicatorMargins(IndicatorConfig.Margins(0, 10, 0, 0))
        binding.banner.indicatorConfig
            .setAttachToBanner(false)
            .setSelectedColor(Color.parseColor("#89b929"))
            .setNormalColor(Color.parseColor("#eeeeee"))
        // Each setData call builds a new adapter and manager, replacing the previous ones.
        mBannerVideoManager =
            BannerVideoManager(
                this,
                binding.banner,
                binding.tvNumber,
                mediaVideoBannerAdapter,
                mediaList
            )
        mBannerVideoManager.setVideoPlayLoadWait(500L)
    }

    //离开页面时暂停播放
    override fun onPause() {
        super.onPause()
        // Needed because the screen can pause before any data arrives, when the lateinit manager
        // is still unset.
        if (::mBannerVideoManager.isInitialized) {
            mBannerVideoManager.onPause()
        }
    }
}
