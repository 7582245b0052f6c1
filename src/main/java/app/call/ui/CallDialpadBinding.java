package app.call.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;

/**
 * The in-call dialpad (layout call_dialpad, included in the call screen): the twelve keys, the blank
 * cell and the digit and letter texts of each key.
 */
public final class CallDialpadBinding implements RootViewHolder {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayoutCompat key0;

    @NonNull
    public final AppCompatTextView key0Digit;

    @NonNull
    public final AppCompatTextView key0Plus;

    @NonNull
    public final LinearLayoutCompat key1;

    @NonNull
    public final AppCompatTextView key1Digit;

    @NonNull
    public final LinearLayoutCompat key2;

    @NonNull
    public final AppCompatTextView key2Digit;

    @NonNull
    public final AppCompatTextView key2Letters;

    @NonNull
    public final LinearLayoutCompat key3;

    @NonNull
    public final AppCompatTextView key3Digit;

    @NonNull
    public final AppCompatTextView key3Letters;

    @NonNull
    public final LinearLayoutCompat key4;

    @NonNull
    public final AppCompatTextView key4Digit;

    @NonNull
    public final AppCompatTextView key4Letters;

    @NonNull
    public final LinearLayoutCompat key5;

    @NonNull
    public final AppCompatTextView key5Digit;

    @NonNull
    public final AppCompatTextView key5Letters;

    @NonNull
    public final LinearLayoutCompat key6;

    @NonNull
    public final AppCompatTextView key6Digit;

    @NonNull
    public final AppCompatTextView key6Letters;

    @NonNull
    public final LinearLayoutCompat key7;

    @NonNull
    public final AppCompatTextView key7Digit;

    @NonNull
    public final AppCompatTextView key7Letters;

    @NonNull
    public final LinearLayoutCompat key8;

    @NonNull
    public final AppCompatTextView key8Digit;

    @NonNull
    public final AppCompatTextView key8Letters;

    @NonNull
    public final LinearLayoutCompat key9;

    @NonNull
    public final AppCompatTextView key9Digit;

    @NonNull
    public final AppCompatTextView key9Letters;

    @NonNull
    public final LinearLayoutCompat keyBlank;

    @NonNull
    public final LinearLayoutCompat keyStar;

    @NonNull
    public final AppCompatTextView keyStarText;

    @NonNull
    public final LinearLayoutCompat keyHash;

    @NonNull
    public final AppCompatTextView keyHashText;

    private CallDialpadBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.key0 = rootView.findViewById(R.id.call_key_0);
        this.key0Digit = rootView.findViewById(R.id.callkey_0digit);
        this.key0Plus = rootView.findViewById(R.id.callkey_0plus);
        this.key1 = rootView.findViewById(R.id.call_key_1);
        this.key1Digit = rootView.findViewById(R.id.callkey_1digit);
        this.key2 = rootView.findViewById(R.id.call_key_2);
        this.key2Digit = rootView.findViewById(R.id.callkey_2digit);
        this.key2Letters = rootView.findViewById(R.id.callkey_2letters);
        this.key3 = rootView.findViewById(R.id.call_key_3);
        this.key3Digit = rootView.findViewById(R.id.callkey_3digit);
        this.key3Letters = rootView.findViewById(R.id.callkey_3letters);
        this.key4 = rootView.findViewById(R.id.call_key_4);
        this.key4Digit = rootView.findViewById(R.id.callkey_4digit);
        this.key4Letters = rootView.findViewById(R.id.callkey_4letters);
        this.key5 = rootView.findViewById(R.id.call_key_5);
        this.key5Digit = rootView.findViewById(R.id.callkey_5digit);
        this.key5Letters = rootView.findViewById(R.id.callkey_5letters);
        this.key6 = rootView.findViewById(R.id.call_key_6);
        this.key6Digit = rootView.findViewById(R.id.callkey_6digit);
        this.key6Letters = rootView.findViewById(R.id.callkey_6letters);
        this.key7 = rootView.findViewById(R.id.call_key_7);
        this.key7Digit = rootView.findViewById(R.id.callkey_7digit);
        this.key7Letters = rootView.findViewById(R.id.callkey_7letters);
        this.key8 = rootView.findViewById(R.id.call_key_8);
        this.key8Digit = rootView.findViewById(R.id.callkey_8digit);
        this.key8Letters = rootView.findViewById(R.id.callkey_8letters);
        this.key9 = rootView.findViewById(R.id.call_key_9);
        this.key9Digit = rootView.findViewById(R.id.callkey_9digit);
        this.key9Letters = rootView.findViewById(R.id.callkey_9letters);
        this.keyBlank = rootView.findViewById(R.id.call_key_blank);
        this.keyStar = rootView.findViewById(R.id.call_key_star);
        this.keyStarText = rootView.findViewById(R.id.callkey_star_text);
        this.keyHash = rootView.findViewById(R.id.call_key_hash);
        this.keyHashText = rootView.findViewById(R.id.callkey_hash_text);
    }

    @NonNull
    public static CallDialpadBinding bind(@NonNull View rootView) {
        return new CallDialpadBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
