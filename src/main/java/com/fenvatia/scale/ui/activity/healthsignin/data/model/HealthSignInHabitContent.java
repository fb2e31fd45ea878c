/*
 * Habit row of a card's content list, holding a name and an isHabit flag. Its deepClone helper
 * copies a given instance by round-tripping it through Java serialization in memory.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class HealthSignInHabitContent implements HealthSignInListItemContent {
    
    private static final long serialVersionUID = -3632443285810710283L;
    
    
    private String name;
    
    /**
     * HealthSignInListItemContentJsonAdapter picks this class for any element that has an isHabit
     * key, whatever the key's value.
     */
    private boolean isHabit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHabit() {
        return isHabit;
    }

    public void setHabit(boolean habit) {
        isHabit = habit;
    }

    /**
     * The copy is made from the argument, not from this. A null argument round-trips to null, and
     * any exception is printed and also yields null.
     */
    public HealthSignInHabitContent deepClone(HealthSignInHabitContent habitContent) {
        try {
            // 将对象写到流里
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(habitContent);
            // 从流里读出来
            ByteArrayInputStream bi = new ByteArrayInputStream(bo
                    .toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            return (HealthSignInHabitContent) (oi.readObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
