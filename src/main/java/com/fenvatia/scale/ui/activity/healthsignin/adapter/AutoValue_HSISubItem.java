/*
 * Holds one unchangeable sub-entry with four properties: an int id, a string id, a string value
 * and a HealthSignInListItem. Callers fill the nested builder in any order. build() then checks
 * that all four properties were set and passes them to the private constructor, which rejects null
 * for the three reference properties. equals and hashCode use the same four fields, so equal
 * values mean equal hashes.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

final class AutoValue_HSISubItem extends HSISubItem {

  private static final long serialVersionUID = 8940802055549740080L;
  private final int id;
  private final String stringId;
  private final String value;
  private final HealthSignInListItem healthSignInListItem;

  /**
   * Reached only from the nested builder. A null stringId, value or healthSignInListItem throws
   * NullPointerException naming that field.
   */
  private AutoValue_HSISubItem(
      int id,
      String stringId,
      String value,
      HealthSignInListItem healthSignInListItem) {
    this.id = id;
    if (stringId == null) {
      throw new NullPointerException("Null stringId");
    }
    this.stringId = stringId;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (healthSignInListItem == null) {
      throw new NullPointerException("Null healthSignInListItem");
    }
    this.healthSignInListItem = healthSignInListItem;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String stringId() {
    return stringId;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public HealthSignInListItem healthSignInListItem() {
    return healthSignInListItem;
  }

  @Override
  public String toString() {
    return "HSISubItem{"
        + "id=" + id + ", "
        + "stringId=" + stringId + ", "
        + "value=" + value + ", "
        + "healthSignInListItem=" + healthSignInListItem
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HSISubItem qualifies, and its values are read through accessors, so the comparison is by
    // value across implementations of the abstract type.
    if (o instanceof HSISubItem) {
      HSISubItem that = (HSISubItem) o;
      return (this.id == that.id())
           && (this.stringId.equals(that.stringId()))
           && (this.value.equals(that.value()))
           && (this.healthSignInListItem.equals(that.healthSignInListItem()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiplies by 1000003 and XORs in that field's hash, starting from 1.
    // Because the fields match those in equals, equal sub-entries always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.stringId.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    h *= 1000003;
    h ^= this.healthSignInListItem.hashCode();
    return h;
  }

  /**
   * id is boxed so that an unset id (null) can be told apart from an id set to 0.
   */
  static final class SubItemBuilder extends HSISubItemBuilder {
    private Integer id;
    private String stringId;
    private String value;
    private HealthSignInListItem healthSignInListItem;
    SubItemBuilder() {
    }
    /**
     * Prefills every property from an existing sub-entry so that a changed copy can be built.
     */
    SubItemBuilder(HSISubItem source) {
      this.id = source.id();
      this.stringId = source.stringId();
      this.value = source.value();
      this.healthSignInListItem = source.healthSignInListItem();
    }
    @Override
    public HSISubItemBuilder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public HSISubItemBuilder setStringId(String stringId) {
      this.stringId = stringId;
      return this;
    }
    @Override
    public HSISubItemBuilder setValue(String value) {
      this.value = value;
      return this;
    }
    @Override
    public HSISubItemBuilder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
      this.healthSignInListItem = healthSignInListItem;
      return this;
    }
    @Override
    public HSISubItem build() {
      // Lists each missing property, each with a leading space, in one exception. A builder given
      // only value and healthSignInListItem fails with "Missing required properties: id stringId".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.stringId == null) {
        missing += " stringId";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (this.healthSignInListItem == null) {
        missing += " healthSignInListItem";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HSISubItem(
          this.id,
          this.stringId,
          this.value,
          this.healthSignInListItem);
    }
  }

}
