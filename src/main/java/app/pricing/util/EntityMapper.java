/*
 * Builds a PhoneRecord from a NuisanceInfo, copying most fields straight across and filling the
 * rest with defaults: a random id when none is given, zero exposures when the count is missing, a
 * local value derived from flag, two stamps of the current time and five empty strings.
 */
package app.pricing.util;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import app.marknum.model.PhoneRecord;

public final class EntityMapper {
    @NotNull
    public static final PhoneRecord toDomain(@NotNull NuisanceInfo data) {
        String eVar = data.getId();
        if (eVar == null) {
            // A fresh random UUID is drawn on each call, so mapping the same id-less record twice
            // yields two different ids.
            eVar = UUID.randomUUID().toString();
        }
        String format = eVar;

        String phoneNumber = data.getPhoneNumber();
        String name = data.getName();
        Integer classification = data.getClassification();
        Integer type = data.getType();
        Long score = data.getScore();
        Integer flag = data.getFlag();
        Integer exposureCount = data.getExposureCount();
        int exposureCountInt = exposureCount != null ? exposureCount.intValue() : 0;
        Integer callCount = data.getCallCount();
        int localRequiredInt;
        Integer flag2 = data.getFlag();
        // This inverts the test flag == 1: a null flag or any value other than 1 gives 1, and
        // exactly 1 gives 0, so for example a flag of 2 gives 1.
        if (flag2 == null || flag2.intValue() != 1) {
            localRequiredInt = 1;
        } else {
            localRequiredInt = 0;
        }
        return new PhoneRecord(
                format,
                phoneNumber,
                name,
                classification,
                type,
                callCount,
                score,
                flag,
                exposureCountInt,
                localRequiredInt,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
                "",
                "",
                "",
                "",
                ""
        );
    }
}
