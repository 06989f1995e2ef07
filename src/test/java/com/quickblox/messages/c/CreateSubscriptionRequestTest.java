/*
 * Checks how CreateSubscriptionRequest fills a RestRequest: the subscriptions URL, the POST
 * method, and the parameters sent for a GCM subscription with and without a registration id. The
 * params helper runs setParams on an empty RestRequest and returns its parameter map. Tests
 * compare that whole map, so any extra or missing key fails them.
 */
package com.quickblox.messages.c;

import static org.junit.Assert.assertEquals;

import com.quickblox.core.RestMethod;
import com.quickblox.core.rest.RestRequest;
import com.quickblox.messages.a_2;
import com.quickblox.messages.model.QBEnvironment;
import com.quickblox.messages.model.QBNotificationChannel;
import com.quickblox.messages.model.QBSubscription;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class CreateSubscriptionRequestTest {

    private static Map<String, Object> params(QBSubscription subscription) {
        RestRequest request = new RestRequest();
        new CreateSubscriptionRequest(subscription).setParams(request);
        return request.getParameters();
    }

    @Test
    public void postsToTheSubscriptionsUrl() {
        CreateSubscriptionRequest query = new CreateSubscriptionRequest(new QBSubscription(QBNotificationChannel.GCM));
        RestRequest request = new RestRequest();
        query.setMethod(request);

        assertEquals("https://api.quickblox.com/subscriptions.json", query.getUrl());
        assertEquals(RestMethod.POST, request.getMethod());
    }

    @Test
    public void withRegistrationIdSendsTheDevice() {
        QBSubscription subscription = new QBSubscription(QBNotificationChannel.GCM);
        subscription.setRegistrationID("token-1");
        subscription.setDeviceUdid("device-9");
        subscription.setEnvironment(QBEnvironment.PRODUCTION);

        Map<String, Object> expected = new HashMap<>();
        expected.put("notification_channels", "gcm");
        // Beyond the channel, four values go under keys taken from a_2: the token, the device id,
        // android, and the environment, where PRODUCTION is sent as lower-case production.
        expected.put(a_2.g, "token-1");
        expected.put(a_2.i, "device-9");
        expected.put(a_2.h, "android");
        expected.put(a_2.f, "production");
        assertEquals(expected, params(subscription));
    }

    @Test
    public void withoutRegistrationIdSendsOnlyTheChannel() {
        QBSubscription subscription = new QBSubscription(QBNotificationChannel.GCM);
        // Without a registration id, the device udid set here is not sent at all.
        subscription.setDeviceUdid("device-9");

        Map<String, Object> expected = new HashMap<>();
        expected.put("notification_channels", "gcm");
        assertEquals(expected, params(subscription));
    }
}
