/*
 * One page of a server list: with a count of 25 and a page size of 10, the list on the third page
 * holds 5 items while count stays 25.
 */
package com.ps.recycle.data.bean;

import java.util.List;

/**
 * One page of a list: count is the total number of items on the server, list the items of this page.
 */
public class CommonListModel<T> extends BaseModel {

    private int count;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public List<T> getList() {
        return list;
    }
}
