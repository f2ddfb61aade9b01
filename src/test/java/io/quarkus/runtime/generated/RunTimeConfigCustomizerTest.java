/*
 * Checks the runtime mappings on a config built by the config helper of
 * StaticInitConfigCustomizerTest. The log, banner, picocli and thread-pool mappings are read
 * against defaults and two set values. The other six mapping types are fetched from the config
 * that ConfigProvider returns, and an unparseable log level must fail the build.
 */
package io.quarkus.runtime.generated;

import static io.quarkus.runtime.generated.StaticInitConfigCustomizerTest.config;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.picocli.runtime.PicocliConfiguration;
import io.quarkus.qute.runtime.QuteRuntimeConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.ConfigConfig;
import io.quarkus.runtime.LaunchConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.init.InitRuntimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logmanager.Level;
import org.junit.jupiter.api.Test;

class RunTimeConfigCustomizerTest {

    @Test
    void runtimeMappingsReadTheDefaultsAndSetValues() {
        // Only the picocli and thread-pool keys are set here; the log and banner values asserted
        // below come from defaults.
        SmallRyeConfig config = config(Map.of("quarkus.picocli.top-command", "top",
                "quarkus.thread-pool.keep-alive-time", "2m"));
        LogRuntimeConfig log = config.getConfigMapping(LogRuntimeConfig.class);
        assertEquals(Level.WARN, log.level());
        // The quoted category name in the property key becomes a single map key, with the dots
        // kept.
        assertEquals(Level.ERROR, log.categories().get("io.quarkus.config").level().getLevel());
        assertEquals(0, log.console().darken());
        assertEquals(List.of("JBoss Threads version"), log.filters().get("org.jboss.threads").ifStartsWith());
        assertEquals(Level.TRACE, log.filters().get("io.netty.util.internal.PlatformDependent0").targetLevel());
        // The default for this filter is one comma-separated string of three entries, so the
        // mapped list has three elements.
        assertEquals(3, log.filters().get("io.netty.util.internal.PlatformDependent0").ifStartsWith().size());
        assertEquals(Level.WARN,
                log.filters().get("io.netty.resolver.dns.DnsServerAddressStreamProviders").targetLevel());
        assertFalse(config.getConfigMapping(BannerRuntimeConfig.class).enabled());
        assertEquals("top", config.getConfigMapping(PicocliConfiguration.class).topCommand().orElseThrow());
        // The value 2m is read as two minutes.
        assertEquals(Duration.ofMinutes(2), config.getConfigMapping(ThreadPoolConfig.class).keepAliveTime());

        // These six types come from the config registered through ConfigProvider rather than from
        // the helper, so only their presence is checked.
        SmallRyeConfig hosted = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        for (Class<?> type : List.of(InitRuntimeConfig.class, ShutdownConfig.class, QuteRuntimeConfig.class,
                ConfigConfig.class, LaunchConfig.class, ConsoleRuntimeConfig.class)) {
            assertNotNull(hosted.getConfigMapping(type), type.getName());
        }

        // The build itself throws, because the log mapping cannot turn NOPE into a level, and the
        // message names the key at fault.
        ConfigValidationException failure = assertThrows(ConfigValidationException.class,
                () -> config(Map.of("quarkus.log.level", "NOPE")));
        assertTrue(failure.getMessage().contains("quarkus.log.level"), failure.getMessage());
    }
}
