/*
 * Plain data holder for a medal's id, name, file id, obtain way, description and comment. Each
 * setter returns this so a Medal can be filled in one chained expression, e.g. new
 * Medal().setMedalId(3).setName(n).
 */
package com.mellario.moposns.api.bean;

public class Medal {

    /**
     * Unset fields keep Java defaults: 0 for the numbers and null for the strings.
     */
    private int medalId;

    private String name;

    private String fileid;

    private byte obtainWay;

    private String describes;

    private String comment;

    public int getMedalId() {
        return medalId;
    }

    public Medal setMedalId(int medalId) {
        this.medalId = medalId;
        return this;
    }

    public String getName() {
        return name;
    }

    public Medal setName(String name) {
        this.name = name;
        return this;
    }

    public String getFileid() {
        return fileid;
    }

    public Medal setFileid(String fileid) {
        this.fileid = fileid;
        return this;
    }

    public byte getObtainWay() {
        return obtainWay;
    }

    /**
     * Stored as a byte, so an int argument must be cast, and values outside -128..127 wrap.
     */
    public Medal setObtainWay(byte obtainWay) {
        this.obtainWay = obtainWay;
        return this;
    }

    public String getDescribes() {
        return describes;
    }

    public Medal setDescribes(String describes) {
        this.describes = describes;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public Medal setComment(String comment) {
        this.comment = comment;
        return this;
    }

}
