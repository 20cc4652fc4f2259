/*
 * Wraps a list of ServerModel objects in a Serializable container that starts with an empty list.
 */
package vpn247.software.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListServerModel implements Serializable {

    public List<ServerModel> listServerModel = new ArrayList<>();

    public List<ServerModel> getListServerModel() {
        return listServerModel;
    }

    /**
     * Stores the given reference as it is.
     */
    public void setListServerModel(List<ServerModel> listServerModel) {
        this.listServerModel = listServerModel;
    }
}
