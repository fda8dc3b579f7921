package com.ralrarel

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.quavovo.update.VersionUtils
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.utils.ArithmeticUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on: version order, money sums, the alert dialog's buttons. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun versionsCompareByNumberPerPart() {
        assertTrue(VersionUtils.compareVersions("1.10.0", "1.9.9"))
        assertTrue(VersionUtils.compareVersions("2.0.1", "2.0"))
        assertFalse(VersionUtils.compareVersions("1.2", "1.2.0"))
        assertFalse(VersionUtils.compareVersions("1.0.9", "1.1"))
    }

    @Test
    fun amountsAreExactDecimals() {
        val total = ArithmeticUtils.add(ArithmeticUtils.mul("12.50", "2", 2), "3.00", 2)
        assertEquals("28.00", total)
        assertEquals("0.30", ArithmeticUtils.sub("0.3", "0", 2))
        assertEquals("20.00", ArithmeticUtils.sub("48", total, 2))
        assertTrue(ArithmeticUtils.compare(total, "28"))
        assertFalse(ArithmeticUtils.compare("27.99", "28"))
    }

    @Test
    fun alertDialogButtonsCallBackAndClose() {
        val activity = Robolectric.buildActivity(ShellActivity::class.java).setup().get()
        var clicked: DialogInterface? = null
        val dialog = IAlertDialog(activity, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
            .setMessage("确定删除吗？")
            .setPositiveMsg("删除")
            .setPositiveOnClickListener { d, _ -> clicked = d }
        dialog.show()
        assertEquals("提示", dialog.findViewById<TextView>(R.id.tv_tips_dialog_title).text.toString())
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tv_tips_dialog_cancel).text.toString())
        dialog.findViewById<View>(R.id.tv_tips_dialog_confirm).performClick()
        assertEquals(dialog, clicked)
        assertFalse(dialog.isShowing)
    }
}
