/*
 * Carries six string values bound to snake_case JSON keys through Gson annotations, each with a
 * plain getter and setter; Gson fills the private fields by reflection, so parsing does not go
 * through the setters.
 */
package com.elletor.android.ludoclashking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("vfc_user_id")
    @Expose
    private String vfcUserId;

    public String getVfcUserId() {
        return vfcUserId;
    }

    public void setVfcUserId(String vfcUserId) {
        this.vfcUserId = vfcUserId;
    }

    @SerializedName("bank_ac_name")
    @Expose
    private String bankAcName;

    public String getBankAcName() {
        return bankAcName;
    }

    public void setBankAcName(String bankAcName) {
        this.bankAcName = bankAcName;
    }

    @SerializedName("ac_name")
    @Expose
    private String acName;
    @SerializedName("ac_number")
    @Expose
    private String acNumber;
    @SerializedName("ac_ifsc_code")
    @Expose
    private String acIfscCode;
    @SerializedName("ac_note")
    @Expose
    private String acNote;

    public String getAcName() {
        return acName;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public String getAcNumber() {
        return acNumber;
    }

    public void setAcNumber(String acNumber) {
        this.acNumber = acNumber;
    }

    public String getAcIfscCode() {
        return acIfscCode;
    }

    public void setAcIfscCode(String acIfscCode) {
        this.acIfscCode = acIfscCode;
    }

    public String getAcNote() {
        return acNote;
    }

    public void setAcNote(String acNote) {
        this.acNote = acNote;
    }

}
