/*
 * Value type for a diet unit with an id, a quantity and a unit name; instances are made through
 * builder(), which needs all three set before build.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

public abstract class DietUnit implements Unit {

  public static Builder builder() {
    return new AutoValue_DietUnit.Builder();
  }

  @Override
  public abstract int id();

  @Override
  public abstract int quantity();

  @Override
  public abstract String unitName();

  public abstract static class Builder {

    public abstract Builder setId(int id);

    public abstract Builder setUnitName(String unitName);

    public abstract Builder setQuantity(int quantity);

    public abstract DietUnit build();
  }
}
