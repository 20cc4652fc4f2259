// Stand-in for the OpenVPN engine's config parser: reads OpenVPN config text into a VpnProfile.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    /** Each directive as its words; inline blocks are kept apart. */
    private final List<String[]> directives = new ArrayList<>();
    private final VpnProfile profile = new VpnProfile();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                String end = "</" + tag + ">";
                StringBuilder body = new StringBuilder();
                while (true) {
                    String text = in.readLine();
                    if (text == null) {
                        throw new ConfigParseError("Missing " + end);
                    }
                    if (text.trim().equals(end)) {
                        break;
                    }
                    body.append(text).append('\n');
                }
                profile.inlineBlocks.put(tag, body.toString());
                continue;
            }
            // a word starting with # or ; begins a comment
            List<String> words = new ArrayList<>();
            // Words are split only on whitespace, so a quoted argument that contains spaces
            // becomes several words here, while the OpenVPN engine's parser keeps a quoted
            // argument together.
            for (String word : line.split("\\s+")) {
                if (word.startsWith("#") || word.startsWith(";")) {
                    break;
                }
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
            if (!words.isEmpty()) {
                directives.add(words.toArray(new String[0]));
            }
        }
    }

    /** The first remote is used; its own port and proto win over the port and proto directives. */
    public VpnProfile convertProfile() throws ConfigParseError {
        String[] remote = null;
        for (String[] d : directives) {
            switch (d[0]) {
                case "remote":
                    if (d.length < 2) {
                        throw new ConfigParseError("remote without a host");
                    }
                    // Later remote lines are dropped here, while the OpenVPN engine's parser turns
                    // each remote into its own connection entry.
                    if (remote == null) {
                        remote = d;
                    }
                    break;
                case "port":
                    profile.remotePort = port(arg(d));
                    break;
                case "proto":
                    profile.proto = proto(arg(d));
                    break;
                case "dev":
                    profile.dev = arg(d);
                    break;
                case "cipher":
                    profile.cipher = arg(d);
                    break;
                case "auth-user-pass":
                    profile.authUserPass = true;
                    break;
                case "nobind":
                    profile.nobind = true;
                    break;
                case "verb":
                    profile.verb = number(arg(d));
                    break;
                // Any other directive is dropped without notice in this stub, while the OpenVPN
                // engine's parser rejects the options it does not support and keeps unknown ones
                // as custom options.
                default:
                    break;
            }
        }
        if (remote != null) {
            profile.remoteHost = remote[1];
            if (remote.length > 2) {
                profile.remotePort = port(remote[2]);
            }
            if (remote.length > 3) {
                profile.proto = proto(remote[3]);
            }
        }
        return profile;
    }

    private static String arg(String[] d) throws ConfigParseError {
        if (d.length < 2) {
            throw new ConfigParseError(d[0] + " needs an argument");
        }
        return d[1];
    }

    private static int number(String s) throws ConfigParseError {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ConfigParseError("Not a number: " + s);
        }
    }

    private static int port(String s) throws ConfigParseError {
        int port;
        try {
            port = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            port = 0;
        }
        if (port < 1 || port > 65535) {
            throw new ConfigParseError("Invalid port: " + s);
        }
        return port;
    }

    /** udp, udp4, udp6 -> "udp"; tcp, tcp-client, tcp4-client ... -> "tcp". */
    private static String proto(String s) throws ConfigParseError {
        String p = s.toLowerCase();
        if (p.startsWith("udp")) {
            return "udp";
        }
        if (p.startsWith("tcp")) {
            return "tcp";
        }
        throw new ConfigParseError("Unknown proto: " + s);
    }
}
