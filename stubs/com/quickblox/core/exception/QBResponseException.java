// Stand-in for QuickBlox's QBResponseException (com.quickblox.core.exception.QBResponseException):
// a QuickBlox call that was refused, with the reason as its message.
package com.quickblox.core.exception;

public class QBResponseException extends Exception {

    public QBResponseException(String message) {
        super(message);
    }
}
