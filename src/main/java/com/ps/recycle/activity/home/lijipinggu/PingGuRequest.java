/*
 * Empty parameter type that fills the UseCaseParams slot of PingGuUseCase.
 */
package com.ps.recycle.activity.home.lijipinggu;

import com.ps.mvp.base.domain.UseCase;

public class PingGuRequest implements UseCase.UseCaseParams {

}
