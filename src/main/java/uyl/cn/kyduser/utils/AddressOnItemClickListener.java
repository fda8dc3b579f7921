package uyl.cn.kyduser.utils;

import android.view.View;

/**
 * The delete and edit buttons of an address row.
 */
public interface AddressOnItemClickListener {
    void onClickDel(View v, int position);

    void onClickEdit(View v, int position);
}
