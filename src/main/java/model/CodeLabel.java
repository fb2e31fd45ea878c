package model;

/**
 * One playlist request of the course players: label is the clip's URL, code a delay in
 * milliseconds before it starts (0 for none).
 */
public class CodeLabel {
    private final int code;
    private final String label;

    public CodeLabel(String label) {
        this(0, label);
    }

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
