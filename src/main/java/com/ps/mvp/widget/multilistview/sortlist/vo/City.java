/*
 * Adds a display name to the sort letter inherited from BaseFilterEntity.
 */
package com.ps.mvp.widget.multilistview.sortlist.vo;

/**
 * A city of the city lists, sorted by its sort letter.
 */
public class City extends BaseFilterEntity {

    private String name;

    public String getName() {
        return name;
    }
}
