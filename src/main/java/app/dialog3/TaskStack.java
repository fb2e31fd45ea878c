/*
 * Keeps a last-in-first-out stack of e objects; clearAll calls c on each entry from bottom to top
 * before emptying the stack.
 */
package app.dialog3;

import com.alipay.sdk.m.x.e;

import java.util.Iterator;
import java.util.Stack;

public class TaskStack {
    public Stack<e> stack = new Stack();

    public void clearAll() {
        if (!isEmpty()) {
            Iterator it = this.stack.iterator();
            while (it.hasNext()) {
                ((e) it.next()).c();
            }
            this.stack.clear();
        }
    }

    public void push(e transaction) {
        this.stack.push(transaction);
    }

    public boolean isEmpty() {
        return this.stack.isEmpty();
    }

    /**
     * Throws EmptyStackException when the stack is empty, so check isEmpty first.
     */
    public e pop() {
        return (e) this.stack.pop();
    }
}
