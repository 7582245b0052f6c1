package app.pricing.util;

import com.google.gson.annotations.SerializedName;

/** One report tag of a number: its block type, how many reported it, and the user's own choice. */
public final class ReportItem {
    @SerializedName("type_id")
    private Integer typeId;
    @SerializedName("count")
    private Integer count;
    @SerializedName("position")
    private Integer position;
    @SerializedName("visible")
    public boolean visible = true;
    public boolean selected;

    public ReportItem(Integer typeId, Integer count, Integer position) {
        this.typeId = typeId;
        this.count = count;
        this.position = position;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getPosition() {
        return position;
    }
}
