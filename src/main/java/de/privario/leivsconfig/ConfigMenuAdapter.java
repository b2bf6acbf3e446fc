package de.privario.leivsconfig;

import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsconfig.client.LeivConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Shared-module entry points for opening and registering the config screen.
 */
public final class ConfigMenuAdapter {

	private ConfigMenuAdapter() {}

	public static class_437 openScreen(class_437 parent, RuleLayout layout) {
		return new LeivConfigScreen(layout, class_2561.method_43471("leivsconfig.title"));
	}

	/** No-op in the shared module. */
	public static void register(Object modBus, RuleLayout layout) {}
}
