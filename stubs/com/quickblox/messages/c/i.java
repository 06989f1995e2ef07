// Stand-in for QuickBlox's base of push-messages REST queries (com.quickblox.messages.c.i): a query
// knows its URL (under the QuickBlox API address), its HTTP method and its parameters, and keeps the
// object it was made for.
package com.quickblox.messages.c;

import com.quickblox.core.rest.RestRequest;

import java.util.Map;

public abstract class i {

    private static final String API_URL = "https://api.quickblox.com";

    private Object originalObject;

    protected void setOriginalObject(Object originalObject) {
        this.originalObject = originalObject;
    }

    /** The API address with these path segments, as JSON: "subscriptions" -> ".../subscriptions.json". */
    protected String buildQueryUrl(Object... segments) {
        StringBuilder url = new StringBuilder(API_URL);
        for (Object segment : segments) {
            url.append('/').append(segment);
        }
        return url.append(".json").toString();
    }

    /** Adds the parameter unless its value is null. */
    protected void putValue(Map<String, Object> params, String name, Object value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    public abstract String getUrl();

    protected abstract void setMethod(RestRequest request);

    protected abstract void setParams(RestRequest request);
}
