/*
 * Picks a config-screen widget from the runtime class of a ValueRule's current value, falling back
 * to UNSUPPORTED for other rule classes, other value types or a null value.
 */
package de.privario.leivsconfig;

import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.ValueRule;

/**
 * Maps a {@link Rule} to the UI widget type used by the config screen.
 */
public final class RuleWidgetMapper {

    public enum WidgetType {
        TOGGLE,
        SLIDER,
        DECIMAL_SLIDER,
        CYCLE,
        UNSUPPORTED
    }

    private RuleWidgetMapper() {}

    public static WidgetType typeFor(Rule<?> rule) {
        if (rule instanceof ValueRule<?> valueRule) {
            Object current = valueRule.get();
            if (current instanceof Boolean) return WidgetType.TOGGLE;
            // Integer values map to a slider whether or not range was called; Long values fall
            // through to UNSUPPORTED.
            if (current instanceof Integer) return WidgetType.SLIDER;
            if (current instanceof Double) return WidgetType.DECIMAL_SLIDER;
            if (current instanceof String) {
                // A String rule is only shown when cycle has set values; plain text rules stay
                // UNSUPPORTED.
                return valueRule.getCycleValues() != null ? WidgetType.CYCLE : WidgetType.UNSUPPORTED;
            }
            return WidgetType.UNSUPPORTED;
        }
        return WidgetType.UNSUPPORTED;
    }

    public static boolean isSupported(Rule<?> rule) {
        return typeFor(rule) != WidgetType.UNSUPPORTED;
    }
}
