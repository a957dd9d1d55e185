/*
 * Loads invite-draw records through its use case and pushes them to the view. Each loadData
 * disposes the use case before executing it again, as detachView also does. Success and error both
 * end the refresh first, then show the list or the empty panel.
 */
package com.ps.recycle.activity.my.tixian.tixianjilu;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.InviteDraw;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TiXianJiLuPresenter extends MvpBasePresenter<TiXianJiLuContract.View> implements TiXianJiLuContract.Presenter {


    private InviteDrawUseCase useCase;

    public TiXianJiLuPresenter(InviteDrawUseCase useCase) {
        this.useCase = useCase;
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.useCase.dispose();
    }

    @Override
    public void loadData() {
        // dispose runs before each execute, the same call detachView makes, so a repeated refresh
        // starts from a disposed use case.
        useCase.dispose();
        useCase.execute(new Consumer<List<InviteDraw>>() {
            public void onDrawsLoaded(List<InviteDraw> inviteDraws) {
                // 关闭刷新
                getView().hideRefresh();
                getView().showInviteDraws(inviteDraws);
            }

            @Override
            public void accept(List<InviteDraw> inviteDraws) throws Exception {
                onDrawsLoaded(inviteDraws);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                // The base consumer handles the error first; the view then drops the refresh
                // indicator and shows the empty panel, the same end state as an empty result.
                super.accept(throwable);
                getView().hideRefresh();
                getView().showEmpty();
            }
        }, null);
    }
}
