package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONObject;

import unnamed.StringProtectedV1;

public final class Window$1 implements View.OnClickListener {
    private static short[] table = {};
    public final CheckBox checkBox;
    public final Context context;
    public final JSONObject json;
    public final Dialog dialog;

    // Reverses the per-position character masking of an encoded string.
    private static String unmask(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0xaa40785b));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0xaf52988a));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe0c4f7ca));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    public Window$1(CheckBox checkBox, Context context, JSONObject jSONObject, Dialog dialog) {
        this.checkBox = checkBox;
        this.context = context;
        this.json = jSONObject;
        this.dialog = dialog;
    }

    // Builds a string from a range of the table, each entry XOR-ed with the key.
    private static String slice(int start, int end, int key) {
        char[] cs = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            cs[i] = (char) (table[start + i] ^ key);
        }
        return new String(cs);
    }

    @Override
    @StringProtectedV1
    public final void onClick(View view) {
        unmask(Window$7.decode(new byte[]{}, slice(0, 6, -28641), -1609464448L)).intern();
        Window.onLaterClick(this.checkBox, this.context, this.json, this.dialog);
    }
}
