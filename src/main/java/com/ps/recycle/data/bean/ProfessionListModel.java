/*
 * Wraps a count and a list of ProfessionModel entries, both as public fields.
 */
package com.ps.recycle.data.bean;

import java.util.List;

public class ProfessionListModel extends BaseModel {

    public int count;
    public List<ProfessionModel> list;

}
