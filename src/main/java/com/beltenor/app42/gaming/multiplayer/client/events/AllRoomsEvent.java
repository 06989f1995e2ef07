/*
 * Turns a server response into an array of room ids plus the result code. On result code 0 the
 * JSON payload's "ids" string is split on semicolons; otherwise the array stays null.
 */
package com.beltenor.app42.gaming.multiplayer.client.events;

import com.beltenor.app42.gaming.multiplayer.client.message.WarpResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class AllRoomsEvent {
	private String[] roomIds;
	private byte result;

	public AllRoomsEvent(byte result, String[] list) {
		this.roomIds = list;
		this.result = result;
	}

	public byte getResult() {
		return result;
	}

	public String[] getRoomIds() {
		return roomIds;
	}

	public static AllRoomsEvent buildAllRoomsEvent(WarpResponseMessage response) throws JSONException {
		String[] list = null;
		if (response.getResultCode() == 0) {
			JSONObject responseObj = new JSONObject(new String(response.getPayLoad()));
			String roomIds = responseObj.getString("ids");
			// An empty "ids" string leaves the array null, since "".split(";") would give one
			// empty id; "r1;r2" gives ["r1","r2"].
			if (roomIds.length() > 0) {
				list = roomIds.split(";");
			}
		}
		return new AllRoomsEvent(response.getResultCode(), list);
	}
}
