package adapter;

/** Items shown by a {@link com.obvavo.contact.elbelio.views.wheel.WheelView}, one per row. */
public interface WheelAdapter {
    /** Number of rows. */
    int size();

    /** The row's value; its text is what the wheel shows. */
    Object getItem(int index);
}
