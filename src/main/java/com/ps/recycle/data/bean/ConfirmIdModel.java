/*
 * Holds the fields read from an identity document, such as the name, number, birthday, sex,
 * address, validity and image references, together with a bizToken. Every field is public and all
 * but images also have a getter and setter, so direct access and accessors read the same storage.
 * toString prints all thirteen fields in a readable form.
 */
package com.ps.recycle.data.bean;

public class ConfirmIdModel extends BaseModel {

    /**
     * Every field, including age and birthday, is kept as text, so no numeric or date conversion
     * happens here.
     */
    public String age;
    public String birthday;
    public String bizToken;
    public String cardAddress;
    public String cardBackImg;
    public String cardFrontImg;
    public String idCard;
    /**
     * images has no getter or setter, so it can only be reached through the public field.
     */
    public String images;
    public String race;
    public String realName;
    public String sex;
    public String validDate;
    public String zodiac;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBizToken() {
        return bizToken;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public String getCardBackImg() {
        return cardBackImg;
    }

    public String getCardFrontImg() {
        return cardFrontImg;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRace() {
        return race;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public void setCardBackImg(String cardBackImg) {
        this.cardBackImg = cardBackImg;
    }

    public void setCardFrontImg(String cardFrontImg) {
        this.cardFrontImg = cardFrontImg;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    @Override
    public String toString() {
        return "ConfirmIdModel{" +
                "realName='" + realName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", validDate='" + validDate + '\'' +
                ", cardAddress='" + cardAddress + '\'' +
                ", bizToken='" + bizToken + '\'' +
                ", race='" + race + '\'' +
                ", zodiac='" + zodiac + '\'' +
                ", age='" + age + '\'' +
                ", images='" + images + '\'' +
                ", cardFrontImg='" + cardFrontImg + '\'' +
                ", cardBackImg='" + cardBackImg + '\'' +
                '}';
    }
}
