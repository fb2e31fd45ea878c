package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

/**
 * A cell of the older add check-in grid (the types stand nowhere in the sources; written from
 * AddHealthSignInController, which shows each kind in its own model): a section title, an
 * exercise, a meal or a habit, each with its id, which a tap reports (the add screen hands it on
 * as the card's type).
 */
public abstract class AddHealthSignInItem {

    private final int id;

    protected AddHealthSignInItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
