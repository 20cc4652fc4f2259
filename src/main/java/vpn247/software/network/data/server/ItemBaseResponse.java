package vpn247.software.network.data.server;

/**
 * The backend's reply: a code, a message and the data of type T.
 */
public class ItemBaseResponse<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
