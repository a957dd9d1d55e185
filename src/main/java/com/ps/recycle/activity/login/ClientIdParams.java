/*
 * Parameter holder carrying a single client id, which UploadClientIdUseCase reads through
 * getClientId.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;

public class ClientIdParams implements UseCase.UseCaseParams {
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
