/*
 * Mutable entry holding a number, a date, a result text, a list of AddListTextInfo items and a
 * flag. Every field except the flag has a setter.
 */
package com.sollemex.lottothai.info;

import java.util.List;

public class SubCheckInfo {
    String strNumber,strDate,strResult ;
    boolean booQrCode;
    /**
     * The list reference is stored and returned as is, so changes made through getStrText, or to
     * the list passed in, also show in this object.
     */
    List<AddListTextInfo> strText  ;

    /**
     * The list is the second argument, between the number and the date, which differs from the
     * field declaration order.
     */
    public SubCheckInfo(String strNumber, List<AddListTextInfo> strText, String strDate, String strResult,boolean booQrCode) {
        this.strNumber = strNumber;
        this.strText = strText;
        this.strDate = strDate;
        this.strResult = strResult ;
        this.booQrCode = booQrCode ;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public List<AddListTextInfo>  getStrText() {
        return strText;
    }

    public void setStrText(List<AddListTextInfo>  strText) {
        this.strText = strText;
    }

    public String getStrResult() {
        return strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    public String getStrNumber() {
        return strNumber;
    }

    public void setStrNumber(String strNumber) {
        this.strNumber = strNumber;
    }

    public boolean isBooQrCode() {
        return booQrCode;
    }
}
