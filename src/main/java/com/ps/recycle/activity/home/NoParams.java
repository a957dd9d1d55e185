/*
 * Empty parameter type for use cases that need no input.
 */
package com.ps.recycle.activity.home;

import com.ps.mvp.base.domain.UseCase;

public class NoParams implements UseCase.UseCaseParams {
}
