package com.ralrarel.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named among the type arguments of the owner's class or of one of its
 * superclasses (e.g. YLActivity<VM, VB>), through the binding's static inflate.
 */
object ViewBindingUtil {
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB =
        inflateWithGeneric(owner, inflater, null, false)

    /** For a list row: inflated against the parent, not attached. */
    @JvmStatic
    fun inflateWithGeneric(owner: Any, parent: ViewGroup): ViewBinding =
        inflateWithGeneric(owner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB {
        val inflate = bindingClass(owner.javaClass).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, parent, attach) as VB
    }

    private fun bindingClass(ownerClass: Class<*>): Class<*> {
        var c: Class<*>? = ownerClass
        while (c != null) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            c = c.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${ownerClass.name}")
    }
}
