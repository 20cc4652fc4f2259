/*
 * Gson model of a server reply carrying a status code, a message, a user record and a server list.
 * Each JSON key is bound to a field by annotation or by field name.
 */
package vpn247.software.network.data.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vpn247.software.model.ServerModel;
import vpn247.software.model.UserModel;

public class ResponseRemoteServer {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Filled from the JSON key itemUser, not userModel.
     */
    @SerializedName("itemUser")
    public UserModel userModel;
    /**
     * Stays null when the reply has no data key, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<ServerModel> data = null;
    /**
     * Has no SerializedName, so Gson binds it to the key configData by its field name.
     */
    public String configData;

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public List<ServerModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setData(List<ServerModel> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
