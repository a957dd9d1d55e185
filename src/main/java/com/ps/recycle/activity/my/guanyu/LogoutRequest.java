/*
 * Empty params type that lets LogoutUseCase satisfy UseCase's generic bound.
 */
package com.ps.recycle.activity.my.guanyu;

import com.ps.mvp.base.domain.UseCase;

public class LogoutRequest implements UseCase.UseCaseParams {
}
