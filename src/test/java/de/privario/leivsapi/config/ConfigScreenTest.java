/*
 * Drives the config screens of both adapters, leivsapi's and leivsconfig's, through the same
 * paging and clicking run on the stub screen, and checks that the screen factory is registered
 * only on the leivslib container. The layout holds eight rules, four per category, and widgets are
 * read back in the order the screen added them. JUnit builds a new instance for each test method,
 * so each test starts from the rules' defaults.
 */
package de.privario.leivsapi.config;

import static org.junit.jupiter.api.Assertions.*;

import com.privario.guiengine.client.LeivLabelWidget;

import de.privario.leivsapi.client.LeivConfigScreen;
import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsapi.rule.ValueRule;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {

    private final ValueRule<Boolean> pvp = ValueRule.bool("pvp", false);
    private final ValueRule<Integer> slots = ValueRule.integer("slots", 27).range(9, 54).step(9);
    private final ValueRule<Double> speed = ValueRule.decimal("speed", 0.5).range(0.0, 1.0);
    private final ValueRule<String> mode = ValueRule.text("mode", "easy").cycle("easy", "hard");
    private final RuleLayout layout = new RuleLayout()
        .add("general", pvp).add("general", slots).add("general", speed).add("general", mode)
        .add("extra", ValueRule.bool("a", true)).add("extra", ValueRule.bool("b", true))
        .add("extra", ValueRule.integer("lives", 3)).add("extra", ValueRule.longValue("seed", 1L));

    @Test
    void leivsapiScreenPagesAndSetsRules() {
        workScreen(ConfigMenuAdapter::openScreen);
    }

    @Test
    void leivsconfigScreenPagesAndSetsRules() {
        workScreen(de.privario.leivsconfig.ConfigMenuAdapter::openScreen);
    }

    private void workScreen(BiFunction<Screen, RuleLayout, Screen> open) {
        Screen menu = new Screen(Component.literal("menu")) {};
        Screen screen = open.apply(menu, layout);
        Minecraft minecraft = new Minecraft();
        screen.init(minecraft, 427, 300);
        List<Button> buttons = buttons(screen);
        // Page one puts the rule buttons first, with the general rules at indices 0 to 3, then the
        // back button at 6, inactive on the first page, and forward at 7.
        assertEquals(8, buttons.size());
        assertFalse(buttons.get(6).active);
        assertTrue(buttons.get(7).active);
        assertEquals("Page 1 / 2", label(screen));

        // Each press advances one rule: pvp goes from false to true, slots from 27 + 9 to 36,
        // speed from 0.5 to 0.6 and mode from easy to hard. The buttons are read again after each
        // press, since a press may rebuild them, as the stub's refresh does.
        for (int i = 0; i < 4; i++) buttons(screen).get(i).onPress();
        assertTrue(pvp.get());
        assertEquals(36, slots.get());
        assertEquals(0.6, speed.get(), 1e-9);
        assertEquals("hard", mode.get());
        assertEquals("mode: mode.hard", buttons(screen).get(3).getMessage().getString());

        buttons(screen).get(7).onPress();
        buttons = buttons(screen);
        // Page two shows only lives between back and forward; seed, a long rule that maps to
        // UNSUPPORTED, gets no button.
        assertEquals(3, buttons.size());
        assertEquals("lives: 3", buttons.get(0).getMessage().getString());
        assertTrue(buttons.get(1).active);
        assertFalse(buttons.get(2).active);
        assertEquals("Page 2 / 2", label(screen));

        screen.onClose();
        // Closing returns to the menu screen the config screen was opened from, where the stub
        // Screen alone would leave no screen.
        assertSame(menu, minecraft.screen);
    }

    @Test
    void registersTheScreenOnLeivslibOnly() {
        ModContainer other = new ModContainer("other");
        ModList.get().add(other);
        ConfigMenuAdapter.register(BusBuilder.builder().build(), layout);
        // Only the other container is present at this point, and it gets no factory.
        assertTrue(other.getCustomExtension(IConfigScreenFactory.class).isEmpty());

        ModContainer leivslib = new ModContainer("leivslib");
        ModList.get().add(leivslib);
        ConfigMenuAdapter.register(BusBuilder.builder().build(), layout);
        Screen screen = leivslib.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
            .createScreen(new Minecraft(), null);
        assertInstanceOf(LeivConfigScreen.class, screen);
        screen.init(new Minecraft(), 427, 300);
        // The rules are this instance's fresh ones, so pvp still shows its default, OFF.
        assertEquals("pvp: OFF", buttons(screen).get(0).getMessage().getString());
    }

    @Test
    void mapsEachRuleKindToItsWidget() {
        // A bare Rule subclass, which both mappers map to UNSUPPORTED.
        Rule<Object> plain = new Rule<>("plain", new Object()) {
            protected void validate(Object candidate) {}
            public String serialize() { return ""; }
            public void deserialize(String raw) {}
        };
        List<Rule<?>> rules = List.of(pvp, slots, speed, mode, ValueRule.text("name", "x"), ValueRule.longValue("seed", 1L), plain);
        List<String> expected = List.of("TOGGLE", "SLIDER", "DECIMAL_SLIDER", "CYCLE", "UNSUPPORTED", "UNSUPPORTED", "UNSUPPORTED");
        assertEquals(expected, rules.stream().map(r -> RuleWidgetMapper.typeFor(r).name()).toList());
        assertEquals(expected, rules.stream().map(r -> de.privario.leivsconfig.RuleWidgetMapper.typeFor(r).name()).toList());
    }

    private static List<Button> buttons(Screen screen) {
        // Keeps the buttons in the order the screen added them, so an index always names the same
        // widget.
        return screen.renderables().stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
    }

    private static String label(Screen screen) {
        return screen.renderables().stream().filter(LeivLabelWidget.class::isInstance)
            .map(w -> ((LeivLabelWidget) w).getText()).findFirst().orElseThrow();
    }
}
