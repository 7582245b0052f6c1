package app.network.model;

/** The entries of the contact-detail overflow menu. */
public enum ContactMenuType {
    MENU_EDIT,
    MENU_QUICK,
    MENU_REMIND,
    MENU_COVER,
    MENU_STATISTICS_CLOSE,
    MENU_STATISTICS_OPEN,
    MENU_BLOCK,
    MENU_DELETE
}
