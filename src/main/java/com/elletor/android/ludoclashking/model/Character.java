/*
 * Holds one move record as four public string fields, each also reachable through a getter and
 * setter pair.
 */
package com.elletor.android.ludoclashking.model;

public class Character {

    /**
     * Values stay strings, so treating the step count as a number needs parsing first; the setters
     * do no checking.
     */
    public String player_move_id;
    public String player;
    public String moveorplay;
    public String stepcount;

    public String getPlayer_move_id() {
        return player_move_id;
    }

    public void setPlayer_move_id(String player_move_id) {
        this.player_move_id = player_move_id;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }
    public String getMoveorplay() {
        return moveorplay;
    }

    public void setMoveorplay(String moveorplay) {
        this.moveorplay = moveorplay;
    }

    public String getStepcount() {
        return stepcount;
    }

    public void setStepcount(String stepcount) {
        this.stepcount = stepcount;
    }
}
