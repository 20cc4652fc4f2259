// Stand-in for a banner in-app message with one action.
package model;

public class BannerMessage extends InAppMessage {
    public final Action action;

    public BannerMessage(boolean isTest, Action action) {
        super(MessageType.BANNER, isTest);
        this.action = action;
    }
}
