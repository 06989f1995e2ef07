// Stand-in for QuickBlox's RestMethod (com.quickblox.core.RestMethod): the HTTP method of a REST request.
package com.quickblox.core;

public enum RestMethod {
    GET, POST, PUT, DELETE
}
