/*
 * Empty params; the invite-draw query takes no input.
 */
package com.ps.recycle.activity.my.tixian.tixianjilu;

import com.ps.mvp.base.domain.UseCase;

public class TiXianJiLuParams implements UseCase.UseCaseParams {

}
