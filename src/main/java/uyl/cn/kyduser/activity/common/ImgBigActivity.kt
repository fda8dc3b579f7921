package uyl.cn.kyduser.activity.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralrarel.base.BaseActivity
import uyl.cn.kyduser.R

/**
 * The pictures of a chat or an order full screen (extras "img": the list of urls or paths, "index":
 * the one tapped), one a page; the title counts "n/total" and a tap on the picture closes the viewer.
 */
class ImgBigActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_img_big

    override fun initView() {
        val images = intent.getStringArrayListExtra("img") ?: arrayListOf()
        val pager = findViewById<ViewPager>(R.id.vpImages)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(this@ImgBigActivity)
                displayImage(images[position], image)
                image.setOnClickListener { finish() }
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setTitleWithBack("${position + 1}/${images.size}")
        })
        pager.currentItem = intent.getIntExtra("index", 0)
        setTitleWithBack("${pager.currentItem + 1}/${images.size}")
    }
}
