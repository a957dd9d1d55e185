/*
 * Carries the type, page and page size of an activity-list request as use-case parameters, all
 * kept as text and exposed through getters only.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;

public class ActivityListParams implements UseCase.UseCaseParams {
    private String type;
    private String page;
    private String pageSize;

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }
}
