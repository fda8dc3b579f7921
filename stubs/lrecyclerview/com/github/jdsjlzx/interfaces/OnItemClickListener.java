// Stand-in for LRecyclerView (com.github.jdsjlzx, not served): row tap callback; position is the data position.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
