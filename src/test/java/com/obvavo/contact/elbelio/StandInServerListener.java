package com.obvavo.contact.elbelio;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import standin.server.StandInServer;

/**
 * Starts the stand-in server (stubs/standin/server) on a free port before the first test of the test JVM and sets
 * the properties that point the app at it, so every test's app reaches the same server whichever test class first
 * loads NetworkModule in Robolectric's shared sandbox (surefire's "listener" property names this class).
 */
public class StandInServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.startForApp();
    }
}
