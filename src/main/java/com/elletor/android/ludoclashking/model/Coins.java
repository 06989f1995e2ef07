package com.elletor.android.ludoclashking.model;

/**
 * A player's coins, stored in the backend as ludo/coins/coins_<user_id> and in prefs as JSON.
 * coins is a number kept as text; date (dd/MM/yyyy) is the day of the last daily bonus.
 */
public class Coins {

    private String coins;
    private String date;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
