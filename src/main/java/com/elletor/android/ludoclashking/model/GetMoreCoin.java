/*
 * Describes one coin entry as three string values that Gson reads from the JSON keys coin_id,
 * coin_value and coin_amount.
 */
package com.elletor.android.ludoclashking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMoreCoin {

    @SerializedName("coin_id")
    @Expose
    private String coinId;
    /**
     * Value and amount stay strings, so arithmetic or numeric sorting needs parsing first; a
     * missing key leaves null.
     */
    @SerializedName("coin_value")
    @Expose
    private String coinValue;
    @SerializedName("coin_amount")
    @Expose
    private String coinAmount;

    public String getCoinId() {
        return coinId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String getCoinValue() {
        return coinValue;
    }

    public void setCoinValue(String coinValue) {
        this.coinValue = coinValue;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

}
