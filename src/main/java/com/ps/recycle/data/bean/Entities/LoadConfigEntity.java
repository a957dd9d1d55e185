/*
 * Serializable holder for a single flag, isLoadFirst, which starts as true.
 */
package com.ps.recycle.data.bean.Entities;

public class LoadConfigEntity extends BaseEntity {
    public boolean isLoadFirst=true;
}
