/*
 * Wraps a public list of BankModel entries, null until something assigns it.
 */
package com.ps.recycle.data.bean;

import java.util.List;

public class BankListModel extends BaseModel {
    public List<BankModel> list;
}
