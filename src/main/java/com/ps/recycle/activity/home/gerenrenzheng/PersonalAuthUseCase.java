/*
 * Turns a PersonalAuthForm into the save request made by HomeApi.saveUserBase, one form field per
 * argument.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

/**
 * 保存个人认证资料 (user/save/userBase)
 */
public class PersonalAuthUseCase extends UseCase<PersonalAuthForm> {
    HomeApi homeApi;

    public PersonalAuthUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(PersonalAuthForm form) {
        // The arguments are positional, so their order must match saveUserBase exactly. Swapping
        // two fields of the same type still compiles and sends the values under the wrong names.
        // Nothing is checked here, so null or empty fields, such as an empty city, are passed on
        // unchanged.
        return homeApi.saveUserBase(form.relationship, form.relationshipName, form.relationshipTel,
                form.socialRelation, form.socialRelationName, form.socialRelationTel,
                form.qq, form.email, form.marriage, form.children, form.address, form.education,
                form.occupation, form.yearIncome, form.company, form.province, form.city,
                form.detailAddress, form.companyTel);
    }
}
