// Stand-in for AppWarp's WarpResponseMessage
// (com.beltenor.app42.gaming.multiplayer.client.message.WarpResponseMessage): a response from the
// game server, its result code (0: success) and its payload bytes (JSON text).
package com.beltenor.app42.gaming.multiplayer.client.message;

public class WarpResponseMessage {

    private final byte resultCode;
    private final byte[] payLoad;

    public WarpResponseMessage(byte resultCode, byte[] payLoad) {
        this.resultCode = resultCode;
        this.payLoad = payLoad;
    }

    public byte getResultCode() {
        return resultCode;
    }

    public byte[] getPayLoad() {
        return payLoad;
    }
}
