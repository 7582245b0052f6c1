package app.notification;

/** What kind of screen an activity-log entry records: a call screen, or any other app screen. */
public enum ActivityType {
    IN_APP_PAGE,
    SPECIAL_PAGE
}
