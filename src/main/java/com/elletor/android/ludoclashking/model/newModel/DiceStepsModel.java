/*
 * Holds a dice id and count as strings; being Serializable with no declared serialVersionUID, its
 * derived version changes whenever the fields change.
 */
package com.elletor.android.ludoclashking.model.newModel;

import java.io.Serializable;

public class DiceStepsModel implements Serializable {


    private String dies_id;
    private String dies_count;

    public String getDies_count() {
        return dies_count;
    }

    public void setDies_count(String dies_count) {
        this.dies_count = dies_count;
    }

    public String getDies_id() {
        return dies_id;
    }

    public void setDies_id(String dies_id) {
        this.dies_id = dies_id;
    }
}
