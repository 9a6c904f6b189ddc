/*
 * Mutable holder of two strings and a boolean flag. There is no constructor with arguments, so the
 * fields stay null and false until their setters run.
 */
package com.sollemex.lottothai.info;

public class DateInfo {
    /**
     * Both strings are only stored and returned; nothing here checks or parses their content.
     */
    String strDataFd,strDataFm;
    boolean booCheck;

    public String getStrDataFd() {
        return strDataFd;
    }

    public void setStrDataFd(String strDataFd) {
        this.strDataFd = strDataFd;
    }

    public String getStrDataFm() {
        return strDataFm;
    }

    public void setStrDataFm(String strDataFm) {
        this.strDataFm = strDataFm;
    }

    public boolean isBooCheck() {
        return booCheck;
    }

    public void setBooCheck(boolean booCheck) {
        this.booCheck = booCheck;
    }

}
