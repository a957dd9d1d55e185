/*
 * Carries the page number and page size, both as strings, for a message-list request;
 * MessageReadUseCase takes the same type but does not read it.
 */
package com.ps.recycle.activity.home.message;

import com.ps.mvp.base.domain.UseCase;

public class MessageListRequest implements UseCase.UseCaseParams {
    String page;
    String pageSize;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
