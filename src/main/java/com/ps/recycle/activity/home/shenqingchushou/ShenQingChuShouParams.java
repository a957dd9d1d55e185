/*
 * Parameter type for the two sale use cases; it carries no values.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import com.ps.mvp.base.domain.UseCase;

public class ShenQingChuShouParams implements UseCase.UseCaseParams {

    public ShenQingChuShouParams() {
    }
}
