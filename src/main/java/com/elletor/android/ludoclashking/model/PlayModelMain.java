/*
 * Pairs a Character move record with a Dies count; both package-private fields start null and stay
 * so until their setters run.
 */
package com.elletor.android.ludoclashking.model;

public class PlayModelMain {

    Character character;
    Dies dies;


    public Character getCharacter() {
        return character;
    }

    public void setCharacter(Character character) {
        this.character = character;
    }

    public Dies getDies() {
        return dies;
    }

    public void setDies(Dies dies) {
        this.dies = dies;
    }


}
