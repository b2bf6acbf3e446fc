package com.privario.guiengine.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Working replacement of the guiengine's option screen: a panel centred on the screen
 * with one button per option. A button shows the option's name and value, and when
 * pressed writes the option's next value through its setter.
 */
public abstract class LeivOptionScreen extends Screen {

    protected final int panelW;
    protected final int panelH;
    protected int left;
    protected int top;
    private final List<LeivOption> options = new ArrayList<>();

    protected LeivOptionScreen(Component title, int panelW, int panelH) {
        super(title);
        this.panelW = panelW;
        this.panelH = panelH;
    }

    protected abstract void defineOptions(List<LeivOption> options);

    protected String resolveText(String key) { return key; }

    @Override
    protected void init() {
        left = (width - panelW) / 2;
        top = (height - panelH) / 2;
        refresh();
    }

    /** Defines the options anew and builds their widgets again. */
    protected void refresh() {
        clearWidgets();
        options.clear();
        defineOptions(options);
        buildWidgets();
    }

    protected void buildWidgets() {
        int y = top + 24;
        for (LeivOption option : options) {
            String text = resolveText(option.nameKey) + ": " + resolveText(option.valueText.get());
            addRenderableWidget(Button.builder(Component.literal(text), b -> {
                option.advance.run();
                refresh();
            }).bounds(left + 16, y, panelW - 32, 20).build());
            y += 24;
        }
    }

    public static final class LeivOption {
        private final String nameKey;
        private final Supplier<String> valueText;
        private final Runnable advance;

        private LeivOption(String nameKey, Supplier<String> valueText, Runnable advance) {
            this.nameKey = nameKey;
            this.valueText = valueText;
            this.advance = advance;
        }

        public static LeivOption toggle(String nameKey, String descKey, Supplier<Boolean> getter, Consumer<Boolean> setter) {
            return new LeivOption(nameKey, () -> getter.get() ? "ON" : "OFF", () -> setter.accept(!getter.get()));
        }

        public static LeivOption slider(String nameKey, String descKey, int min, int max, int step,
                                        Supplier<Integer> getter, Consumer<Integer> setter, Function<Integer, String> format) {
            return new LeivOption(nameKey, () -> format.apply(getter.get()),
                () -> setter.accept(Math.max(min, Math.min(max, getter.get() + step))));
        }

        public static LeivOption decimalSlider(String nameKey, String descKey, double min, double max, double step,
                                               Supplier<Double> getter, Consumer<Double> setter, Function<Double, String> format) {
            return new LeivOption(nameKey, () -> format.apply(getter.get()),
                () -> setter.accept(Math.max(min, Math.min(max, getter.get() + step))));
        }

        /** {@code format} gives the translation key of a value. */
        public static <T> LeivOption cycle(String nameKey, String descKey, T[] values,
                                           Supplier<T> getter, Consumer<T> setter, Function<T, String> format) {
            return new LeivOption(nameKey, () -> format.apply(getter.get()),
                () -> setter.accept(values[(Arrays.asList(values).indexOf(getter.get()) + 1) % values.length]));
        }
    }
}
