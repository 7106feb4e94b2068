/*
 * Subclasses FirebaseMessagingService without overriding anything, so all of the base class's
 * default message handling applies unchanged.
 */
package com.aw.musicvideo;

import com.google.firebase.messaging.FirebaseMessagingService;

public class CloudMessagingService extends FirebaseMessagingService {
}
