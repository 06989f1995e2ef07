/*
 * Builds a POST request to the "subscriptions" path from a QBSubscription, turning its fields into
 * request parameters. The notification_channels parameter is written on every call. Device
 * parameters are added only when a registration ID is present.
 */
package com.quickblox.messages.c;

import android.text.TextUtils;

import com.quickblox.core.RestMethod;
import com.quickblox.core.rest.RestRequest;
import com.quickblox.messages.a_2;
import com.quickblox.messages.model.QBNotificationChannels;
import com.quickblox.messages.model.QBSubscription;

import java.util.Map;

public class CreateSubscriptionRequest extends i {
   private QBSubscription subscription;
   private QBNotificationChannels notificationChannels;

   public CreateSubscriptionRequest(QBSubscription subscription) {
      this.subscription = subscription;
      this.setOriginalObject(subscription);
   }

   public String getUrl() {
      return this.buildQueryUrl("subscriptions");
   }

   protected void setMethod(RestRequest request) {
      request.setMethod(RestMethod.POST);
   }

   protected void setParams(RestRequest request) {
      Map<String, Object> params = request.getParameters();
      // Starting from an empty string means notification_channels is still written when neither
      // source is set.
      String notification_channels = "";
      // The subscription wins; the channel collection is joined with commas only when there is no
      // subscription.
      if(this.subscription != null) {
         notification_channels = this.subscription.getNotificationChannel().toString();
      } else if(this.notificationChannels != null) {
         notification_channels = TextUtils.join(",", this.notificationChannels);
      }

      this.putValue(params, "notification_channels", notification_channels);
      // Device fields are sent only together with a registration ID. The platform is the fixed
      // string "android", and the environment is sent in its string form.
      if(this.subscription != null && this.subscription.getRegistrationID() != null) {
         this.putValue(params, a_2.g, this.subscription.getRegistrationID());
         this.putValue(params, a_2.i, this.subscription.getDeviceUdid());
         this.putValue(params, a_2.h, "android");
         this.putValue(params, a_2.f, this.subscription.getEnvironment().toString());
      }

   }
}
