/*
 * Pairs the bank-card screen's view, which shows a list and reloads on request, with a presenter
 * that loads cards and unbinds one by id.
 */
package com.ps.recycle.activity.my.yinghangka;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.BaseView;
import com.ps.recycle.data.bean.BankCardModel;

import java.util.List;

public interface YinHangKaContract {
    interface YinHangKaView extends MvpView, BaseView, BaseLoadingView {
        public void showBankCards(List<BankCardModel> bankCards);
        /**
         * Called by the presenter once an unbind succeeds.
         */
        public void reloadBankCards();
    }

    interface YinHangKaPresenter extends MvpPresenter<YinHangKaView> {
        public void unbindBankCard(String cardId);
        public void loadBankCards();
    }
}
