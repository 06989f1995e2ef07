/*
 * Same four public string fields as Character, but Serializable, so instances can go through Java
 * serialization.
 */
package com.elletor.android.ludoclashking.model.newModel;

import java.io.Serializable;

public class PlayerMoveStepsModel implements Serializable {

    /**
     * Public fields let callers skip the setters; with no declared serialVersionUID, changing
     * these fields changes the derived version and stops older serialized instances from reading
     * back.
     */
    public String player_move_id;
    public String player;
    public String moveorplay;
    public String stepcount;


    public String getMoveorplay() {
        return moveorplay;
    }

    public void setMoveorplay(String moveorplay) {
        this.moveorplay = moveorplay;
    }
    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getStepcount() {
        return stepcount;
    }

    public void setStepcount(String stepcount) {
        this.stepcount = stepcount;
    }

    public String getPlayer_move_id() {
        return player_move_id;
    }

    public void setPlayer_move_id(String player_move_id) {
        this.player_move_id = player_move_id;
    }

}
