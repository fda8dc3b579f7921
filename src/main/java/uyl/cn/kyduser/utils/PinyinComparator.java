package uyl.cn.kyduser.utils;

import java.util.Comparator;

import uyl.cn.kyduser.bean.RegionResultBean;

/**
 * Sorts regions A to Z by their pinyin initial, with "#" last.
 */
public class PinyinComparator implements Comparator<RegionResultBean> {
    @Override
    public int compare(RegionResultBean a, RegionResultBean b) {
        if (a.getPinyin().equals(b.getPinyin())) return 0;
        if (a.getPinyin().equals("#")) return 1;
        if (b.getPinyin().equals("#")) return -1;
        return a.getPinyin().compareTo(b.getPinyin());
    }
}
