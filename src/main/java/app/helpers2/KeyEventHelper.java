/*
 * Simulates dialpad key presses on an edit text by dispatching a key event per character, and
 * reads the field's text without surrounding whitespace.
 */
package app.helpers2;

import kotlin.text.StringsKt;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public final class KeyEventHelper {
    public static final void pressKey(AppCompatEditText appCompatEditText, char c) {
        int keyCode;
        // Digits map to consecutive codes 7 through 16, so '5' yields 12. '*' yields 17, '+'
        // yields 81, and any other character, including '#', falls to 18.
        if (c != '*') {
            if (c != '+') {
                switch (c) {
                    case '0':
                        keyCode = 7;
                        break;
                    case '1':
                        keyCode = 8;
                        break;
                    case '2':
                        keyCode = 9;
                        break;
                    case '3':
                        keyCode = 10;
                        break;
                    case '4':
                        keyCode = 11;
                        break;
                    case '5':
                        keyCode = 12;
                        break;
                    case '6':
                        keyCode = 13;
                        break;
                    case '7':
                        keyCode = 14;
                        break;
                    case '8':
                        keyCode = 15;
                        break;
                    case '9':
                        keyCode = 16;
                        break;
                    default:
                        keyCode = 18;
                        break;
                }
            } else {
                keyCode = 81;
            }
        } else {
            keyCode = 17;
        }
        // Exactly one KeyEvent is dispatched per call, built with zero times, action, repeat and
        // meta state.
        appCompatEditText.dispatchKeyEvent(new KeyEvent(0, 0, 0, keyCode, 0));
    }

    /**
     * Trims leading and trailing whitespace with Kotlin's trim, so a field holding only spaces
     * yields an empty string.
     */
    public static final String getTrimmedText(EditText editText) {
        return StringsKt.trim(editText.getText().toString()).toString();
    }
}
