/*
 * Builds a plan's price-per-period text from the non-numeric prefix of its formatted price, then
 * its price amount, a slash, and a period label string picked by the plan's period type.
 */
package app.pricing.util;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.base.AppMVVMActivity;

import app.util.StringUtils;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

import app.subscribe.model.Plan;
import app.subscribe.model.PeriodType;

public final class ExpiryFormatter {
    @NotNull
    public static final String formatExpiry(@NotNull AppMVVMActivity activity, @NotNull Plan plan) {
        String itemName = extractDigits(plan) + plan.priceAmount;
        int labelRes;
        // MONTH and YEAR each have their own label resource; any other period type, including
        // null, takes the third one.
        if (plan.periodType == PeriodType.MONTH) {
            labelRes = 2131955633;
        } else if (plan.periodType == PeriodType.YEAR) {
            labelRes = 2131955640;
        } else {
            labelRes = NPFog.d(2147301276);
        }
        String label = activity.getString(labelRes);
        return StringUtils.join(itemName, "/", label);
    }

    // Returns the first run of characters that are not digits, dots or commas
    @NotNull
    public static final String extractDigits(@NotNull Plan plan) {
        String input = plan.formattedPrice;
        if (input == null) {
            return "";
        }
        String pattern = "[^0-9.,]+";
        // find returns the first match or null; for example "$9.99" matches "$", while "9.99" has
        // no match and yields "".
        MatchResult match = new Regex(pattern).find(input, 0);
        String group = match != null ? match.getValue() : null;
        String result = group;
        if (result != null) {
            return result;
        } else {
            return "";
        }
    }
}
