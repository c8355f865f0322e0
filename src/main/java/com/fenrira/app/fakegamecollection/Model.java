/*
 * Holds one list row: an ID string, a display name, an icon drawable resource ID and a status
 * flag. Only the status can change after construction.
 */
package com.fenrira.app.fakegamecollection;

public class Model {

    private String GameID;
    private String showgamename;
    private Integer imgview;
    private Boolean status;

    public Model(String GameID,String showgamename, int imgview, Boolean status) {
        this.GameID = GameID;
        this.showgamename     = showgamename;
        this.imgview  = imgview;
        this.status = status;
    }

    public String getGameID() {
        return GameID;
    }

    public String getShowGameName() {
        return showgamename;
    }

    public int getIcon() {
        return imgview;
    }
    public Boolean getStatus() {
        return status;
    }
    /**
     * Returns the value it has just stored, so a caller can set and read the status in one
     * expression.
     */
    public Boolean setStatus(Boolean status) {
        this.status=status;
        return status;
    }
}
