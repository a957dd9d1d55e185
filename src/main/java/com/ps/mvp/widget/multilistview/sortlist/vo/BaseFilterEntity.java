/*
 * Keeps the grouping letter in a protected field that subclasses can fill; readers use
 * getSortLetter.
 */
package com.ps.mvp.widget.multilistview.sortlist.vo;

/**
 * An item of a letter-indexed list; "#" sorts after all letters.
 */
public abstract class BaseFilterEntity {

    protected String sortLetter;

    public String getSortLetter() {
        return sortLetter;
    }
}
