package androidx.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.StringProtectedV1;

public final class Window$6 implements View.OnClickListener {
    private static short[] table = {};
    public final Context context;

    // Reverses the per-position character masking of an encoded string.
    private static String unmask(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0xaa4078f6));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0xaf529414));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe0c572f3));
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

    public Window$6(Context context) {
        this.context = context;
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
        try {
            unmask(Window$7.decode(new byte[]{}, slice(0, 6, -28352), false)).intern();
            Intent intent = new Intent(unmask(Window$7.decode(new byte[]{}, slice(6, 12, -26973), true,
                    false)).intern());
            unmask(Window$7.decode(new byte[]{}, slice(12, 18, -25203), -1174070093L))
                    .intern();
            intent.setData(Uri.parse(unmask(Window$7.decode(new byte[]{}, slice(18, 24, -27441), 225577488L)).intern()
                    + this.context.getPackageName()));
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
