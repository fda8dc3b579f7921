package com.ralrarel.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

object ThreadUtils {
    private val single = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /** Runs block on one shared background thread, one block after another, while owner lives. */
    fun ktxRunOnBgSingle(owner: LifecycleOwner, block: () -> Unit) {
        owner.lifecycleScope.launch(single) { block() }
    }
}

/** Runs block on the main thread. */
fun ktxRunOnUi(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
