// Stand-in for AppWarp's RoomData (com.beltenor.app42.gaming.multiplayer.client.events.RoomData):
// a game room's id, owner, name and the most users it takes.
package com.beltenor.app42.gaming.multiplayer.client.events;

public class RoomData {

    private final String id;
    private final String owner;
    private final String name;
    private final int maxUsers;

    public RoomData(String id, String owner, String name, int maxUsers) {
        this.id = id;
        this.owner = owner;
        this.name = name;
        this.maxUsers = maxUsers;
    }

    public String getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public int getMaxUsers() {
        return maxUsers;
    }
}
