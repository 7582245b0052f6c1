package app.callhelper;

import android.telephony.PhoneNumberUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

// 号码转换
public final class PhoneNumberNormalizer {

    @NotNull
    public static final LinkedHashMap digitMap;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // ı、İ 映射到数字 4，ł、Ł 映射到数字 5
        linkedHashMap.put((char) 305, 4);
        linkedHashMap.put((char) 304, 4);
        linkedHashMap.put((char) 322, 5);
        linkedHashMap.put((char) 321, 5);
        digitMap = linkedHashMap;
    }

    @NotNull
    public static String toDigits(@NotNull String phoneNumber) {
        String converted = PhoneNumberUtils.convertKeypadLettersToDigits(phoneNumber);
        // Each input character yields exactly one output character, because the mapped values 4
        // and 5 are single digits, so the converted length is the exact capacity.
        StringBuilder sb = new StringBuilder(converted.length());
        int length = converted.length();
        int i = 0;
        while (i < length) {
            char cAt = converted.charAt(i);
            // The char is boxed to Character to match the keys stored by the static block; for
            // example, ł (322) finds 5, while '7' finds nothing.
            Object mapped = (Integer) digitMap.get(Character.valueOf(cAt));
            if (mapped == null) {
                // 无映射时保留原字符
                mapped = cAt;
            }
            // append(Object) writes the Integer's decimal text or the original Character, so ł
            // becomes "5" and '7' stays "7".
            sb.append(mapped);
            i++;
        }
        return sb.toString();
    }
}
