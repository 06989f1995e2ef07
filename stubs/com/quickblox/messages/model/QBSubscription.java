// Stand-in for QuickBlox's QBSubscription (com.quickblox.messages.model.QBSubscription): a device's
// subscription to pushes: the channel, and the device's registration id, unique id and environment.
package com.quickblox.messages.model;

public class QBSubscription {

    private final QBNotificationChannel notificationChannel;
    private String registrationID;
    private String deviceUdid;
    private QBEnvironment environment;

    public QBSubscription(QBNotificationChannel notificationChannel) {
        this.notificationChannel = notificationChannel;
    }

    public QBNotificationChannel getNotificationChannel() {
        return notificationChannel;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public QBEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(QBEnvironment environment) {
        this.environment = environment;
    }
}
