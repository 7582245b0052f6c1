package androidx.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import unnamed.StringProtectedV1;

public final class Window$5 implements View.OnClickListener, DialogInterface.OnDismissListener {
    private static short[] table = {};
    public final Dialog dialog;
    public final Dialog shownDialog;

    // Reverses the per-position character masking of an encoded string.
    private static String unmask(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0xaa4078d7));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0xaf529472));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe0c56f4d));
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

    public Window$5(Dialog dialog, Dialog dialog2) {
        this.dialog = dialog;
        this.shownDialog = dialog2;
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
        unmask(Window$7.decode(new byte[]{}, slice(0, 6, -24768), -1.300139206E09)).intern();
        this.dialog.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.shownDialog.show();
    }
}
