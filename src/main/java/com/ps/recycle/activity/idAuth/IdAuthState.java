/*
 * Carries the input for the face verification step, a ConfirmIdModel and the megliveData string,
 * which IdAuthPresenter.recognizeFace passes to the face use case.
 */
package com.ps.recycle.activity.idAuth;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.bean.ConfirmIdModel;

public class IdAuthState implements UseCase.UseCaseParams {
    private ConfirmIdModel model;
    private String megliveData;

    public ConfirmIdModel getModel() {
        return model;
    }

    public void setModel(ConfirmIdModel model) {
        this.model = model;
    }

    public void setMegliveData(String megliveData) {
        this.megliveData = megliveData;
    }

    public String getMegliveData() {
        return megliveData;
    }
}
