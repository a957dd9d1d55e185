/*
 * Parameter type for ShenHeZhongUseCase; it carries no values.
 */
package com.ps.recycle.activity.home.shenhezhong;

import com.ps.mvp.base.domain.UseCase;

public class ShenHeZhongParams implements UseCase.UseCaseParams {

    public ShenHeZhongParams() {
    }
}
