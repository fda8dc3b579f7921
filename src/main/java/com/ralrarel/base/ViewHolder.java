/*
 * RecyclerView holder that caches child views by id in a SparseArray, so findViewById runs once
 * per id for each item view.
 */
package com.ralrarel.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 对控件的管理
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public  ViewHolder(View itemView) {
        super(itemView);
        this.views= new SparseArray<View>();
    }

    public<T extends View > T getView(int viewId){
        View view=views.get(viewId);
        // A missing id is cached as null, so it is looked up again next time. T is inferred from
        // the caller, and a wrong type throws ClassCastException at the caller's assignment.
        if (view==null){
            view=itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        //强制转换
        return (T)view ;
    }

}
