package com.fenvatia.haoqing.running.client;

import android.content.Context;

import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import jalderio.JaldeRioConfig;
import scheduler.SchedulerProvider;

public final class RunRecordSync {

    /**
     * Handles the user's stored records of all three record types.
     */
    public static void syncRecords(Context context, int userId) {
        Context axt = context.getApplicationContext();
        if (!JaldeRioConfig.isExpired(axt)) {
            return;
        }
        RunningRepository repository = new RunningRepository();
        fetchRecords(repository, axt, userId, 1);
        fetchRecords(repository, axt, userId, 2);
        fetchRecords(repository, axt, userId, 3);
    }

    /**
     * Type 1 reads pending records, 2 local records, and any other value cached records.
     */
    public static void fetchRecords(RunningRepository repository, Context context, int userId, int type) {
        (type == 1 ? repository.getPendingRecords(context, userId)
                : type == 2 ? repository.getLocalRecords(context, userId)
                : repository.getCachedRecords(context, userId))
                .subscribeOn(SchedulerProvider.background())
                .subscribe(records -> {
                    // Each fetched record is deleted locally; failures are swallowed per record,
                    // so one bad record never stops the rest.
                    for (RunRecordBean record : records) {
                        try {
                            repository.deleteLocalRecord(context, record).subscribe(ok -> {
                            }, error -> {
                            });
                        } catch (Exception ignored) {
                        }
                    }
                }, throwable -> {
                });
    }
}
