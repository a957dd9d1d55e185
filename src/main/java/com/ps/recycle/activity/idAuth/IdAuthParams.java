package com.ps.recycle.activity.idAuth;

import com.ps.mvp.base.domain.UseCase;

/**
 * Input for ID card recognition. IdAuthUseCase reads the front and back card images (Base64)
 * from it to build the request.
 */
public class IdAuthParams implements UseCase.UseCaseParams {
    private String cardFrontImg;//	身份证正面照
    private String cardBackImg;//	身份证反面照

    public String getCardFrontImg() {
        return cardFrontImg;
    }

    public void setCardFrontImg(String cardFrontImg) {
        this.cardFrontImg = cardFrontImg;
    }

    public String getCardBackImg() {
        return cardBackImg;
    }

    public void setCardBackImg(String cardBackImg) {
        this.cardBackImg = cardBackImg;
    }
}
