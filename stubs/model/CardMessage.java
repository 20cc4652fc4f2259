// Stand-in for a card in-app message with a primary and a secondary action.
package model;

public class CardMessage extends InAppMessage {
    public final Action primaryAction;
    public final Action secondaryAction;

    public CardMessage(boolean isTest, Action primaryAction, Action secondaryAction) {
        super(MessageType.CARD, isTest);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
