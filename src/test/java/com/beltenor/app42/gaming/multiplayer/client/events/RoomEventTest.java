/*
 * Checks RoomEvent's two builders. On result 0, buildRoomEvent fills a RoomData from the payload's
 * id, owner, name and maxUsers and leaves the count null. buildRoomsCountEvent fills only the
 * count. On a non-zero code, each builder keeps the code, reads nothing and leaves both null.
 */
package com.beltenor.app42.gaming.multiplayer.client.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beltenor.app42.gaming.multiplayer.client.message.WarpResponseMessage;

import org.junit.Test;

public class RoomEventTest {

    private static WarpResponseMessage response(int resultCode, String payLoad) {
        return new WarpResponseMessage((byte) resultCode, payLoad.getBytes());
    }

    @Test
    public void successGivesTheRoomData() throws Exception {
        RoomEvent event = RoomEvent.buildRoomEvent(
                response(0, "{\"id\":\"42\",\"owner\":\"amy\",\"name\":\"Ludo\",\"maxUsers\":2}"));

        assertEquals(0, event.getResult());
        RoomData data = event.getData();
        assertEquals("42", data.getId());
        assertEquals("amy", data.getOwner());
        assertEquals("Ludo", data.getName());
        assertEquals(2, data.getMaxUsers());
        assertNull(event.getRoomsCount());
    }

    @Test
    public void failureKeepsTheCodeAndGivesNoData() throws Exception {
        RoomEvent event = RoomEvent.buildRoomEvent(response(2, "not json"));

        assertEquals(2, event.getResult());
        assertNull(event.getData());
    }

    @Test
    public void roomsCountEventGivesTheCount() throws Exception {
        // The count is a JSON string and stays text, "7" rather than 7.
        RoomEvent event = RoomEvent.buildRoomsCountEvent(response(0, "{\"count\":\"7\"}"));

        assertEquals(0, event.getResult());
        assertEquals("7", event.getRoomsCount());
        assertNull(event.getData());
    }

    @Test
    public void failedRoomsCountEventGivesNoCount() throws Exception {
        // The malformed payload proves the count is not parsed when the code is 1.
        RoomEvent event = RoomEvent.buildRoomsCountEvent(response(1, "not json"));

        assertEquals(1, event.getResult());
        assertNull(event.getRoomsCount());
    }
}
