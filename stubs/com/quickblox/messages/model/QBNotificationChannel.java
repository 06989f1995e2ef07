// Stand-in for QuickBlox's QBNotificationChannel (com.quickblox.messages.model.QBNotificationChannel):
// how pushes reach a device; its text is the name the REST API uses.
package com.quickblox.messages.model;

public enum QBNotificationChannel {
    GCM("gcm");

    private final String caption;

    QBNotificationChannel(String caption) {
        this.caption = caption;
    }

    @Override
    public String toString() {
        return caption;
    }
}
