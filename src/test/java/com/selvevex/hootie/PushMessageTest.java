/*
 * Robolectric test that builds the messaging service and hands it remote messages directly. A
 * message whose "aps" entry holds a JSON object must post exactly one notification with that title
 * and body. One without "aps" must post nothing more and log a throwable under the
 * NotificationData tag.
 */
package com.selvevex.hootie;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.selvevex.hootie.service.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: a received push message shows a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void receivedMessageIsNotified() {
        // The service is created through Robolectric rather than by Firebase, so onMessageReceived
        // is called directly with a RemoteMessage built from a data map.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("aps",
                "{\"id\":\"7\",\"title\":\"Keynote moved\",\"body\":\"Now in Hall B\",\"subtitle\":\"Agenda\"}")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's title and text must come from the JSON's title and body fields; its
        // id and subtitle are not checked here.
        assertEquals("Keynote moved", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("Now in Hall B", shadowOf(posted.get(0)).getContentText());

        // A message without its "aps" part shows nothing, and says why in the log.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("title", "Keynote moved")));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Only checks that some NotificationData log entry carries a throwable, not what its
        // message says.
        assertTrue(ShadowLog.getLogsForTag("NotificationData").stream().anyMatch(log -> log.throwable != null));
    }
}
