/*
 * Describes one ad entry as Gson reads it from the placement JSON. Each field is bound to its JSON
 * key through the SerializedName alias, and keys absent from the JSON keep the initial values
 * below. After parsing, fields change only through resetLimit and resetRegMax.
 */
package app.tracking

import com.google.gson.annotations.SerializedName as b_2

class AdConfigEntity {
    @b_2("regMin")
    val regMin: Int = 0

    @b_2("regMax")
    var regMax: Int = Int.MAX_VALUE
        private set

    @b_2("refreshtime")
    val refreshTime: Int = 20

    @b_2("enable")
    val enable: Int = 1

    @b_2("optionTimes")
    private val optionTimes: Int = Int.MAX_VALUE

    @b_2("maxShowTimes")
    private val maxShowTimes: Int? = Int.MAX_VALUE

    @b_2("cdTime")
    val cdTime: Int = 0

    @b_2("splash")
    val splash: Int? = 1

    /**
     * Set from splash at construction, before Gson assigns fields, so a splash value from JSON
     * does not carry over here; the same holds for nativeBid, which copies interBid.
     */
    @b_2("interbid")
    val interBid: Int? = this.splash

    @b_2("nativebid")
    val nativeBid: Int? = this.interBid

    @b_2("iscomplete")
    val isComplete: Int? = 4

    @b_2("isready")
    val isReady: Int? = 8

    /**
     * Stays null unless the JSON supplies it. parseAds turns 999 into Int.MAX_VALUE through
     * resetLimit.
     */
    @b_2("limit")
    var limit: Int? = null
        private set

    fun resetLimit() {
        this.limit = Int.MAX_VALUE
    }

    fun resetRegMax() {
        this.regMax = Int.MAX_VALUE
    }

    public override fun toString(): String {
        return "AdConfigEntity(regMin=${this.regMin}, regMax=${this.regMax}, refreshTime=${this.refreshTime}, enable=${this.enable}, optionTimes=${this.optionTimes}, maxShowTimes=${this.maxShowTimes}, cdTime=${this.cdTime}, splashBid=${this.splash}, interBind=${this.interBid}, nativeBind=${this.nativeBid}, isComplete=${this.isComplete}, isReady=${this.isReady}, limit=${this.limit})"
    }
}
