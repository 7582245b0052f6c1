/*
 * Holds a list of ad type ids, a version, a rule string and an update time, each bound to a
 * serialized name through FieldName. Every field except version has a setter, and version starts
 * as null.
 */
package app.ads;

import java.util.List;

import app.annotations.FieldName;

import org.jetbrains.annotations.NotNull;

public final class InTestConfig {
    @FieldName("intest_ad_types")
    private List<Integer> inTestAdTypes = null;
    @FieldName("v2v9")
    private final Integer version = null;
    @FieldName("intest_rule")
    private String rule = null;
    @FieldName("intest_update_time")
    private long updateTime = 0;

    public final List<Integer> getInTestAdTypes() {
        return this.inTestAdTypes;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setRule(String rule) {
        this.rule = rule;
    }

    public final void setInTestAdTypes(List<Integer> list) {
        this.inTestAdTypes = list;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final String getRule() {
        return this.rule;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    @NotNull
    public final String toString() {
        return "";
    }
}
