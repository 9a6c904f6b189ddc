/*
 * Mutable item pairing a display name with an integer image value and a selection flag. The
 * constructor takes these in name, image, flag order, which differs from the field order.
 */
package com.sollemex.lottothai.info;

public class MenuInfo {
    String strName;
    boolean select;
    /**
     * Stored as an int; getImageInfo returns it unchanged.
     */
    int imageInfo;

    public MenuInfo( String strName,int imageInfo, boolean select) {
        this.strName = strName;
        this.imageInfo = imageInfo;
        this.select = select;
    }

    public int getImageInfo() {
       return imageInfo;
    }

    public void setStrName(String strName){
        this.strName = strName ;
    }

    public String getStrName(){
        return strName ;
    }
    public void setImageInfo(int imageInfo) {
        this.imageInfo = imageInfo;
    }
    public boolean isSelect(){
        return this.select ;
    }

    public void setSelect(boolean select){
        this.select = select ;
    }

}
