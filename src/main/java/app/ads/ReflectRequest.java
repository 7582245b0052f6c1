package app.ads;

import app.annotations.FieldName;

/**
 * One step of a configured field path (PlacementRule.getRules()): the name of the field to read
 * and, optionally, a suffix its type's class name must end with. Read from the config keys that
 * fall between PlacementRule's (pc, pd) and AdUnitList2's (ph, pi).
 */
public final class ReflectRequest {
    @FieldName("pe")
    private String fieldName;
    @FieldName("pf")
    private String typeDesc;

    public final String getFieldName() {
        return fieldName;
    }

    public final String getTypeDesc() {
        return typeDesc;
    }
}
