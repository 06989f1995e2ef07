// Stand-in for QuickBlox's QBNotificationChannels (com.quickblox.messages.model.QBNotificationChannels):
// a list of notification channels, joined with commas when sent.
package com.quickblox.messages.model;

import java.util.ArrayList;

public class QBNotificationChannels extends ArrayList<QBNotificationChannel> {
}
