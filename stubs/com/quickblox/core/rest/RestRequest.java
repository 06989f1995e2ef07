// Stand-in for QuickBlox's RestRequest (com.quickblox.core.rest.RestRequest): a REST request being
// put together, its HTTP method and its parameters by name.
package com.quickblox.core.rest;

import com.quickblox.core.RestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public class RestRequest {

    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private RestMethod method;

    public RestMethod getMethod() {
        return method;
    }

    public void setMethod(RestMethod method) {
        this.method = method;
    }

    /** The request's parameters; callers add to this map. */
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
