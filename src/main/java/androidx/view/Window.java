package androidx.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringProtectedV1;

public class Window {

    private static short[] encodedData = {};

    static String decodeChars(int start, int end, int key) {
        final char[] decoded = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            decoded[i] = (char) (encodedData[start + i] ^ key);
        }
        return new String(decoded);
    }

    @StringProtectedV1
    static void processConfig(final Context context, final JSONObject object) {
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(0, 6, 4252), false, false)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(6, 12, 2454), -1170)).intern();
        if (object.optBoolean(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(12, 18, 6169), -3.83635132E08)).intern(), false)) {
            showPromoDialog(context, object);
        } else {
            final String packageName = context.getPackageName();
            JSONObject appConfig;
            if (object.has(packageName)) {
                appConfig = object.optJSONObject(packageName);
            } else {
                // Without an entry for this package the shared entry is used, but only from the third check on
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(66, 72, 1995), 34600439L)).intern();
                final SharedPreferences checkPrefs = context.getSharedPreferences(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(72, 78, 507), -4.00858631E08)).intern(), 0);
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(78, 84, 9605), -1.4288311E09f)).intern();
                final int checkCount = checkPrefs.getInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(84, 90, 9148), 21768)).intern(), 0) + 1;
                final SharedPreferences.Editor editor = checkPrefs.edit();
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(90, 96, 7756), true)).intern();
                editor.putInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(96, 102, 4796), -2.7329974E08f)).intern(), checkCount);
                editor.apply();
                if (checkCount < 3) {
                    return;
                }
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(102, 108, 1588), true, false)).intern();
                appConfig = object.optJSONObject(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(108, 114, 9652), true, false)).intern());
            }
            if (appConfig != null) {
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(18, 24, 899), false, false)).intern();
                final int intervalHours = appConfig.optInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(24, 30, 7000), 8.7592294E08f)).intern(), 0);
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(30, 36, 2593), 9.35637352E08)).intern();
                final SharedPreferences.Editor configEditor = context.getSharedPreferences(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(36, 42, 7042), -7.319625E07f)).intern(), 0).edit();
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(42, 48, 1070), 3.0955066E07f)).intern();
                configEditor.putInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(48, 54, 8454), -7.134813E08f)).intern(), intervalHours);
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(54, 60, 1729), -1816811217L)).intern();
                configEditor.putLong(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(60, 66, 8282), false)).intern(), System.currentTimeMillis());
                configEditor.apply();
                if (shouldShowUpdate(context, appConfig)) {
                    showPromoDialog(context, appConfig);
                }
            }
        }
    }

    @StringProtectedV1
    static boolean shouldShowUpdate(final Context context, final JSONObject obj) {
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(114, 120, 8973), 1.060792439E09)).intern();
        final int jsonCode = obj.optInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(120, 126, 3661), 730999139L)).intern(), 0);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(126, 132, 8235), -1.162509659E09)).intern();
        final String jsonTitle = obj.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(132, 138, 10091), 19715)).intern(), "");
        int currentCode = 0;
        String currentTitle = "";
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentCode = packageInfo.versionCode;
            currentTitle = (packageInfo.versionName != null) ? packageInfo.versionName : "";
        } catch (Exception ex) {
        }
        if (jsonCode > currentCode || !jsonTitle.equals(currentTitle)) {
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(138, 144, 6865), 23138)).intern();
            final SharedPreferences sharedPreferences = context.getSharedPreferences(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(144, 150, 4486), -1640559384L)).intern(), 0);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(150, 156, 2840), true, false)).intern();
            final int soft = sharedPreferences.getInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(156, 162, 2976), -32156)).intern(), 0);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(162, 168, 6969), true)).intern();
            final String title = sharedPreferences.getString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(168, 174, 8142), -1.8708973E09f)).intern(), "");
            if (soft != jsonCode || !jsonTitle.equals(title)) {
                return true;
            }
        }
        return false;
    }

    static void onLaterClick(final CheckBox box, final Context context, final JSONObject object, final Dialog dialog) {
        if (box != null && box.isChecked()) {
            storeConfig(context, object);
        }
        dialog.dismiss();
    }

    @StringProtectedV1
    static void onUpdateClick(final CheckBox box, final Context context, final JSONObject object, final Dialog dialog) {
        if (box != null && box.isChecked()) {
            storeConfig(context, object);
        }
        try {
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(174, 180, 3711), true, true)).intern();
            final String action = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(180, 186, 513), 15990)).intern();
            final Intent intent = new Intent(action);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(186, 192, 4626), 804227256L)).intern();
            intent.setData(Uri.parse(object.getString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(192, 198, 20), false, false)).intern())));
            context.startActivity(intent);
        } catch (Exception ex) {
        }
        dialog.dismiss();
    }

    @StringProtectedV1
    static void storeConfig(final Context context, final JSONObject jsonObject) {
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(198, 204, 6619), false, false)).intern();
        final SharedPreferences.Editor editor = context.getSharedPreferences(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(204, 210, 89), true, false)).intern(), 0).edit();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(210, 216, 8830), 9534)).intern();
        final int skippedCode = jsonObject.optInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(216, 222, 4900), true, false)).intern(), 0);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(222, 228, 5572), -1.014825299E09)).intern();
        final String skippedTitle = jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(228, 234, 6442), 12017)).intern(), "");
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(234, 240, 6774), 1.4925778E09f)).intern();
        editor.putInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(240, 246, 5301), 999268509L)).intern(), skippedCode);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(246, 252, 4036), -9.658105E08f)).intern();
        editor.putString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(252, 258, 1275), 1.619749269E09)).intern(), skippedTitle);
        editor.apply();
    }

    @StringProtectedV1
    public static void getWindow(final Context context) {
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(258, 264, 3552), -1.158835429E09)).intern();
        final SharedPreferences sharedPreferences = context.getSharedPreferences(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(264, 270, 9513), 1.7842395E09f)).intern(), 0);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(270, 276, 2716), false)).intern();
        final int intervalHours = sharedPreferences.getInt(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(276, 282, 8034), false, true)).intern(), 0);
        if (intervalHours > 0) {
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(294, 300, 9725), false, false)).intern();
            if (System.currentTimeMillis() - sharedPreferences.getLong(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(300, 306, 1711), -1.235416304E09)).intern(), 0L) < intervalHours * 3600000L) {
                return;
            }
        }
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(282, 288, 2501), 293362810L)).intern();
        new Window$3(context, xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(288, 294, 6726), -9.9855451E08)).intern()).execute(new String[0]);
    }

    @StringProtectedV1
    static void showPromoDialog(final Context context, final JSONObject jsonObject) {
        final int colorIndex = new Random().nextInt(6);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(450, 456, 8685), 2.089304054E09)).intern();
        String accentColor = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(456, 462, 2801), 3.3380547E08f)).intern();
        if (colorIndex >= 3) {
            if (colorIndex == 3) {
                accentColor = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(666, 672, 8745), true, true)).intern();
            } else if (colorIndex == 4) {
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(672, 678, 7547), true)).intern();
                accentColor = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(678, 684, 5472), -6.909738E08f)).intern();
            } else {
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(684, 690, 7258), true, false)).intern();
                accentColor = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(690, 696, 2325), 1.662527298E09)).intern();
            }
        }
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(462, 468, 9256), true)).intern();
        final boolean mandatory = jsonObject.optBoolean(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(468, 474, 9059), -1.5439411E09f)).intern(), false);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(474, 480, 6109), false, false)).intern();
        final String updateTextKey = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(480, 486, 7491), true, false)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(486, 492, 6831), true, true)).intern();
        final String updateText = jsonObject.optString(updateTextKey, xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(492, 498, 5189), -32303)).intern());
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(!mandatory);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(1);
        rootLayout.setPadding(40, 40, 40, 40);
        final GradientDrawable rootBackground = new GradientDrawable();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(498, 504, 6900), -3.9229834E08f)).intern();
        rootBackground.setColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(504, 510, 3327), 1510)).intern()));
        rootBackground.setCornerRadius(40.0f);
        rootBackground.setStroke(3, Color.parseColor(accentColor));
        rootLayout.setBackground(rootBackground);
        final LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(0);
        headerLayout.setGravity(16);
        final ImageView iconView = new ImageView(context);
        try {
            iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(context.getPackageName()));
        } catch (Exception ex) {
        }
        final int iconSize = (int)(65.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        headerLayout.addView(iconView, iconSize, iconSize);
        final LinearLayout headerTextLayout = new LinearLayout(context);
        headerTextLayout.setOrientation(1);
        headerTextLayout.setPadding(20, 0, 0, 0);
        final TextView titleView = new TextView(context);
        final String titleKey = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(510, 516, 5366), false)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(516, 522, 738), -2.83064657E08)).intern();
        titleView.setText(jsonObject.optString(titleKey, xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(522, 528, 4058), false)).intern()));
        titleView.setTextColor(Color.parseColor(accentColor));
        titleView.setTextSize(22.0f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        headerTextLayout.addView(titleView);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(528, 534, 4918), 1.5591398E09f)).intern();
        String versionName = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(534, 540, 5698), true, false)).intern();
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (Exception ex2) {}
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(540, 546, 7301), -4.5007178E08f)).intern();
        String appLabel = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(546, 552, 7801), -2.0034898E09f)).intern();
        try {
            appLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        }
        catch (Exception ex3) {}
        final String trimmedLabel = appLabel.trim();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(552, 558, 1040), -1390274352L)).intern();
        final String[] labelParts = trimmedLabel.split(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(558, 564, 6922), false)).intern());
        String shortLabel;
        if (labelParts.length > 2) {
            final String firstPart = labelParts[0];
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(564, 570, 1776), 2.1190038E09f)).intern();
            shortLabel = firstPart + xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(570, 576, 8930), -2.1746054E08f)).intern() + labelParts[1];
        }
        else {
            shortLabel = trimmedLabel;
        }
        final StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append(shortLabel);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(576, 582, 1063), -8.82741251E08)).intern();
        infoBuilder.append(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(582, 588, 9223), 2026341143L)).intern());
        infoBuilder.append(versionName);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(588, 594, 7522), 8.13866049E08)).intern();
        final String extraInfo = jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(594, 600, 4007), -2.0805354E09f)).intern(), "");
        if (!extraInfo.isEmpty()) {
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(600, 606, 3089), 2.96457933E08)).intern();
            infoBuilder.append(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(606, 612, 1150), false, false)).intern());
            infoBuilder.append(extraInfo);
        }
        final String infoText = infoBuilder.toString();
        final TextView infoView = new TextView(context);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(612, 618, 9632), -753678287L)).intern();
        infoView.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(618, 624, 567), 1446044369L)).intern()));
        infoView.setTextSize(13.0f);
        infoView.setText(infoText);
        infoView.setOnClickListener(new Window$6(context));
        headerTextLayout.addView(infoView);
        headerLayout.addView(headerTextLayout);
        rootLayout.addView(headerLayout);
        final ScrollView scrollView = new ScrollView(context);
        final LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, (int)(165.0f * context.getResources().getDisplayMetrics().density));
        scrollParams.setMargins(0, 30, 0, 30);
        scrollView.setLayoutParams(scrollParams);
        final LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(1);
        contentLayout.setPadding(25, 25, 25, 25);
        final GradientDrawable contentBackground = new GradientDrawable();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(624, 630, 8695), true)).intern();
        contentBackground.setColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(630, 636, 6779), true, false)).intern()));
        contentBackground.setCornerRadius(20.0f);
        contentLayout.setBackground(contentBackground);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        final JSONArray itemsArray = jsonObject.optJSONArray(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(636, 642, 1780), true)).intern());
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); ++i) {
                final LinearLayout itemLayout = new LinearLayout(context);
                final TextView bulletView = new TextView(context);
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(642, 648, 8473), 1.369667E09f)).intern();
                bulletView.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(648, 654, 5203), 1532142426L)).intern());
                bulletView.setTextColor(Color.parseColor(accentColor));
                bulletView.setTextSize(14.0f);
                itemLayout.addView(bulletView);
                final TextView itemView = new TextView(context);
                itemView.setText(itemsArray.optString(i));
                xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(654, 660, 1081), 20431)).intern();
                itemView.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(660, 666, 639), -1227889156L)).intern()));
                itemView.setTextSize(13.0f);
                itemView.setPadding(0, 0, 0, 6);
                itemLayout.addView(itemView);
                contentLayout.addView(itemLayout);
            }
        }
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(696, 702, 5218), true, false)).intern();
        final String descriptionText = jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(702, 708, 5994), 2.09632632E08)).intern(), "");
        if (!descriptionText.isEmpty()) {
            final TextView descriptionHeader = new TextView(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(708, 714, 5937), true, true)).intern();
            descriptionHeader.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(714, 720, 8307), -1.9255076E09f)).intern());
            descriptionHeader.setTextColor(Color.parseColor(accentColor));
            descriptionHeader.setTextSize(16.0f);
            descriptionHeader.setTypeface(Typeface.DEFAULT_BOLD);
            descriptionHeader.setPadding(0, 20, 0, 0);
            contentLayout.addView(descriptionHeader);
            final TextView descriptionView = new TextView(context);
            descriptionView.setText(descriptionText);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(720, 726, 8860), false)).intern();
            descriptionView.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(726, 732, 3843), false)).intern()));
            descriptionView.setTextSize(13.0f);
            descriptionView.setPadding(0, 10, 0, 0);
            descriptionView.setMaxLines(5);
            descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
            descriptionView.setVerticalScrollBarEnabled(true);
            contentLayout.addView(descriptionView);
        }
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(732, 738, 2675), true, true)).intern();
        final String linkText = jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(738, 744, 4924), -1.1015942E09f)).intern(), "");
        if (!linkText.isEmpty()) {
            final TextView linkHeader = new TextView(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(744, 750, 3860), -4.89361093E08)).intern();
            linkHeader.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(750, 756, 1148), 6.197367E08f)).intern());
            linkHeader.setTextColor(Color.parseColor(accentColor));
            linkHeader.setTextSize(16.0f);
            linkHeader.setTypeface(Typeface.DEFAULT_BOLD);
            linkHeader.setPadding(0, 30, 0, 0);
            contentLayout.addView(linkHeader);
            final TextView linkSubHeader = new TextView(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(756, 762, 1162), -22544)).intern();
            linkSubHeader.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(762, 768, 2064), -2042329220L)).intern());
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(768, 774, 1899), false)).intern();
            linkSubHeader.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(774, 780, 8550), -1.0925426E09f)).intern()));
            linkSubHeader.setTextSize(14.0f);
            linkSubHeader.setTypeface(Typeface.DEFAULT_BOLD);
            linkSubHeader.setPadding(0, 10, 0, 0);
            contentLayout.addView(linkSubHeader);
            final TextView linkView = new TextView(context);
            linkView.setText(linkText);
            linkView.setTextSize(13.0f);
            linkView.setAutoLinkMask(1);
            linkView.setMovementMethod(LinkMovementMethod.getInstance());
            linkView.setPadding(0, 0, 0, 30);
            contentLayout.addView(linkView);
        }
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(780, 786, 3515), false, false)).intern();
        final String secondLinkText = jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(786, 792, 8298), false, true)).intern(), "");
        if (!secondLinkText.isEmpty()) {
            final TextView secondLinkHeader = new TextView(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(792, 798, 6286), -1104851778L)).intern();
            secondLinkHeader.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(798, 804, 8357), -1.885755391E09)).intern());
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(804, 810, 8056), false, true)).intern();
            secondLinkHeader.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(810, 816, 4662), false, true)).intern()));
            secondLinkHeader.setTextSize(14.0f);
            secondLinkHeader.setTypeface(Typeface.DEFAULT_BOLD);
            secondLinkHeader.setPadding(0, 10, 0, 0);
            contentLayout.addView(secondLinkHeader);
            final TextView secondLinkView = new TextView(context);
            secondLinkView.setText(secondLinkText);
            secondLinkView.setTextSize(13.0f);
            secondLinkView.setAutoLinkMask(1);
            secondLinkView.setMovementMethod(LinkMovementMethod.getInstance());
            secondLinkView.setPadding(0, 0, 0, 30);
            contentLayout.addView(secondLinkView);
        }
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(816, 822, 2120), -22317)).intern();
        final String thirdLinkLabelKey = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(822, 828, 7277), true)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(828, 834, 5659), false, true)).intern();
        final String thirdLinkLabel = jsonObject.optString(thirdLinkLabelKey, xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(834, 840, 4541), true)).intern());
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(840, 846, 8128), -2.0754703E09f)).intern();
        final String thirdLinkText = jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(846, 852, 6226), 1.6941074E09f)).intern(), "");
        if (!thirdLinkText.isEmpty()) {
            final TextView thirdLinkHeader = new TextView(context);
            thirdLinkHeader.setText(thirdLinkLabel);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(852, 858, 150), -30823)).intern();
            thirdLinkHeader.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(858, 864, 8313), -1.047429711E09)).intern()));
            thirdLinkHeader.setTextSize(14.0f);
            thirdLinkHeader.setTypeface(Typeface.DEFAULT_BOLD);
            thirdLinkHeader.setPadding(0, 10, 0, 0);
            contentLayout.addView(thirdLinkHeader);
            final TextView thirdLinkView = new TextView(context);
            thirdLinkView.setText(thirdLinkText);
            thirdLinkView.setTextSize(13.0f);
            thirdLinkView.setAutoLinkMask(1);
            thirdLinkView.setMovementMethod(LinkMovementMethod.getInstance());
            thirdLinkView.setPadding(0, 0, 0, 30);
            contentLayout.addView(thirdLinkView);
        }
        scrollView.addView(contentLayout);
        rootLayout.addView(scrollView);
        final CheckBox checkBox;
        final String detailsColor = accentColor;
        if (!mandatory) {
            final LinearLayout checkBoxRow = new LinearLayout(context);
            checkBoxRow.setOrientation(0);
            checkBoxRow.setGravity(16);
            checkBox = new CheckBox(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(864, 870, 1432), true)).intern();
            checkBox.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(870, 876, 226), 8513)).intern());
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(876, 882, 6918), 1.2642642E09f)).intern();
            checkBox.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(882, 888, 2858), -1721)).intern()));
            checkBox.setTextSize(12.0f);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
            checkBox.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            checkBoxRow.addView(checkBox);
            final TextView detailsView = new TextView(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(888, 894, 6971), -2.0356557E09f)).intern();
            detailsView.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(894, 900, 1143), -2.26618405E08)).intern());
            detailsView.setTextColor(Color.parseColor(accentColor));
            detailsView.setTextSize(12.0f);
            detailsView.setPadding(0, 0, 10, 0);
            detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    showSimpleDialog(context, detailsColor, dialog);
                }
            });
            checkBoxRow.addView(detailsView);
            rootLayout.addView(checkBoxRow);
        } else {
            checkBox = null;
        }
        final LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(0);
        buttonRow.setPadding(0, 20, 0, 0);
        if (!mandatory) {
            final Button laterButton = new Button(context);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(900, 906, 35), true)).intern();
            laterButton.setText(jsonObject.optString(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(906, 912, 5955), -5.18330665E08)).intern(), xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(912, 918, 77), 6.70519502E08)).intern()));
            final GradientDrawable laterBackground = new GradientDrawable();
            laterBackground.setCornerRadius(10.0f);
            laterBackground.setStroke(2, Color.parseColor(accentColor));
            laterBackground.setColor(0);
            laterButton.setBackground(laterBackground);
            laterButton.setTextColor(Color.parseColor(accentColor));
            laterButton.setTypeface(Typeface.DEFAULT_BOLD);
            final LinearLayout.LayoutParams laterParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            laterParams.setMargins(0, 0, 10, 0);
            laterButton.setLayoutParams(laterParams);
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onLaterClick(checkBox, context, jsonObject, dialog);
                }
            });
            buttonRow.addView(laterButton);
        }
        final Button updateButton = new Button(context);
        updateButton.setText(updateText);
        final GradientDrawable updateBackground = new GradientDrawable();
        updateBackground.setCornerRadius(10.0f);
        updateBackground.setColor(Color.parseColor(accentColor));
        updateButton.setBackground(updateBackground);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(918, 924, 4880), false)).intern();
        updateButton.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(924, 930, 5721), -29232)).intern()));
        updateButton.setTypeface(Typeface.DEFAULT_BOLD);
        updateButton.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onUpdateClick(checkBox, context, jsonObject, dialog);
            }
        });
        buttonRow.addView(updateButton);
        rootLayout.addView(buttonRow);
        dialog.setContentView(rootLayout, new ViewGroup.LayoutParams(-1, -2));
        dialog.show();
    }

    @StringProtectedV1
    public static void showSimpleDialog(final Context context, String accentColor, final Dialog dialog) {
        final Dialog detailsDialog = new Dialog(context);
        detailsDialog.requestWindowFeature(1);
        detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(1);
        rootLayout.setPadding(48, 48, 48, 48);
        final GradientDrawable rootBackground = new GradientDrawable();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(306, 312, 3780), true)).intern();
        rootBackground.setColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(312, 318, 7059), true)).intern()));
        rootBackground.setCornerRadius(40.0f);
        rootBackground.setStroke(3, Color.parseColor(accentColor));
        rootLayout.setBackground(rootBackground);
        final TextView titleView = new TextView(context);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(318, 324, 7683), false)).intern();
        titleView.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(324, 330, 3075), true, true)).intern());
        titleView.setTextColor(Color.parseColor(accentColor));
        titleView.setTextSize(22.0f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(0, 0, 0, 20);
        rootLayout.addView(titleView);
        final LinearLayout linesLayout = new LinearLayout(context);
        linesLayout.setOrientation(1);
        linesLayout.setPadding(30, 30, 30, 30);
        final GradientDrawable linesBackground = new GradientDrawable();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(330, 336, 8295), false, true)).intern();
        linesBackground.setColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(336, 342, 3673), 6.794796E08f)).intern()));
        linesBackground.setCornerRadius(20.0f);
        linesLayout.setBackground(linesBackground);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(342, 348, 162), 1.5606217E09f)).intern();
        final String line1 = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(348, 354, 5678), true)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(354, 360, 5274), false)).intern();
        final String line2 = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(360, 366, 8887), 1.190684208E09)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(366, 372, 3080), false, false)).intern();
        final String line3 = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(372, 378, 6329), -6.951742E08f)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(378, 384, 1134), -1.754396859E09)).intern();
        final String line4 = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(384, 390, 9458), 9.120243E08f)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(390, 396, 4221), -1.01327034E09f)).intern();
        final String line5 = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(396, 402, 7494), 1.52375437E09)).intern();
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(402, 408, 4285), false, true)).intern();
        final String line6 = xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(408, 414, 9203), false)).intern();
        for (final String line : new String[] { line1, line2, line3, line4, line5, line6 }) {
            final TextView lineView = new TextView(context);
            lineView.setText(line);
            xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(414, 420, 2915), 336299212L)).intern();
            lineView.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(420, 426, 8979), -5.413507E08f)).intern()));
            lineView.setTextSize(14.0f);
            lineView.setPadding(0, 0, 0, 10);
            linesLayout.addView(lineView);
        }
        rootLayout.addView(linesLayout);
        final Button button = new Button(context);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(426, 432, 7000), false)).intern();
        button.setText(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(432, 438, 6572), -1205071108L)).intern());
        final GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setCornerRadius(10.0f);
        buttonBackground.setColor(Color.parseColor(accentColor));
        button.setBackground(buttonBackground);
        xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(438, 444, 4628), true, false)).intern();
        button.setTextColor(Color.parseColor(xorDecode(StringDecoder.decode(new byte[]{}, decodeChars(444, 450, 476), -2.0449164E09f)).intern()));
        button.setTypeface(Typeface.DEFAULT_BOLD);
        final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.setMargins(0, 30, 0, 0);
        button.setLayoutParams(buttonParams);
        final DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                detailsDialog.dismiss();
            }
        });
        detailsDialog.setOnDismissListener(onDismissListener);
        rootLayout.addView(button);
        detailsDialog.setContentView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        detailsDialog.show();
    }

    static String xorDecode(String input) {
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = input.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            switch (i % 4) {
                case 0: {
                    sb.append((char)(charArray[i] ^ 0xDF694A88));
                    break;
                }
                case 1: {
                    sb.append((char)(charArray[i] ^ 0x4632A0A9));
                    break;
                }
                case 2: {
                    sb.append((char)(charArray[i] ^ 0x32B24FFD));
                    break;
                }
                default: {
                    sb.append((char)~charArray[i]);
                    break;
                }
            }
        }
        return sb.toString();
    }
}
