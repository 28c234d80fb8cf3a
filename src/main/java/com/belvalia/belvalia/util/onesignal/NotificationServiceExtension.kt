/*
 * Builds a new k0_2 from the notification carried by a received event and passes it to the event's
 * a. Every field of the event's d except a is copied onto the new object. a is instead set from
 * the given context.
 */
package com.belvalia.belvalia.util.onesignal

import android.content.Context
import com.airbnb.lottie.d_2
import com.onesignal.k0_2
import com.onesignal.l0_2
import com.onesignal.w0_2

class NotificationServiceExtension {

    fun remoteNotificationReceived(context: Context, notificationReceivedEvent: w0_2) {
        val old = notificationReceivedEvent.d
        // Mutable copy
        val modifiedNotification: l0_2 = k0_2()
        modifiedNotification.q = 1

        val modified = modifiedNotification
        modified.b = old.b
        modified.c = old.c
        modified.d = old.d
        modified.e = old.e
        modified.f = old.f
        modified.g = old.g
        modified.h = old.h
        modified.i = old.i
        modified.j = old.j
        modified.k = old.k
        modified.l = old.l
        modified.m = old.m
        modified.n = old.n
        modified.o = old.o
        modified.p = old.p
        modified.q = old.q
        modified.r = old.r
        modified.s = old.s
        modified.t = old.t
        modified.u = old.u
        modified.v = old.v
        modified.w = old.w
        modified.x = old.x
        modified.y = old.y
        modified.z = old.z
        modified.A = old.A

        // a is the only field not copied from old, so this value comes from context alone.
        modified.a = d_2(context)

        notificationReceivedEvent.a(modifiedNotification)
    }
}
