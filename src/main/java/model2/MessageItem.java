package model2;

/**
 * Marks a record that can be listed as a message.
 */
public interface MessageItem {
}
