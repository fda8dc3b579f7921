/*
 * Shows the loaded bitmap in the given ImageView. A null bitmap leaves the current image
 * unchanged, and an error only shows its message as a toast.
 */
package uyl.cn.kyduser.activity.chat

import android.graphics.Bitmap
import android.widget.ImageView
import com.ralrarel.callbck.BitmapCallback
import com.ralrarel.utils.ToastUtils

class MapPositionImageCallback(private val positionImage: ImageView) : BitmapCallback() {
    override fun onSuccess(response: Bitmap?) {
        response?.let { positionImage.setImageBitmap(it) }
    }

    override fun onError(message: String?) {
        ToastUtils.showToast(message)
    }
}
