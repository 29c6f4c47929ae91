/** Stand-in for the messaging service holder; its start count. */
package com.google.firebase.messaging;

public final class MessagingServiceHolder {
    public static int startCount;
}
