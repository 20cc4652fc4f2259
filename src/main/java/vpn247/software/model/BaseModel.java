package vpn247.software.model;

import java.io.Serializable;

/**
 * Base of the models that travel in intents as Serializable (e.g. ServerModel as ITEM_SERVER).
 */
public class BaseModel implements Serializable {
}
