// Stand-in for QuickBlox's push-messages constants (com.quickblox.messages.a_2): the names of a
// subscription request's device parameters.
package com.quickblox.messages;

public class a_2 {

    /** The push environment (development or production). */
    public static final String f = "environment";
    /** The device's push registration id. */
    public static final String g = "registration_id";
    /** The device's platform. */
    public static final String h = "platform";
    /** The device's unique id. */
    public static final String i = "udid";
}
