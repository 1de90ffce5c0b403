/*
 * Firebase messaging service subclass that adds no behavior of its own.
 */
package ir.selnerex.customer.App;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseNotificationMessage extends FirebaseMessagingService {
}
