/*
 * Serializable contact entry holding a name, a mobile number and a relationship code that starts
 * at -1.
 */
package com.ps.recycle.data.bean.Entities;

public class RelationshipEntity extends BaseEntity {
    public String name= "";
    public String mobile= "";
    public int relationship = -1;
    public RelationshipEntity(String name,String mobile,int code){
        super();
        this.name=name;
        this.mobile=mobile;
        this.relationship=code;
    }
    public RelationshipEntity(){
        super();
    }

    /**
     * True only when name and mobile are non-null and non-empty and relationship is between 0 and
     * 6 inclusive. So the default -1 fails, and so does 7.
     */
    public boolean isAvailable(){
        return name != null && (!name.equals(""))
                && (mobile != null) && (!mobile.equals(""))
                &&  !(relationship > 6) && (relationship >=0);
    }
}
