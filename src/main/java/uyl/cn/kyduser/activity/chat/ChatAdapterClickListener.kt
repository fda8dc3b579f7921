/*
 * Click listener that stores six Ref.ObjectRef holders and the adapter, and forwards each click to
 * ChatAdapter.handleItemClick along with the clicked view.
 */
package uyl.cn.kyduser.activity.chat

import android.view.View
import kotlin.jvm.internal.Ref

internal class ChatAdapterClickListener(val ref0: Ref.ObjectRef<*>, val ref1: Ref.ObjectRef<*>, val ref2: Ref.ObjectRef<*>, val ref3: Ref.ObjectRef<*>, val ref4: Ref.ObjectRef<*>, val adapter: ChatAdapter, val ref6: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        (adapter).handleItemClick(ref0, ref1, ref2, ref3, ref4, ref6, view)
    }
}
