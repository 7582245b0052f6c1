package com.mitavio.sdk.api.listener;

/**
 * Marks a banner listener that is told when the ad's measured render is shown. The ad-close
 * coroutine (AdCloseSuspendLambda kind 1) only tests a banner controller's listener for this type;
 * no member of it is called anywhere in the app.
 */
public interface OMAdRenderShowListener {
}
