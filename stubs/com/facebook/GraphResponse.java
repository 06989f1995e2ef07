// Stand-in for the Facebook SDK's GraphResponse (com.facebook.GraphResponse): the answer handed
// to a GraphRequest's callback. No Graph service is reached here, so it carries no data.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
