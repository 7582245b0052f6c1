// Stand-in for the TradPlus SDK's TPResult (vendor SDK, not served): ranks mixed ad entries by eCPM, highest first.
package com.tradplus.ads.mgr;

import com.tradplus.ads.base.bean.MixAdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TPResult {
    /** Returns a new list ordered by eCPM, highest first; equal entries keep their order. */
    public List<MixAdInfo> handleMix(List<MixAdInfo> entries) {
        List<MixAdInfo> ranked = new ArrayList<>(entries);
        Collections.sort(ranked, new Comparator<MixAdInfo>() {
            @Override
            public int compare(MixAdInfo a, MixAdInfo b) {
                return Double.compare(b.getEcpm(), a.getEcpm());
            }
        });
        return ranked;
    }
}
