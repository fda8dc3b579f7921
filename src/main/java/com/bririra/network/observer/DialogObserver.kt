package com.bririra.network.observer

import android.content.Context
import com.bririra.network.constants.TipViewType

/**
 * An observer that shows the loading popup while its request runs and toasts a failure.
 */
abstract class DialogObserver<T>(context: Context) : BaseObserver<T>(TipViewType.DIALOG, context)
