/*
 * Orders BaseFilterEntity items by their sort letter, with "#" items placed after all others.
 */
package com.ps.mvp.widget.multilistview.sortlist.comparator;

import com.ps.mvp.widget.multilistview.sortlist.vo.BaseFilterEntity;

import java.util.Comparator;

/**
 * 自定义用于筛序过滤List集合的对象比较器
 */
public class SortComparator implements Comparator<BaseFilterEntity> {

    public int compareBySortLetter(BaseFilterEntity listItem0, BaseFilterEntity listItem1) {
        //含有"#"的元素排在最后
        if (listItem1.getSortLetter().equals("#")) {
            // Two "#" items tie, giving 0, and a non-"#" item comes before "#": A versus # gives
            // -1.
            return listItem0.getSortLetter().equals("#") ? 0 : -1;
        } else if (listItem0.getSortLetter().equals("#")) {
            return 1;
        } else {
            // Plain String compareTo is case-sensitive, so "Z" sorts before "a".
            return listItem0.getSortLetter().compareTo(listItem1.getSortLetter());
        }
    }

    /**
     * Used raw, elements that are not BaseFilterEntity throw ClassCastException.
     */
    @Override
    public int compare(BaseFilterEntity listItem0, BaseFilterEntity listItem1) {
        return compareBySortLetter(listItem0, listItem1);
    }
}
