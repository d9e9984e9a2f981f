/*
 * Holds e pages last-in, first-out; pop throws EmptyStackException when the stack is empty, so
 * callers check isEmpty first.
 */
package ui;

import com.alipay.sdk.widget.e;

import java.util.Stack;

public class PageStack {

    private Stack<e> pages = new Stack<e>();

    public e pop() {
        return pages.pop();
    }

    public void push(e page) {
        pages.push(page);
    }

    public boolean isEmpty() {
        return pages.isEmpty();
    }

    public void clear()
    {
        if (isEmpty()) {
            return;
        }

        // Calls OooO0OO on every page from the bottom of the stack up, then drops them all.
        for (e p : pages) {
            p.OooO0OO();
        }

        pages.clear();
    }
}
