/*
 * Wraps the shared WearableApiClient obtained for the given context.
 */
package com.xiaomi.xms.wearable;

import android.content.Context;

import androidx.annotation.NonNull;

public class WearableApi {

  public final WearableApiClient apiClient;

  public WearableApi(@NonNull Context context) {
    this.apiClient = WearableApiClient.getInstance(context);
  }
}
