package com.telvator.bfglib

/**
 * Holds the notifications that the game shows, in the order they came. addNewNotifications keeps
 * those it does not hold yet.
 */
class bfgNotificationUI private constructor() {
    private val held = ArrayList<Any>()

    val notifications: List<Any>
        get() = held

    fun addNewNotifications(newNotifications: List<Any>) {
        for (notification in newNotifications) {
            if (notification !in held) {
                held.add(notification)
            }
        }
    }

    companion object {
        private val instance = bfgNotificationUI()

        @JvmStatic
        fun sharedInstance(): bfgNotificationUI = instance
    }
}
