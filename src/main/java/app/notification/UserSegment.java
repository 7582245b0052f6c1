/*
 * Fixed set of user segments. Each constant holds a constant lowercase string label, set once in
 * its constructor.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

public enum UserSegment {
    UN_NOTICE_USER("user_unnotice"),
    UN_ABLE_CORE_POP_USER("user_unablecorepop"),
    NOT_DEFAULT_PHONE_USER("user_notdefaultph"),
    NOT_DEFAULT_SPAM_USER("user_notdefaultspam"),
    HIGH_ACTIVE_USER("user_highactive"),
    MID_ACTIVE_USER("user_midactive"),
    LOW_ACTIVE_USER("user_lowactive"),
    FAKE_ACTIVE_USER("user_fakeactive");
    
    /**
     * Never null, and distinct for every constant.
     */
    @NotNull
    public final String label;

    UserSegment(String str) {
        this.label = str;
    }
}
