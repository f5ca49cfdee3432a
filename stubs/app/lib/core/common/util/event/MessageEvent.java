/*
 * Stand-in for the maker's common SDK EventBus message: 2 stops and 3 starts the keep-alive
 * notification.
 */
package app.lib.core.common.util.event;

public class MessageEvent {

    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
