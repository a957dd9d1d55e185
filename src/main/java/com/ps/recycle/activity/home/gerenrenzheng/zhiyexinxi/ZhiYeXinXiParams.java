/*
 * Carries the dictionary type string from the presenter to the use case's buildObservable.
 */
package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import com.ps.mvp.base.domain.UseCase;

public class ZhiYeXinXiParams implements UseCase.UseCaseParams {

    private String dictType;

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }
}
