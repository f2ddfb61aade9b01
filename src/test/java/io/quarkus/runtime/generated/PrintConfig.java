package io.quarkus.runtime.generated;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * An example caller: prints {@code name=value} for each property name given, as the config resolves it.
 */
public final class PrintConfig {

    public static void main(final String[] args) {
        Config config = ConfigProvider.getConfig();
        for (String name : args) {
            System.out.println(name + "=" + config.getConfigValue(name).getValue());
        }
    }
}
