/*
 * Immutable DietUnit holding an id, a unit name and a quantity, with value-based equals, hashCode
 * and toString. Instances come from the nested Builder, whose build checks that all three
 * properties were set before it calls the private constructor.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

final class AutoValue_DietUnit extends DietUnit {

  private final int id;

  private final String unitName;

  private final int quantity;

  private AutoValue_DietUnit(
      int id,
      String unitName,
      int quantity) {
    this.id = id;
    // unitName is non-null after construction, which equals and hashCode rely on when they call
    // methods on it.
    if (unitName == null) {
      throw new NullPointerException("Null unitName");
    }
    this.unitName = unitName;
    this.quantity = quantity;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String unitName() {
    return unitName;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "DietUnit{"
         + "id=" + id + ", "
         + "unitName=" + unitName + ", "
         + "quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DietUnit, not only this class, compares equal when its accessors return the same three
    // values.
    if (o instanceof DietUnit) {
      DietUnit that = (DietUnit) o;
      return (this.id == that.id())
           && (this.unitName.equals(that.unitName()))
           && (this.quantity == that.quantity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Mixes each field in turn by multiplying by 1000003 and XOR-ing the field; with id 2 the
    // first two steps give 1000003 ^ 2 = 1000001.
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= unitName.hashCode();
    h$ *= 1000003;
    h$ ^= quantity;
    return h$;
  }

  static final class Builder extends DietUnit.Builder {
    /**
     * Boxed types, so an unset property is null and build can tell it apart from a real zero.
     */
    private Integer id;
    private String unitName;
    private Integer quantity;
    Builder() {
    }
    Builder(DietUnit source) {
      this.id = source.id();
      this.unitName = source.unitName();
      this.quantity = source.quantity();
    }
    @Override
    public DietUnit.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public DietUnit.Builder setUnitName(String unitName) {
      this.unitName = unitName;
      return this;
    }
    @Override
    public DietUnit.Builder setQuantity(int quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public DietUnit build() {
      // Collects every missing name before failing: if only setId was called, the message reads
      // "Missing required properties: unitName quantity".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.unitName == null) {
        missing += " unitName";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DietUnit(
          this.id,
          this.unitName,
          this.quantity);
    }
  }

}
