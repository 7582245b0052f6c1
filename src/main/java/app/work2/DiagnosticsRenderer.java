/*
 * Builds a plain-text, tab-separated diagnostics table of work specs, with one header row and one
 * row per spec, from four lookups. Each row joins the spec's id, worker class name, scheduler job
 * id, state name, unique names and tags, with the last three fetched through the given DAOs.
 */
package app.work2;

import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.model.WorkTagDao;

import org.jetbrains.annotations.NotNull;


public final class DiagnosticsRenderer {
    @NotNull
    public static final String TAG;

    public static final String buildDiagnosticsReport(WorkNameDao workNameDao, WorkTagDao workTagDao,
                                                      SystemIdInfoDao systemIdInfoDao, List workSpecs) {
        StringBuilder idsBuilder = new StringBuilder();
        idsBuilder.append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");

        // The loop update appends a tab after each row, so every row ends with a tab; an empty
        // list returns only the header.
        for (Iterator iterator = workSpecs.iterator(); iterator.hasNext(); idsBuilder.append('\t')) {
            WorkSpec workSpec = (WorkSpec) iterator.next();
            // When no system id exists for this generational id, jobId stays null and is printed
            // as "null".
            SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(WorkSpecKt.generationalId(workSpec));
            Integer jobId;
            if (systemIdInfo != null) {
                jobId = systemIdInfo.systemId;
            } else {
                jobId = null;
            }

            String workSpecId = workSpec.id;
            // A limit of -1 means the list is never truncated, so "..." never appears; an empty
            // list gives an empty field.
            String names = CollectionsKt.joinToString(workNameDao.getNamesForWorkSpecId(workSpecId), ",", "", "", -1, "...", null);
            String tags = CollectionsKt.joinToString(workTagDao.getTagsForWorkSpecId(workSpecId), ",", "", "", -1, "...", null);
            StringBuilder sb = new StringBuilder();
            sb.append("\n" + workSpecId + "\t ").append(workSpec.workerClassName);
            sb.append("\t ").append(jobId).append("\t ");
            sb.append(workSpec.state.name()).append("\t ").append(names).append("\t ").append(tags);
            idsBuilder.append(sb.toString());
        }

        String report = idsBuilder.toString();
        return report;
    }

    static {
        TAG = Logger.tagWithPrefix("DiagnosticsWrkr");
    }
}
