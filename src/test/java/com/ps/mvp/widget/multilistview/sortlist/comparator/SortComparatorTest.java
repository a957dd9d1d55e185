/*
 * Checks that SortComparator returns 0 for two entities whose sortLetter is "#". The item helper
 * sets the field through an anonymous subclass with an instance initializer, so no setter is
 * needed.
 */
package com.ps.mvp.widget.multilistview.sortlist.comparator;

import com.ps.mvp.widget.multilistview.sortlist.vo.BaseFilterEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** No screen sorts with SortComparator yet; this checks its order of "#" items directly. */
public class SortComparatorTest {

    private static BaseFilterEntity item(final String letter) {
        return new BaseFilterEntity() {
            {
                sortLetter = letter;
            }
        };
    }

    @Test
    public void twoHashItemsCompareEqual() {
        assertEquals(0, new SortComparator().compare(item("#"), item("#")));
    }
}
