/*
 * Creates, once when the class is initialized, a set of converter instances and config mapping
 * descriptors that the static init customizer reads through static field access. Each mapping
 * field pairs a mapping class name with the property prefix it binds, built by configClass. A
 * static block follows each one and passes that class name to ensureLoaded, and for some mappings
 * the names of nested types as well. Java runs field initializers and static blocks in source
 * order, so each descriptor is assigned before its block runs. The class adds nothing to a builder
 * itself; customizers choose which of these fields they register.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.ConfigMappings;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Holds the converters and config mappings shared by the generated config builders.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    /**
     * The converters use the raw Converter type so one field type fits every target type, and the
     * suppression silences the raw-type warning. The customizer pairs each instance with its
     * target class name when it registers it.
     */
    @SuppressWarnings("rawtypes")
    static Converter cidrAddressConverter = new io.quarkus.runtime.configuration.CidrAddressConverter();
    @SuppressWarnings("rawtypes")
    static Converter memorySizeConverter = new io.quarkus.runtime.configuration.MemorySizeConverter();
    @SuppressWarnings("rawtypes")
    static Converter localeConverter = new io.quarkus.runtime.configuration.LocaleConverter();
    @SuppressWarnings("rawtypes")
    static Converter levelConverter = new io.quarkus.runtime.logging.LevelConverter();
    @SuppressWarnings("rawtypes")
    static Converter inetSocketAddressConverter = new io.quarkus.runtime.configuration.InetSocketAddressConverter();
    @SuppressWarnings("rawtypes")
    static Converter charsetConverter = new io.quarkus.runtime.configuration.CharsetConverter();
    @SuppressWarnings("rawtypes")
    static Converter inetAddressConverter = new io.quarkus.runtime.configuration.InetAddressConverter();
    @SuppressWarnings("rawtypes")
    static Converter regexConverter = new io.quarkus.runtime.configuration.RegexConverter();
    @SuppressWarnings("rawtypes")
    static Converter zoneIdConverter = new io.quarkus.runtime.configuration.ZoneIdConverter();
    @SuppressWarnings("rawtypes")
    static Converter durationConverter = new io.quarkus.runtime.configuration.DurationConverter();
    @SuppressWarnings("rawtypes")
    static Converter pathConverter = new io.quarkus.runtime.configuration.PathConverter();
    /**
     * The root prefix "quarkus" is shared with the locales and config mappings below, so all three
     * bind properties under the same root.
     */
    static ConfigMappings.ConfigClass initRuntimeConfigMapping = configClass(
            "io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");

    static {
        // Runs right after the field above is assigned, because static initializers execute in
        // source order; every later block follows the same field-then-block pattern.
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
    }

    static ConfigMappings.ConfigClass bannerRuntimeConfigMapping = configClass(
            "io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");

    static {
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
    }

    /**
     * Mappings from Jackson, Qute and Picocli sit next to the core runtime ones, so one class
     * serves every builder that needs any of them.
     */
    static ConfigMappings.ConfigClass jacksonBuildTimeConfigMapping = configClass(
            "io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");

    static {
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
    }

    static ConfigMappings.ConfigClass shutdownConfigMapping = configClass(
            "io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");

    static {
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
    }

    static ConfigMappings.ConfigClass liveReloadConfigMapping = configClass(
            "io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");

    static {
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
    }

    static ConfigMappings.ConfigClass localesBuildTimeConfigMapping = configClass(
            "io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
    }

    static ConfigMappings.ConfigClass quteConfigMapping = configClass(
            "io.quarkus.qute.runtime.QuteConfig", "quarkus.qute");

    static {
        // Three class names go with this one descriptor: the main Qute config and the test-mode
        // and dev-mode types, all under the quarkus.qute prefix.
        ensureLoaded("io.quarkus.qute.runtime.QuteConfig");
        ensureLoaded("io.quarkus.qute.runtime.QuteTestModeConfig");
        ensureLoaded("io.quarkus.qute.runtime.QuteDevModeConfig");
    }

    /**
     * This shares the quarkus.qute prefix with quteConfigMapping, but it is a separate descriptor,
     * so a builder can register one without the other; the static init customizer registers only
     * quteConfigMapping.
     */
    static ConfigMappings.ConfigClass quteRuntimeConfigMapping = configClass(
            "io.quarkus.qute.runtime.QuteRuntimeConfig", "quarkus.qute");

    static {
        ensureLoaded("io.quarkus.qute.runtime.QuteRuntimeConfig");
    }

    static ConfigMappings.ConfigClass picocliConfigurationMapping = configClass(
            "io.quarkus.picocli.runtime.PicocliConfiguration", "quarkus.picocli");

    static {
        ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
    }

    static ConfigMappings.ConfigClass logBuildTimeConfigMapping = configClass(
            "io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        // Nested types are named in binary form, with the outer and inner names joined by $, which
        // is how the JVM names an inner class.
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
    }

    static ConfigMappings.ConfigClass applicationConfigMapping = configClass(
            "io.quarkus.runtime.ApplicationConfig", "quarkus.application");

    static {
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
    }

    /**
     * This has the same quarkus.log prefix as logBuildTimeConfigMapping, but the static init
     * customizer does not register this runtime descriptor.
     */
    static ConfigMappings.ConfigClass logRuntimeConfigMapping = configClass(
            "io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");

    static {
        // Eight nested type names follow the outer class. RotationConfig sits two levels deep
        // inside FileConfig, so its name carries two $ separators.
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
    }

    static ConfigMappings.ConfigClass configConfigMapping = configClass(
            "io.quarkus.runtime.ConfigConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
    }

    static ConfigMappings.ConfigClass launchConfigMapping = configClass(
            "io.quarkus.runtime.LaunchConfig", "quarkus.launch");

    static {
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
    }

    static ConfigMappings.ConfigClass threadPoolConfigMapping = configClass(
            "io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");

    static {
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
    }

    /**
     * A new mapping added here needs both its field and its static block, and registering it in a
     * builder still takes a customizer's withMapping call, as in StaticInitConfigCustomizer.
     */
    static ConfigMappings.ConfigClass consoleRuntimeConfigMapping = configClass(
            "io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");

    static {
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
    }

    /**
     * This class only holds the shared fields, so it customizes nothing itself.
     */
    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
    }
}
