/*
 * Wraps a single dice count as a public string with a getter and setter.
 */
package com.elletor.android.ludoclashking.model;

public class Dies {

    public String dies_count;

    public String getDies_count() {
        return dies_count;
    }

    public void setDies_count(String dies_count) {
        this.dies_count = dies_count;
    }



}
