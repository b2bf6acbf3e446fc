package de.privario.leivsconfig;

import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsconfig.client.LeivConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Shared-module entry points for opening and registering the config screen.
 */
public final class ConfigMenuAdapter {

	private ConfigMenuAdapter() {}

	/**
	 * Builds the config screen titled by the leivsconfig.title key. Closing it returns to the
	 * given parent.
	 */
	public static Screen openScreen(Screen parent, RuleLayout layout) {
		return new LeivConfigScreen(layout, Component.translatable("leivsconfig.title"), parent);
	}

	/** No-op in the shared module. */
	public static void register(Object modBus, RuleLayout layout) {}
}
