/*
 * Describes one evaluation group with a string id, a name, a serial and a style, plus a list of
 * ListBean parameters. It does not extend BaseModel and is not Serializable.
 */
package com.ps.recycle.data.bean;

import java.util.List;

public class Evaluate {

    private String id;
    private String name;
    private String serial;
    private String style;
    /**
     * list stays null until it is set, so callers must guard against null before iterating it.
     */
    private List<ListBean> list;


    public String getId() {
        return id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    public String getStyle() {
        return style;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * The nested ListBean is static, so it needs no Evaluate instance. Its id is an int, unlike
     * the outer String id, and defaults to 0 when it is never set.
     */
    public static class ListBean {

        private int id;
        private String paramsName;


        public int getId() {
            return id;
        }

        public String getParamsName() {
            return paramsName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParamsName(String paramsName) {
            this.paramsName = paramsName;
        }
    }
}
