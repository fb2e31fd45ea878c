/*
 * Holds one unchangeable option entry with five properties: an int id, a string id, a
 * HealthSignInListItem, an add-option flag and step text. The entry is built through the nested
 * builder, whose setters may be called in any order. build() checks that every property was set
 * and then hands the values to the private constructor, which also rejects null for the three
 * reference properties. equals and hashCode read the same five fields, so entries holding equal
 * values compare equal and hash alike.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

final class AutoValue_HSIOptionItem extends HSIOptionItem {

  private static final long serialVersionUID = 4048890954601345175L;
  private final int id;
  private final String stringId;
  private final HealthSignInListItem healthSignInListItem;
  private final boolean isNeedShowAddOption;
  private final String stepContent;

  /**
   * Only the nested builder calls this constructor. A null stringId, healthSignInListItem or
   * stepContent throws NullPointerException naming the field; id and the flag are primitives and
   * cannot be null.
   */
  private AutoValue_HSIOptionItem(
      int id,
      String stringId,
      HealthSignInListItem healthSignInListItem,
      boolean isNeedShowAddOption,
      String stepContent) {
    this.id = id;
    if (stringId == null) {
      throw new NullPointerException("Null stringId");
    }
    this.stringId = stringId;
    if (healthSignInListItem == null) {
      throw new NullPointerException("Null healthSignInListItem");
    }
    this.healthSignInListItem = healthSignInListItem;
    this.isNeedShowAddOption = isNeedShowAddOption;
    if (stepContent == null) {
      throw new NullPointerException("Null stepContent");
    }
    this.stepContent = stepContent;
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
  public HealthSignInListItem healthSignInListItem() {
    return healthSignInListItem;
  }

  @Override
  public boolean isNeedShowAddOption() {
    return isNeedShowAddOption;
  }

  @Override
  public String stepContent() {
    return stepContent;
  }

  @Override
  public String toString() {
    return "HSIOptionItem{"
        + "id=" + id + ", "
        + "stringId=" + stringId + ", "
        + "healthSignInListItem=" + healthSignInListItem + ", "
        + "isNeedShowAddOption=" + isNeedShowAddOption + ", "
        + "stepContent=" + stepContent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any HSIOptionItem, not just this class, and reads the other side through its
    // accessors, so entries of other implementations of the same abstract type compare by value
    // too.
    if (o instanceof HSIOptionItem) {
      HSIOptionItem that = (HSIOptionItem) o;
      return (this.id == that.id())
           && (this.stringId.equals(that.stringId()))
           && (this.healthSignInListItem.equals(that.healthSignInListItem()))
           && (this.isNeedShowAddOption == that.isNeedShowAddOption())
           && (this.stepContent.equals(that.stepContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash.
    // The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses. Every
    // field that equals compares is mixed in, so equal entries always hash the same.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.stringId.hashCode();
    h *= 1000003;
    h ^= this.healthSignInListItem.hashCode();
    h *= 1000003;
    h ^= this.isNeedShowAddOption ? 1231 : 1237;
    h *= 1000003;
    h ^= this.stepContent.hashCode();
    return h;
  }

  /**
   * The fields are boxed so that null can mean "not set yet". A call such as setId(0) or
   * setIsNeedShowAddOption(false) still counts as set.
   */
  static final class OptionItemBuilder extends HSIOptionItemBuilder {
    private Integer id;
    private String stringId;
    private HealthSignInListItem healthSignInListItem;
    private Boolean isNeedShowAddOption;
    private String stepContent;
    OptionItemBuilder() {
    }
    /**
     * Copies all five values from an existing entry, so a caller can change some of them and build
     * a new entry.
     */
    OptionItemBuilder(HSIOptionItem source) {
      this.id = source.id();
      this.stringId = source.stringId();
      this.healthSignInListItem = source.healthSignInListItem();
      this.isNeedShowAddOption = source.isNeedShowAddOption();
      this.stepContent = source.stepContent();
    }
    @Override
    public HSIOptionItemBuilder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public HSIOptionItemBuilder setStepContent(String stepContent) {
      this.stepContent = stepContent;
      return this;
    }
    @Override
    public HSIOptionItemBuilder setHealthSignInListItem(HealthSignInListItem healthSignInListItem) {
      this.healthSignInListItem = healthSignInListItem;
      return this;
    }
    @Override
    public HSIOptionItemBuilder setIsNeedShowAddOption(boolean isNeedShowAddOption) {
      this.isNeedShowAddOption = isNeedShowAddOption;
      return this;
    }
    @Override
    public HSIOptionItemBuilder setStringId(String stringId) {
      this.stringId = stringId;
      return this;
    }
    @Override
    public HSIOptionItem build() {
      // Appends the name of each unset property, each with a leading space, before failing, so one
      // exception reports them all. For example, a builder given only id and stringId throws
      // "Missing required properties: healthSignInListItem isNeedShowAddOption stepContent".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.stringId == null) {
        missing += " stringId";
      }
      if (this.healthSignInListItem == null) {
        missing += " healthSignInListItem";
      }
      if (this.isNeedShowAddOption == null) {
        missing += " isNeedShowAddOption";
      }
      if (this.stepContent == null) {
        missing += " stepContent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id and isNeedShowAddOption are unboxed here only after the checks above have passed, so
      // unboxing cannot meet a null.
      return new AutoValue_HSIOptionItem(
          this.id,
          this.stringId,
          this.healthSignInListItem,
          this.isNeedShowAddOption,
          this.stepContent);
    }
  }

}
