/*
 * Drives the bank-card screen through two use cases, one that loads the card list and one that
 * unbinds a card. Each action first disposes any earlier run of its use case and shows a loading
 * indicator, which it hides on both success and error. A successful unbind asks the view to
 * reload, which calls loadBankCards again; a failed load shows an empty list. Detaching the view
 * disposes both use cases.
 */
package com.ps.recycle.activity.my.yinghangka;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.BankCardModel;
import com.ps.recycle.ErrorConsumer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class YinHangKaPresenterImpl extends MvpBasePresenter<YinHangKaContract.YinHangKaView>
        implements YinHangKaContract.YinHangKaPresenter {

    private BankCardListUseCase cardListUseCase;
    private BankUnbindUseCase unbindUseCase;
    public YinHangKaPresenterImpl(BankCardListUseCase cardListUseCase, BankUnbindUseCase unbindUseCase) {
        this.cardListUseCase = cardListUseCase;
        this.unbindUseCase = unbindUseCase;
    }

    @Override
    public void unbindBankCard(String cardNo) {
        // Dropping a still-running unbind keeps two requests from both calling back into the view.
        unbindUseCase.dispose();

        BankUnbindParams params = new BankUnbindParams();
        params.setBankCardId(cardNo);

        getView().showLoading(R.string.loading);
        unbindUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();

                // The list is not edited locally; the view runs a full reload instead.
                getView().reloadBankCards();
            }
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable throwable) {
                // super.accept gives the error its standard handling with the view's context; the
                // loader must still be hidden here.
                super.accept(throwable);
                getView().hideLoading();
            }
        }, params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // All pending callbacks call getView(), so they are stopped once the screen is gone.
        cardListUseCase.dispose();
        unbindUseCase.dispose();
    }

    @Override
    public void loadBankCards() {
        cardListUseCase.dispose();

        getView().showLoading(R.string.loading);
        cardListUseCase.execute(new Consumer<List<BankCardModel>>() {
            public void onBankCardsLoaded(List<BankCardModel> bankCards) {
                getView().hideLoading();
                getView().showBankCards(bankCards);
            }

            @Override
            public void accept(List<BankCardModel> bankCards) {
                onBankCardsLoaded(bankCards);
            }
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
                // An empty list replaces whatever was shown, so a failed load clears the screen
                // rather than leaving old cards.
                getView().showBankCards(new ArrayList<BankCardModel>());
            }
        }, null);
    }
}
