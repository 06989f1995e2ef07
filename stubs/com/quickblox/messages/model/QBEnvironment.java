// Stand-in for QuickBlox's QBEnvironment (com.quickblox.messages.model.QBEnvironment): which push
// environment a subscription is for; its text is the name the REST API uses.
package com.quickblox.messages.model;

public enum QBEnvironment {
    DEVELOPMENT("development"),
    PRODUCTION("production");

    private final String caption;

    QBEnvironment(String caption) {
        this.caption = caption;
    }

    @Override
    public String toString() {
        return caption;
    }
}
