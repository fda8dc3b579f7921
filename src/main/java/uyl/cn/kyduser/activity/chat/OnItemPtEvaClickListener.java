/*
 * Callback for an item click that passes a tag id, a count and a level, all as strings.
 */
package uyl.cn.kyduser.activity.chat;

public interface OnItemPtEvaClickListener {
    void onItemClick(String tagId, String num, String mLevel);
}
