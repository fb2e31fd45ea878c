/*
 * Pairs each of three file suffixes with a numeric code and its lowercase extension text; codes
 * run 1 to 3 in declaration order.
 */
package com.fenvatia.haoqing.gardania.ble.file;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum FileSuffixTypeEnum {
  JPG(1, "jpg"),
  PNG(2, "png"),
  ZIP(3, "zip");
  
  private final int value;
  
  @NonNull
  private final String valueDesc;
  
  /**
   * Built once from values() at class load, so getEntries hands back the same read-only list on
   * every call.
   */
  private static final EnumEntries<FileSuffixTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  FileSuffixTypeEnum(int value, String valueDesc) {
    this.value = value;
    this.valueDesc = valueDesc;
  }
  
  @NonNull
  public static EnumEntries<FileSuffixTypeEnum> getEntries() {
    return $ENTRIES;
  }
  
  public final int getValue() {
    return this.value;
  }
  
  @NonNull
  public final String getValueDesc() {
    return this.valueDesc;
  }
}
