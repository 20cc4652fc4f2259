/*
 * Runs the Retrofit client in BaseService against the BackendApp.backend stub. It posts a feedback
 * SessionModel to addFeedBack, expects code 200 with the same reasonDetail echoed back, and then
 * reads the headers the stub recorded for that path. Those headers must carry a signature that
 * begins with a timestamp close to now, plus the app package and version.
 */
package vpn247.software.network.data;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vpn247.software.BackendApp;
import vpn247.software.model.SessionModel;
import vpn247.software.network.data.server.ItemBaseResponse;
import vpn247.software.network.data.server.ServerService;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class BaseServiceTest {

    @Test
    public void signedRequestReachesBackendAndAnswerIsRead() throws Exception {
        SessionModel ticket = new SessionModel();
        // nanoTime makes the text unique, so a matching echo can only come from this request.
        ticket.reasonDetail = "slow at night " + System.nanoTime();
        ItemBaseResponse<SessionModel> answer = BaseService.instance.retrofit.create(ServerService.class)
                .addFeedBack(ticket).blockingFirst();
        assertEquals(200, answer.getCode());
        assertEquals(ticket.reasonDetail, answer.getData().reasonDetail);

        Map<String, String> headers = BackendApp.backend.headers("user/v1/addFeedBack");
        String signature = headers.get("x-signature");
        // Fourteen digits then at least one more character; the signature itself is the failure
        // message.
        assertTrue(signature, signature.matches("\\d{14}.+"));
        // The leading digits are parsed as yyyyMMddHHmmss in the default time zone.
        long signedAt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).parse(signature.substring(0, 14)).getTime();
        // 600000 ms allows ten minutes of drift in either direction.
        assertTrue(Math.abs(System.currentTimeMillis() - signedAt) < 600000L);
        assertEquals("vpn247.com.free", headers.get("x-app-package"));
        assertEquals("41", headers.get("x-version"));
    }
}
