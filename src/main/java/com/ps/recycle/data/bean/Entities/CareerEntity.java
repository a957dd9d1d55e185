/*
 * Form state for a career step: name and code of the job, yearly income, employer name, employer
 * address, and a province and city. Text fields start empty and the codes start at -1, meaning
 * nothing has been picked yet. setAddress fills the province and city pairs together. isAvailable
 * then reports through the callback whether the whole form can be accepted.
 */
package com.ps.recycle.data.bean.Entities;

public class CareerEntity extends BaseEntity {
    public String careerName="";
    public int careerCode=-1;
    public String inCome="";
    public String companyName="";
    public String proName="";
    public String proCode="-1";
    public String cityName="";
    public String cityCode="-1";
    public String companyAddress="";

    /**
     * Runs the checks in a fixed order and calls onResult once, with false and the message of the
     * first check that fails. It calls onResult(true, "") only when every check passes.
     */
    public void isAvailable(EntityCallBack callBack){
        if(-1==careerCode){
            callBack.onResult(false,"职业未选择");
            return;
        }
        // Income must be 1 to 10 characters long. Only its length is checked, so "12345678901" (11
        // characters) fails, while any 10-character text passes.
        if(inCome.length()>10||0==inCome.length()){
            callBack.onResult(false,"请输入正确的年收入");
            return;
        }
        if(0==companyName.length()){
            callBack.onResult(false,"请输入正确的单位名称");
            return;
        }
        // Both codes must have been replaced by setAddress. A province picked without a city still
        // fails.
        if(proCode.equals("-1")||cityCode.equals("-1")){
            callBack.onResult(false,"请选择正确的单位所在省市");
            return;
        }
        if(companyAddress.equals("")){
            callBack.onResult(false,"请输入正确的地址");
        }else{
            callBack.onResult(true,"");
        }
    }


    public  void setAddress(String provinceName,String provinceCode,String cityName,String cityCode){
        proName=provinceName;
        proCode=provinceCode;
        this.cityCode=cityCode;
        this.cityName=cityName;
    }
}
