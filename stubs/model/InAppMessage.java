// Stand-in for an in-app message: its kind, its metadata and the Action type its kinds offer.
package model;

public class InAppMessage {
    public final MessageType messageType;
    public final Metadata metadata;

    public InAppMessage(MessageType messageType, boolean isTest) {
        this.messageType = messageType;
        this.metadata = new Metadata(isTest);
    }

    public enum MessageType { UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD }

    public static class Metadata {
        public final boolean isTest;

        public Metadata(boolean isTest) {
            this.isTest = isTest;
        }
    }

    public static class Action {
        public final String url;

        public Action(String url) {
            this.url = url;
        }
    }
}
