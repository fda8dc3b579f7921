// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife, not served): the Kotlin forms lifeOnMain(...).
@file:JvmName("RxLifeKt")
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable

fun <T> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, RxLife.scopeOf(owner))

fun <T> Observable<T>.lifeOnMain(view: View, ignoreAttach: Boolean = false): ObservableLife<T> =
    ObservableLife(this, RxLife.scopeOf(view, ignoreAttach))

fun <T> Observable<T>.lifeOnMain(scope: Scope): ObservableLife<T> = ObservableLife(this, scope)
