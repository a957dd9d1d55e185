/*
 * Empty params; the invite query takes no input.
 */
package com.ps.recycle.activity.my.yaoqing;

import com.ps.mvp.base.domain.UseCase;

public class YaoQingParams implements UseCase.UseCaseParams {

}
