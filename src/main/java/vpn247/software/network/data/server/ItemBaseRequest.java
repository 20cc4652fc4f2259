package vpn247.software.network.data.server;

/**
 * Request body with no fields of its own; it is sent as {}.
 */
public class ItemBaseRequest {
}
