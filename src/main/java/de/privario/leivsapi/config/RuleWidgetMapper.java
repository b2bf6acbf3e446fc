package de.privario.leivsapi.config;

import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.ValueRule;

/**
 * Maps a {@link Rule} to the appropriate guiengine widget type.
 * Used by {@link de.privario.leivsapi.client.LeivConfigScreen} to build widgets for the config screen.
 */
public final class RuleWidgetMapper {

    /**
     * Widget types that the config screen knows how to render.
     */
    public enum WidgetType {
        TOGGLE,
        SLIDER,
        DECIMAL_SLIDER,
        CYCLE,
        UNSUPPORTED
    }

    private RuleWidgetMapper() {}

    /**
     * Returns the widget type for the given rule based on its current value type
     * and configured cycle values.
     *
     * @param rule the rule to inspect
     * @return the matching widget type, or {@link WidgetType#UNSUPPORTED}
     */
    public static WidgetType typeFor(Rule<?> rule) {
        if (rule instanceof ValueRule<?> vr) {
            // The type is decided by the current value, not by the declared type. A null value, or
            // a Long or Float, ends up UNSUPPORTED.
            Object current = vr.get();
            if (current instanceof Boolean) return WidgetType.TOGGLE;
            if (current instanceof Integer) return WidgetType.SLIDER;
            if (current instanceof Double) return WidgetType.DECIMAL_SLIDER;
            if (current instanceof String) {
                // A String rule needs non-null cycle values; an empty list still counts as CYCLE.
                return vr.getCycleValues() != null
                    ? WidgetType.CYCLE
                    : WidgetType.UNSUPPORTED;
            }
            return WidgetType.UNSUPPORTED;
        }
        return WidgetType.UNSUPPORTED;
    }

    /**
     * Returns true if the rule can be mapped to a supported widget type.
     */
    public static boolean isSupported(Rule<?> rule) {
        return typeFor(rule) != WidgetType.UNSUPPORTED;
    }
}
