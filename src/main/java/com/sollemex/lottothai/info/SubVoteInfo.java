/*
 * Mutable pair of a number and an amount, both kept as strings; the setters replace either value.
 */
package com.sollemex.lottothai.info;

public class SubVoteInfo {

    private String vote_number;
    /**
     * Stored as a String, so sums or comparisons need parsing by the caller first.
     */
    private String vote_amount;

    public SubVoteInfo(String vote_number, String vote_amount) {
        this.vote_number = vote_number;
        this.vote_amount = vote_amount;
    }

    public String getVote_number() {
        return vote_number;
    }

    public void setVote_number(String vote_number) {
        this.vote_number = vote_number;
    }

    public String getVote_amount() {
        return vote_amount;
    }

    public void setVote_amount(String vote_amount) {
        this.vote_amount = vote_amount;
    }


}
