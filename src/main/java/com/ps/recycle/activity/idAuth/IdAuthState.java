package com.ps.recycle.activity.idAuth;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.bean.ConfirmIdModel;

/**
 * Parameter for recognizeFace. It is handed unchanged to the face use case, and both fields stay
 * null unless set.
 */
public class IdAuthState implements UseCase.UseCaseParams {
    private ConfirmIdModel data;
    private String message;

    public ConfirmIdModel getModel() {
        return data;
    }

    public void setModel(ConfirmIdModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
