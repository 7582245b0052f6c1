package androidx.view;

/** The listeners' name for the string decoder (the same decode). */
final class Window$7 extends StringDecoder {
}
