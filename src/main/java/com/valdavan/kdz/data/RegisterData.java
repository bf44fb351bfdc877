/*
 * Wraps the registration switch in one nested DataBean, so a reader calls getData() and then
 * getColse_register(); either step yields null when that part was never set.
 */
package com.valdavan.kdz.data;

/**
 * The answer of u!isColseRegister.htm: data.colse_register is "0" while registration is open.
 */
public class RegisterData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String colse_register;

        public String getColse_register() {
            return colse_register;
        }

        public void setColse_register(String colse_register) {
            this.colse_register = colse_register;
        }
    }
}
