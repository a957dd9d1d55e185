/*
 * Use case whose request Observable comes from UserApi.activityList, called with the type, page
 * and page size read from ActivityListParams.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class ActivityListUseCase extends UseCase<ActivityListParams>{
    private UserApi userApi;

    public ActivityListUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(ActivityListParams params) {
        return userApi.activityList(params.getType(), params.getPage(), params.getPageSize());
    }
}
