/*
 * Empty parameter type for use cases whose request needs no input.
 */
package com.ps.recycle.activity.my;

import com.ps.mvp.base.domain.UseCase;

public class NoParams implements UseCase.UseCaseParams {
}
