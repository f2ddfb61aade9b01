/*
 * Tests the static-init side: defaults that reach the config, the converters and
 * properties-locations source that StaticInitConfigCustomizer registers, and the static-init
 * mappings. There are two builders. config goes through ConfigUtils.configBuilder with the given
 * values as a source at ordinal 500. customizedBareConfig applies only the customizer to a plain
 * SmallRyeConfigBuilder, so its own converters and source can be seen. A test that changes
 * LaunchMode sets it back to NORMAL in a finally block, so later tests are not left in dev launch
 * mode.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.smallrye.common.net.CidrAddress;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StaticInitConfigCustomizerTest {

    /**
     * At ordinal 500 the test values win over the defaults: passing INFO for quarkus.log.level
     * replaces the default WARN.
     */
    static SmallRyeConfig config(final Map<String, String> values) {
        return ConfigUtils.configBuilder().withSources(new PropertiesConfigSource(values, "test", 500)).build();
    }

    /**
     * quarkus-core brings the same converters and a locations source of its own, so the customizer's
     * withConverter and withSource lines are only seen on a bare builder. No runtime mapping is registered
     * here, so keys such as quarkus.log.level are left unvalidated.
     */
    static SmallRyeConfig customizedBareConfig(final Map<String, String> values) {
        // Unknown-name checking is off, so properties that no registered mapping declares, such as
        // duration or size, do not fail the build.
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder().withValidateUnknown(false);
        // The customizer only adds to the builder, so it must run before the sources are attached
        // and build is called.
        new StaticInitConfigCustomizer().configBuilder(builder);
        return builder.withSources(new PropertiesConfigSource(values, "test", 500)).build();
    }

    @Test
    void defaultValuesReachTheConfigAndProdIsActive() {
        SmallRyeConfig config = config(Map.of());
        Map<String, String> expected = Map.of(
                "quarkus.log.level", "WARN",
                "quarkus.banner.enabled", "false",
                "quarkus.log.console.darken", "0",
                "quarkus.log.category.\"io.quarkus.config\".level", "ERROR",
                "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE",
                "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe",
                "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN",
                "quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version",
                "platform.quarkus.native.builder-image", "mandrel");
        // getRawValue gives the unconverted string, so each default is compared exactly as stored,
        // including the comma-joined list.
        expected.forEach((name, value) -> assertEquals(value, config.getRawValue(name), name));
        // Only the start of this default is checked.
        assertTrue(config.getRawValue("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\""
                + ".if-starts-with").startsWith("Can not find io.netty.resolver.dns.macos."));
        assertEquals("INFO", config(Map.of("quarkus.log.level", "INFO")).getRawValue("quarkus.log.level"));
        // In dev launch mode the host alone would make dev the active profile.
        LaunchMode.set(LaunchMode.DEVELOPMENT);
        try {
            // Both a %prod value and a plain value are given, so the result shows which profile is
            // active.
            SmallRyeConfig devLaunch = config(Map.of("%prod.greeting", "prod", "greeting", "plain"));
            // Even with LaunchMode DEVELOPMENT set, prod is the only active profile, and the %prod
            // value wins over the plain one.
            assertEquals(List.of("prod"), devLaunch.getProfiles());
            assertEquals("prod", devLaunch.getRawValue("greeting"));
        } finally {
            LaunchMode.set(LaunchMode.NORMAL);
        }
    }

    @Test
    void convertersOfTheCustomizerReadQuarkusFormats() {
        // The key bad holds abc, which no duration format accepts.
        SmallRyeConfig config = customizedBareConfig(Map.of("duration", "90s", "size", "3K", "socket", "localhost:8080",
                "locale", "fr-FR", "cidr", "127.0.0.0/8", "bad", "abc"));
        assertEquals(Duration.ofSeconds(90), config.getValue("duration", Duration.class));
        // The value 3K is 3 times 1024 bytes, which gives 3072.
        assertEquals(3072, config.getValue("size", MemorySize.class).asLongValue());
        assertEquals(8080, config.getValue("socket", InetSocketAddress.class).getPort());
        assertEquals(Locale.FRANCE, config.getValue("locale", Locale.class));
        // The suffix /8 gives 8 netmask bits.
        assertEquals(8, config.getValue("cidr", CidrAddress.class).getNetmaskBits());
        // The JDK and SmallRye convert these types too, so the test asks which converter the config holds.
        Map.of(Level.class, SharedConfig.levelConverter, Charset.class, SharedConfig.charsetConverter,
                InetAddress.class, SharedConfig.inetAddressConverter, Pattern.class, SharedConfig.regexConverter,
                ZoneId.class, SharedConfig.zoneIdConverter, Path.class, SharedConfig.pathConverter)
                .forEach((type, converter) -> assertSame(converter, config.getConverter(type).orElseThrow(), type.getName()));
        // An unreadable duration makes getValue throw IllegalArgumentException instead of
        // returning a value.
        assertThrows(IllegalArgumentException.class, () -> config.getValue("bad", Duration.class));
    }

    @Test
    void propertiesLocationSourceReadsANamedFile(@TempDir final Path folder) throws Exception {
        // The file holds one property, which the locations source must load.
        Path file = Files.writeString(folder.resolve("extra.properties"), "quarkus.application.name=from-file\n");
        // Only the file's URI is put under smallrye.config.locations; the customizer's source
        // reads that key and loads the file.
        SmallRyeConfig config = customizedBareConfig(Map.of("smallrye.config.locations", file.toUri().toString()));
        // The name can only come from the file, since no other source of the bare config sets it.
        assertEquals("from-file", config.getRawValue("quarkus.application.name"));
    }

    @Test
    void staticInitMappingsGiveSetValuesAndDefaults() {
        // Four keys are set here; the timezone and connect timeout asserted below are left to
        // their defaults.
        SmallRyeConfig config = config(Map.of("quarkus.application.name", "demo", "quarkus.log.min-level", "INFO",
                "quarkus.qute.suffixes", "qute", "quarkus.locales", "fr-FR"));
        assertEquals("demo", config.getConfigMapping(ApplicationConfig.class).name().orElseThrow());
        assertEquals(Level.INFO, config.getConfigMapping(LogBuildTimeConfig.class).minLevel());
        // With no timezone set, the Jackson mapping falls back to UTC.
        assertEquals(ZoneId.of("UTC"), config.getConfigMapping(JacksonBuildTimeConfig.class).timezone());
        assertEquals(List.of("qute"), config.getConfigMapping(QuteConfig.class).suffixes());
        // With nothing set, the connect timeout defaults to thirty seconds.
        assertEquals(Duration.ofSeconds(30), config.getConfigMapping(LiveReloadConfig.class).connectTimeout());
        // The single locale fr-FR becomes a one-element set.
        assertEquals(Set.of(Locale.FRANCE), config.getConfigMapping(LocalesBuildTimeConfig.class).locales());

        // A static-init key with a bad level fails the build in the same way as the runtime log
        // level.
        ConfigValidationException failure = assertThrows(ConfigValidationException.class,
                () -> config(Map.of("quarkus.log.min-level", "NOPE")));
        assertTrue(failure.getMessage().contains("quarkus.log.min-level"), failure.getMessage());
    }
}
