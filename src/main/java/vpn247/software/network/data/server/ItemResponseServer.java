/*
 * Read-only holder of a server-list reply: a status code, a message and the list of ServerModel
 * entries in data.
 */
package vpn247.software.network.data.server;

import java.util.List;

import vpn247.software.model.ServerModel;

/**
 * The getListServer reply.
 */
public class ItemResponseServer {

    private int code;

    private String message;

    private List<ServerModel> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ServerModel> getData() {
        return data;
    }
}
