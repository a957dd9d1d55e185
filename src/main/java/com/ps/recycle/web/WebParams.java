/*
 * Empty parameter type: the web use cases accept it but read nothing from it.
 */
package com.ps.recycle.web;

import com.ps.mvp.base.domain.UseCase;

public class WebParams implements UseCase.UseCaseParams {
}
