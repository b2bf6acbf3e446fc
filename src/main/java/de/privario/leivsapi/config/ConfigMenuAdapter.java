package de.privario.leivsapi.config;

import de.privario.leivsapi.client.LeivConfigScreen;
import de.privario.leivsapi.rule.RuleLayout;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Bridges {@link RuleLayout} to the NeoForge config system by registering the
 * built-in {@link LeivConfigScreen} as the config screen factory of the
 * {@code leivslib} mod container.
 */
public final class ConfigMenuAdapter {

    private ConfigMenuAdapter() {}

    public static Screen openScreen(Screen parent, RuleLayout layout) {
        return new LeivConfigScreen(layout, Component.translatable("leivsconfig.title"), parent);
    }

    public static void register(IEventBus modBus, RuleLayout layout) {
        // Only registers when the leivslib mod container is present.
        ModList.get().getModContainerById("leivslib")
            .ifPresent(mc -> mc.registerExtensionPoint(
                IConfigScreenFactory.class,
                (minecraft, parent) -> openScreen(parent, layout)
            ));
    }
}
