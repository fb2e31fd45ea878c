/*
 * Four lifecycle-named constants, each carrying a fixed int code from 1 to 4.
 */
package com.fenvatia.scale.common;

public enum FragmentType {
    ONCREATE(1),
    ONRESUME(2),
    ONPAUSE(3),
    ONDESTORY(4);

    private int val;

    FragmentType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
