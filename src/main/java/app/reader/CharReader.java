package app.reader;

/** Hands out the characters of a text one at a time, as CharNode reads its value. */
public interface CharReader {
    char readChar();
}
