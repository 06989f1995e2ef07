// Stand-in for the QuickBlox call object that QBUsers.signIn/signUp return
// (com.quickblox.core.server.Performer): runs the call and answers the callback on the main thread.
package com.quickblox.core.server;

import com.quickblox.core.QBEntityCallback;

public interface Performer<T> {

    void performAsync(QBEntityCallback<T> callback);
}
