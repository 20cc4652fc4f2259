// Stand-in for an image-only in-app message with one action.
package model;

public class ImageOnlyMessage extends InAppMessage {
    public final Action action;

    public ImageOnlyMessage(boolean isTest, Action action) {
        super(MessageType.IMAGE_ONLY, isTest);
        this.action = action;
    }
}
