/*
 * Mutable record of one encoded field: its position, byte length, list and auto-length flags, byte
 * limit and the hex text made from its value. PacketEncoder fills one for each declared field and
 * orders the packet by its index.
 */
package app.packet;

public class FieldEntry {
    /**
     * Map key the encoder stores this entry under; for fields of list elements the encoder adds
     * the map size taken when that element's collection began.
     */
    public int index;
    public int length;
    public boolean isList;
    public boolean isAuto;
    public int limit;
    /**
     * Uppercase hex digits, two per byte, appended as they are to the packet string.
     */
    public String text;

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public int getLimit() {
        return limit;
    }

    public String getText() {
        return text;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public boolean isList() {
        return isList;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(boolean list) {
        isList = list;
    }

    public void setText(String text) {
        this.text = text;
    }
}
