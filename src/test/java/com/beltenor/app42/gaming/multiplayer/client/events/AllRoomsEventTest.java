/*
 * Checks how AllRoomsEvent.buildAllRoomsEvent turns a response into an event. A zero result code
 * reads the payload's JSON "ids" string split at semicolons. An empty ids string gives null, not
 * an empty array. A non-zero code is kept and the payload is never parsed.
 */
package com.beltenor.app42.gaming.multiplayer.client.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beltenor.app42.gaming.multiplayer.client.message.WarpResponseMessage;

import org.junit.Test;

public class AllRoomsEventTest {

    /**
     * The code is cast to a byte, so only values up to 255 survive intact.
     */
    private static WarpResponseMessage response(int resultCode, String payLoad) {
        return new WarpResponseMessage((byte) resultCode, payLoad.getBytes());
    }

    @Test
    public void successSplitsTheIdsAtSemicolons() throws Exception {
        AllRoomsEvent event = AllRoomsEvent.buildAllRoomsEvent(response(0, "{\"ids\":\"room1;room2;room3\"}"));

        assertEquals(0, event.getResult());
        assertArrayEquals(new String[]{"room1", "room2", "room3"}, event.getRoomIds());
    }

    @Test
    public void emptyIdsStringGivesNoIds() throws Exception {
        AllRoomsEvent event = AllRoomsEvent.buildAllRoomsEvent(response(0, "{\"ids\":\"\"}"));

        assertEquals(0, event.getResult());
        assertNull(event.getRoomIds());
    }

    @Test
    public void failureKeepsTheCodeAndReadsNoPayload() throws Exception {
        // "not json" would throw if parsed, so the test passing shows that failure skips the
        // payload.
        AllRoomsEvent event = AllRoomsEvent.buildAllRoomsEvent(response(4, "not json"));

        assertEquals(4, event.getResult());
        assertNull(event.getRoomIds());
    }
}
