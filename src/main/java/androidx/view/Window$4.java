package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import unnamed.StringProtectedV1;

public final class Window$4 implements View.OnClickListener {
    private static short[] table = {};
    public final Context context;
    public final String name;
    public final Dialog dialog;

    // Reverses the per-position character masking of an encoded string.
    private static String unmask(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0xaa4078b8));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0xaf5294d0));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe0c56b92));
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

    public Window$4(Context context, String str, Dialog dialog) {
        this.context = context;
        this.name = str;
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
        unmask(Window$7.decode(new byte[]{}, slice(0, 6, -29904), true)).intern();
        this.dialog.hide();
        Window.showSimpleDialog(this.context, this.name, this.dialog);
    }
}
