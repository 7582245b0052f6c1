package app.work2;

import java.util.Iterator;
import java.util.List;

import o5.a0_2;
import o5.j_2;
import o5.k_2;
import o5.o0_2;
import o5.q0_2;
import o5.r_2;

import org.jetbrains.annotations.NotNull;

import util.StringUtil;

public final class DiagnosticsRenderer {
    @NotNull
    public static final String TAG;

    /**
     * Builds a tab-separated table: a header row, then one row per spec with id, class, job id,
     * state, unique names and tags. An empty list yields only the header.
     */
    public static final String buildDiagnosticsReport(r_2 workNameDao, q0_2 workTagDao,
                                                      k_2 systemIdInfoDao, List workSpecs) {
        StringBuilder idsBuilder = new StringBuilder();
        idsBuilder.append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");

        // Every row, the last included, is followed by a tab.
        for (Iterator iterator = workSpecs.iterator(); iterator.hasNext(); idsBuilder.append('\t')) {
            a0_2 workSpec = (a0_2) iterator.next();
            j_2 systemIdInfo = systemIdInfoDao.g(o0_2.a(workSpec));
            Integer jobId;
            if (systemIdInfo != null) {
                jobId = systemIdInfo.c;
            } else {
                // With no system id info the job id is appended as "null".
                jobId = null;
            }

            String workSpecId = workSpec.a;
            String names = bn.b0_2.C(workNameDao.a(workSpecId), ",", null, null, null, 62);
            String tags = bn.b0_2.C(workTagDao.b(workSpecId), ",", null, null, null, 62);
            StringBuilder sb = new StringBuilder();
            sb.append(StringUtil.join("\n", workSpecId, "\t ")).append(workSpec.c);
            sb.append("\t ").append(jobId).append("\t ");
            sb.append(workSpec.b.name()).append("\t ").append(names).append("\t ").append(tags);
            idsBuilder.append(sb.toString());
        }

        String report = idsBuilder.toString();
        return report;
    }

    static {
        TAG = f5.o_2.g("DiagnosticsWrkr");
    }
}
