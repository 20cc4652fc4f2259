/*
 * Wraps the Throwable from a failed server call with a numeric id and a user-facing message. The
 * Throwable constructor sets id to `TIMEOUT` and the message "Failed to connect to server" for a
 * `SocketTimeoutException` and for every other throwable alike. The no-argument constructor leaves
 * id at 0, throwable null and the message at its field default. `toString` shows id and message
 * but not the throwable.
 */
package vpn247.software.model;

import java.net.SocketTimeoutException;

public class ErrorModel {


    /**
     * The only id constant defined here; an id of 0 means no constructor or setter has assigned
     * one.
     */
    public static final int TIMEOUT = 1;

    public int id ;
    public String msg = "Failed to connect to server";
    public Throwable throwable;

    public ErrorModel(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof SocketTimeoutException) {
            // this is Timeout exception
            id = TIMEOUT;
            msg = "Failed to connect to server";


        }else {
            id = TIMEOUT;
            msg = "Failed to connect to server";

        }
    }

    public ErrorModel() {
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "id=" + id +
                ", msg='" + msg + '\'' +
                '}';
    }
}
