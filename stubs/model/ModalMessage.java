// Stand-in for a modal in-app message with one action.
package model;

public class ModalMessage extends InAppMessage {
    public final Action action;

    public ModalMessage(boolean isTest, Action action) {
        super(MessageType.MODAL, isTest);
        this.action = action;
    }
}
