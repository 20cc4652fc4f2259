/*
 * Checks how FirebaseRemoteConfigModel fills its settings and server list. When the system
 * property "remoteconfig.values" names a JSON file, ItemSetting and ListServer come from that
 * file; without it, the XML defaults apply. Each test nulls the static "instance" fields of both
 * the model and FirebaseRemoteConfig so the model is rebuilt, and @After restores the locale,
 * clears the property and resets again so nothing leaks into the next test.
 */
package vpn247.software.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** Drops the singletons so the model is built, and fetches, anew. */
    private static FirebaseRemoteConfigModel fresh() throws Exception {
        reset();
        return FirebaseRemoteConfigModel.getInstance();
    }

    private static void reset() throws Exception {
        // Both singletons are cleared, so neither survives from one test into the next.
        for (Class<?> c : new Class<?>[]{FirebaseRemoteConfigModel.class, FirebaseRemoteConfig.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Captured when JUnit creates the test instance, one per test method, so clear can restore it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void clear() throws Exception {
        Locale.setDefault(locale);
        System.clearProperty("remoteconfig.values");
        reset();
    }

    @Test
    public void remoteValuesReachTheModel() throws Exception {
        // A temporary file, removed when the JVM exits.
        File file = File.createTempFile("remote", ".json");
        file.deleteOnExit();
        // Two servers: one with "IT" and one whose country code is null, which must not break
        // parsing.
        Files.writeString(file.toPath(), "{\"ItemSetting\":{\"commonShareMsg\":\"Share me\"},"
                + "\"ListServer\":{\"data\":[{\"countryCode\":\"IT\"},{\"countryCode\":null}]}}");
        System.setProperty("remoteconfig.values", file.getPath());
        // A Turkish device lowercases I to a dotless i unless told otherwise.
        Locale.setDefault(Locale.forLanguageTag("tr"));
        FirebaseRemoteConfigModel model = fresh();
        assertEquals("Share me", model.getAppSettingRemoteModel().getCommonShareMsg());
        List<ServerModel> servers = model.getListServer();
        assertEquals(2, servers.size());
        String template = model.getDefaultConfig();
        assertTrue(template.contains("#subdomain#"));
        // The first server's config is the default template with "#subdomain#" replaced by its
        // lowercased code, "IT" giving "it", so a locale-sensitive lowercase fails here.
        assertEquals(template.replace("#subdomain#", "it"), servers.get(0).getConfigData());
        // A server with a null country code comes out as not premium.
        assertFalse(servers.get(1).isPremium());
    }

    @Test
    public void withoutRemoteValuesTheXmlDefaultsServe() throws Exception {
        FirebaseRemoteConfigModel model = fresh();
        // The share message must equal the one a new AppSettingRemoteModel holds by default.
        assertEquals(new AppSettingRemoteModel().getCommonShareMsg(), model.getAppSettingRemoteModel().getCommonShareMsg());
        List<ServerModel> servers = model.getListServer();
        assertEquals(2, servers.size());
        assertEquals("US", servers.get(0).getCountryCode());
        assertEquals("DE", servers.get(1).getCountryCode());
        // The default servers are US then DE, and each config carries its lowercased subdomain.
        assertTrue(servers.get(0).getConfigData().contains("us.") && servers.get(1).getConfigData().contains("de."));
    }
}
