/*
 * Turns a RedListRequest into the API call: buildObservable passes its four filters to
 * userApi.userRedList in the order redType, redStatus, startDate, endDate and returns that
 * Observable to the UseCase base class.
 */
package com.ps.recycle.activity.my.youhuiquan;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class YouHuiQuanUseCase extends UseCase<RedListRequest> {
    UserApi userApi;
    public YouHuiQuanUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(RedListRequest redListRequest) {
        return userApi.userRedList(redListRequest.getRedType(),redListRequest.getRedStatus(),redListRequest.getStartDate(),redListRequest.getEndDate());
    }
}
