package com.ps.mvp.base.domain;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * Shared objects of the domain layer.
 */
public class DomainHolder {

    /**
     * Presenter for screens that have no presenter logic. mosby rejects a null presenter, so
     * these screens return this one; it only keeps a weak reference to the attached view.
     */
    public static final MvpPresenter EMPTY_PRESENTER = new MvpBasePresenter();
}
