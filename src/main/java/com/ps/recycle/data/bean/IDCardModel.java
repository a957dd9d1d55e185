/*
 * Holds three image references as private strings: the card back, the card front and faceBestImg,
 * each with a getter and setter.
 */
package com.ps.recycle.data.bean;

public class IDCardModel extends BaseModel {
    /**
     * These fields are private with accessors, whereas ConfirmIdModel exposes its card image
     * fields publicly.
     */
    private String cardBackImg;
    private String cardFrontImg;
    private String faceBestImg;

    public String getCardBackImg() {
        return cardBackImg;
    }

    public String getCardFrontImg() {
        return cardFrontImg;
    }

    public String getFaceBestImg() {
        return faceBestImg;
    }

    public void setCardBackImg(String cardBackImg) {
        this.cardBackImg = cardBackImg;
    }

    public void setCardFrontImg(String cardFrontImg) {
        this.cardFrontImg = cardFrontImg;
    }

    public void setFaceBestImg(String faceBestImg) {
        this.faceBestImg = faceBestImg;
    }
}
