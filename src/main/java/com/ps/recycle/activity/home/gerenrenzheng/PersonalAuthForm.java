/*
 * Holds the fields of a personal verification submission as plain strings. These cover identity,
 * three image values, contact and address details, occupation, bank card details, mobile and
 * remark. It implements UseCase.UseCaseParams so it can be the parameter of a use case, and
 * PersonalAuthPresenterImpl passes it unchanged to PersonalAuthUseCase.execute. No field is
 * checked or given a default, so any field the caller leaves unset stays null. Fields are
 * package-private, so code in this package may read or write them directly instead of through the
 * accessors.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import com.ps.mvp.base.domain.UseCase;

public class PersonalAuthForm  implements UseCase.UseCaseParams {
    /**
     * Name and identity number are stored as given; no format is checked here.
     */
    String realName;
    String idCard;
    /**
     * Three image values are held as strings; this class never reads or loads them.
     */
    String frontImage;
    String backImage;
    String handheldImage ;
    /**
     * A single address string, held apart from the province, city, district and detail fields
     * below; nothing here keeps the two forms in step.
     */
    String address;
    String email;
    String company;
    String occupation;
    /**
     * Region parts of the address, each set on its own, so any of them may be null while the
     * others are filled.
     */
    String province;
    String city;
    String district;
    String detailAddress;
    String contact ;


    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getHandheldImage() {
        return handheldImage;
    }

    public void setHandheldImage(String handheldImage) {
        this.handheldImage = handheldImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }


    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Bank card fields; bankName and bankCode are separate values, and the caller must set both
     * for them to agree.
     */
    String bankCardNo;
    String bankName;
    String bankCode;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Mobile number, read and written through getMobile and setMobile above.
     */
    String mobile;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Free-text remark with no length or content rule here.
     */
    String remark;

    /**
     * Values of HomeApi.saveUserBase that have no field above; set and read inside this package.
     */
    String qq, education, marriage, children, yearIncome, companyTel;
    /**
     * The contact-person fields have no getters or setters and are read and written only as
     * package fields.
     */
    String relationship, relationshipName, relationshipTel, socialRelation, socialRelationName, socialRelationTel;

}
