package uyl.cn.kyduser

import android.view.LayoutInflater
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Robolectric runs on the resource apk that aapt links from src/main/res and the libraries' res. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appAndLibraryResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(com.bririra.network.R.layout.base_loading_dialog, null)
        assertTrue(view.findViewById<ImageView>(com.bririra.network.R.id.image) != null)
        assertTrue(context.getString(R.string.api_base_url).startsWith("https://"))
        assertTrue(context.resources.getDimension(com.qmuiteam.qmui.R.dimen.qmui_btn_border_width) >= 0)
    }
}
