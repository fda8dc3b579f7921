/*
 * Creates each list item holder by inflating a ViewBinding through
 * ViewBindingUtil.inflateWithGeneric, passing the adapter itself. Subclasses then get typed views
 * from the holder instead of looking them up. The holder stores the binding and returns it cast to
 * whatever type the caller asks for.
 */
package com.ralrarel.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrarel.utils.ViewBindingUtil

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(layoutResId: Int = -1) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        return BaseBindingHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    class BaseBindingHolder : BaseViewHolder {

        private val binding: ViewBinding

        constructor(binding: ViewBinding) : super(binding.root) {
            this.binding = binding
        }

        // Wraps a plain item view in a binding whose root is that view
        constructor(itemView: View) : this(ViewBinding { itemView })

        fun <VB : ViewBinding> getViewBinding(): VB {
            // The cast is unchecked because of type erasure, so the requested VB must match the
            // stored binding. A mismatch fails only where the result is used.
            return binding as VB
        }
    }
}
