/*
 * Holds one news item's id, title, image reference, view count, date and sticky flag. Only the
 * view count has a setter, so it is the one value that can change after construction.
 */
package com.sollemex.lottothai.info;

public class NewsInfo {
    private String news_id ;
    private String news_title ;
    private String news_img ;
    /**
     * Kept as a String, so setNews_total_view takes ready-formatted text; the class never
     * increments a number here.
     */
    private String news_total_view ;
    private String news_date ;
    /**
     * Set only through the constructor and read through isNews_sticky.
     */
    private boolean news_sticky ;

    public NewsInfo(String news_id, String news_title, String news_img, String news_total_view, String news_date, boolean news_sticky) {
        this.news_id = news_id;
        this.news_title = news_title;
        this.news_img = news_img;
        this.news_total_view = news_total_view;
        this.news_date = news_date;
        this.news_sticky = news_sticky;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_img() {
        return news_img;
    }

    public String getNews_total_view() {
        return news_total_view;
    }

    public void setNews_total_view(String news_total_view) {
        this.news_total_view = news_total_view;
    }

    public String getNews_date() {
        return news_date;
    }


    public boolean isNews_sticky() {
        return news_sticky;
    }



}
