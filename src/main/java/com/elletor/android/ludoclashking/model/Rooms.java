/*
 * Holds one room record as eight private string fields with getter and setter pairs. It has no
 * serialization annotations, so a reflective mapper such as Gson keys on the field names exactly
 * as written, mixing user_id style and roomType style.
 */
package com.elletor.android.ludoclashking.model;

public class Rooms {
    private String user_id;
    private String component_id;
    private String room_id;
    private String roomType;
    /**
     * Coin amounts stay strings, so comparing or adding them needs parsing first, and a string
     * compare would put "100" before "20".
     */
    private String entry_coins;
    private String winning_coins;
    private String status;
    /**
     * The time value is kept as an unchecked string too.
     */
    private String timeStemp;

    public String getTimeStemp() {
        return timeStemp;
    }

    public void setTimeStemp(String timeStemp) {
        this.timeStemp = timeStemp;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getEntry_coins() {
        return entry_coins;
    }

    public void setEntry_coins(String entry_coins) {
        this.entry_coins = entry_coins;
    }

    public String getWinning_coins() {
        return winning_coins;
    }

    public void setWinning_coins(String winning_coins) {
        this.winning_coins = winning_coins;
    }

    public String getComponent_id() {
        return component_id;
    }

    public void setComponent_id(String component_id) {
        this.component_id = component_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }




}
