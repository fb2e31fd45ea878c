package app.reader;

/** A reader that has read one character a number of times in a row, as CountingCharNode takes it. */
public interface CounterCharReader {
    char getChar();

    int getCount();
}
