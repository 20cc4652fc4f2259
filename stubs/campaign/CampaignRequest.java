// Stand-in for an in-app messaging campaign fetch request.
package campaign;

public class CampaignRequest {
}
