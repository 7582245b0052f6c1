package com.google.gson.internal;

/**
 * Project class kept in this package by the shrinker (its f() is AdSkipFlag.isSet(), its d() the
 * runtime's closeFinally). Only h() is still called: AuthorizeActivity's check of the notification
 * step before Android 13, where a true answer makes the step also need a stored time (read under a
 * blank key in the first commit, which nothing writes). Nothing in the tree shows what h() asked;
 * it answers false, so enabled notifications count as the step done, as the POST_NOTIFICATIONS
 * grant does from Android 13 on.
 */
public final class k_2 {
    private k_2() {
    }

    public static boolean h() {
        return false;
    }
}
