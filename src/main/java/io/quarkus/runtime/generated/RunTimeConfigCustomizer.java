/*
 * Adds ten config mapping descriptors, all held as static fields of SharedConfig, to a
 * SmallRyeConfigBuilder when configBuilder is called. The class keeps no state, so each call
 * registers the same mappings on the builder it is given, and the builder checks them against its
 * sources when it is built.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

/**
 * The runtime {@code SmallRyeConfig} builder customizer. It registers the runtime mappings of
 * SharedConfig; the defaults, converters and source come from StaticInitConfigCustomizer.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * A public no-argument constructor lets ServiceLoader create the customizer.
     */
    public RunTimeConfigCustomizer() {
    }

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withMapping(builder, SharedConfig.initRuntimeConfigMapping);
        withMapping(builder, SharedConfig.bannerRuntimeConfigMapping);
        withMapping(builder, SharedConfig.shutdownConfigMapping);
        withMapping(builder, SharedConfig.quteRuntimeConfigMapping);
        withMapping(builder, SharedConfig.picocliConfigurationMapping);
        withMapping(builder, SharedConfig.logRuntimeConfigMapping);
        withMapping(builder, SharedConfig.configConfigMapping);
        withMapping(builder, SharedConfig.launchConfigMapping);
        withMapping(builder, SharedConfig.threadPoolConfigMapping);
        withMapping(builder, SharedConfig.consoleRuntimeConfigMapping);
    }
}
