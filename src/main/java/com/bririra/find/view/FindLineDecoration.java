package com.bririra.find.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** Gaps of the two-column feed grid: 4dp around each card (the cards are half the screen less 8dp). */
public class FindLineDecoration extends RecyclerView.ItemDecoration {
    private final int gap = SizeUtils.dp2px(4f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
    }
}
