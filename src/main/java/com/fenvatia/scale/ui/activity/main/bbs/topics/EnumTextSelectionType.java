/*
 * Four text-selection modes, each carrying its own byte code from 0x01 to 0x04, which getVal
 * returns.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

public enum EnumTextSelectionType {

    /**
     * 只选择第一个
     */
    SELECTION_FIRST((byte) 0x01),
    /**
     * 选择中间那个
     */
    SELECTION_CENTER((byte) 0x02),
    /**
     * 只选择最后一个
     */
    SELECTION_END((byte) 0x03),
    /**
     * 选择结尾 以及最后那个
     */
    SELECTION_END_AND_LAST((byte) 0x04);

    private byte val;

    private EnumTextSelectionType(byte val) {
        this.val = val;
    }

    public byte getVal() {
        return this.val;
    }

}
