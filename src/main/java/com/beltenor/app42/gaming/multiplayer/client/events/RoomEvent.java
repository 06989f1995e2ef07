/*
 * Wraps a server response as either room details or a room count, together with the result code.
 * Each static builder parses the JSON payload only when the result code is 0; on any other code
 * the data or count stays null but the code is still kept.
 */
package com.beltenor.app42.gaming.multiplayer.client.events;

import com.beltenor.app42.gaming.multiplayer.client.message.WarpResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomEvent {
	private RoomData info;
	private String count;
	private byte result;

	public RoomEvent(RoomData info, byte result) {
		this.info = info;
		this.result = result;
	}

	/**
	 * Private, so the count form is built only through buildRoomsCountEvent; info stays null here,
	 * just as the RoomData constructor leaves count null.
	 */
	private RoomEvent(String count, byte result) {
		this.count = count;
		this.result = result;
	}

	public RoomData getData() {
		return info;
	}

	public byte getResult() {
		return this.result;
	}

	public String getRoomsCount() {
		return count;
	}

	public static RoomEvent buildRoomEvent(WarpResponseMessage response) throws JSONException {
		RoomData data = null;
		if (response.getResultCode() == 0) {
			JSONObject responseObj = new JSONObject(new String(response.getPayLoad()));
			// getString and getInt throw JSONException when a key is missing, and the method
			// passes it on to its caller.
			data = new RoomData(responseObj.getString("id"), responseObj.getString("owner"), responseObj.getString("name"),
					responseObj.getInt("maxUsers"));
		}
		return new RoomEvent(data, response.getResultCode());
	}

	public static RoomEvent buildRoomsCountEvent(WarpResponseMessage response) throws JSONException {
		String count = null;
		if (response.getResultCode() == 0) {
			JSONObject responseObj = new JSONObject(new String(response.getPayLoad()));
			count = responseObj.getString("count");
		}
		return new RoomEvent(count, response.getResultCode());
	}
}
