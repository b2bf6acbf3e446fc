/*
 * Builds a paged options screen from a rule layout, showing only its value rules, six per page.
 * The option-building step gathers the value rules, works out the page count and adds one option
 * per rule on the current page, picking a toggle, integer slider, decimal slider or cycle through
 * the rule-to-widget mapper. After the parent class builds its widgets, previous and next buttons
 * and a page label are added; they read and change the same page field and then refresh the
 * screen.
 */
package de.privario.leivsconfig.client;

import com.privario.guiengine.client.LeivLabelWidget;
import com.privario.guiengine.client.LeivOptionScreen;

import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsapi.rule.ValueRule;
import de.privario.leivsconfig.RuleWidgetMapper;
import de.privario.leivstranslation.LeivTranslationEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class LeivConfigScreen extends LeivOptionScreen {

	/**
	 * Maximum number of rule options shown on one page.
	 */
	private static final int OPTIONS_PER_PAGE = 6;

	private final RuleLayout layout;
	private int page = 0;
	private int totalPages = 1;
	private Screen parent;

	public LeivConfigScreen(RuleLayout layout) {
		this(layout, Component.literal("Configuration"));
	}

	public LeivConfigScreen(RuleLayout layout, Component title) {
		super(title, 256, 260);
		this.layout = layout;
	}

	public LeivConfigScreen(RuleLayout layout, Component title, Screen parent) {
		this(layout, title);
		this.parent = parent;
	}

	@Override
	public void onClose() {
		// Returns to the screen this one was opened from; parent is null when either shorter
		// constructor was used.
		this.minecraft.setScreen(parent);
	}

	protected String resolveText(String key) {
		return LeivTranslationEngine.get().translate(key);
	}

	protected void defineOptions(List<LeivOption> options) {
		List<ValueRule<?>> rules = new ArrayList<>();
		for (Rule<?> rule : layout.allRules()) {
			if (rule instanceof ValueRule<?> valueRule) {
				rules.add(valueRule);
			}
		}
		// Ceiling division with at least one page, e.g. 13 rules give (13 + 5) / 6 = 3 pages and 0
		// rules give 1.
		totalPages = Math.max(1, (rules.size() + OPTIONS_PER_PAGE - 1) / OPTIONS_PER_PAGE);
		// Keeps the current page in range if the rule count has shrunk since the last build.
		if (page >= totalPages) page = totalPages - 1;

		int start = page * OPTIONS_PER_PAGE;
		// The last page may be partial, e.g. with 13 rules page 2 covers only index 12.
		int end = Math.min(rules.size(), start + OPTIONS_PER_PAGE);
		for (int i = start; i < end; i++) {
			addWidgetFor(rules.get(i), options);
		}
	}

	@SuppressWarnings("unchecked")
	private void addWidgetFor(ValueRule<?> valueRule, List<LeivOption> options) {
		RuleWidgetMapper.WidgetType type = RuleWidgetMapper.typeFor(valueRule);
		String nameKey = valueRule.getTranslationKey();
		// The description key is always the name key with ".desc" appended.
		String descKey = valueRule.getTranslationKey() + ".desc";

		switch (type) {
			case TOGGLE -> {
				ValueRule<Boolean> booleanRule = (ValueRule<Boolean>) valueRule;
				options.add(LeivOption.toggle(nameKey, descKey, booleanRule::get, booleanRule::set));
			}
			case SLIDER -> {
				ValueRule<Integer> intRule = (ValueRule<Integer>) valueRule;
				// A missing bound falls back to a 0 to 100 range.
				int min = intRule.getMin() != null ? intRule.getMin() : 0;
				int max = intRule.getMax() != null ? intRule.getMax() : 100;
				options.add(LeivOption.slider(
						nameKey, descKey, min, max,
						intRule.getStep(),
						intRule::get,
						intRule::set,
						v -> Integer.toString(v)
				));
			}
			case DECIMAL_SLIDER -> {
				ValueRule<Double> doubleRule = (ValueRule<Double>) valueRule;
				// Missing bounds fall back to 0.0 to 1.0, and the label uses Locale.ROOT so it
				// always prints a dot decimal separator.
				double min = doubleRule.getMin() != null ? doubleRule.getMin() : 0.0;
				double max = doubleRule.getMax() != null ? doubleRule.getMax() : 1.0;
				options.add(LeivOption.decimalSlider(
						nameKey, descKey, min, max,
						0.1,  // fixed step for decimal sliders
						doubleRule::get,
						doubleRule::set,
						v -> String.format(Locale.ROOT, "%.1f", v)
				));
			}
			case CYCLE -> {
				ValueRule<String> stringRule = (ValueRule<String>) valueRule;
				// Each cycle value is labelled by the key nameKey + "." + value, e.g. "x.mode"
				// with "fast" gives "x.mode.fast".
				String[] values = stringRule.getCycleValues().toArray(new String[0]);
				options.add(LeivOption.cycle(
						nameKey, descKey, values,
						stringRule::get,
						stringRule::set,
						v -> nameKey + "." + v
				));
			}
		}
	}

	@Override
	protected void buildWidgets() {
		// The parent builds its widgets first, so the paging controls are added after them.
		super.buildWidgets();
		addPagingButtons();
	}

	private void addPagingButtons() {
		// A single page shows no paging controls.
		if (totalPages <= 1) return;

		int y = top + panelH - 24;
		Button prevBtn = this.addRenderableWidget(Button.builder(
				Component.literal("◀"), b -> {
					if (page > 0) { page--; this.refresh(); }
				}).bounds(left + 16, y, 24, 20).build());
		// Disabled on the first page, just as the next button is on the last.
		prevBtn.active = page > 0;

		// Fills {0} with the 1-based page number and {1} with the page count.
		String pageText = resolveText("leivsconfig.gui.page")
				.replace("{0}", Integer.toString(page + 1))
				.replace("{1}", Integer.toString(totalPages));
		this.addRenderableWidget(new LeivLabelWidget(
				left + 44, y + 4, panelW - 88, 12,
				font, pageText
		).centered());

		Button nextBtn = this.addRenderableWidget(Button.builder(
				Component.literal("▶"), b -> {
					if (page < totalPages - 1) { page++; this.refresh(); }
				}).bounds(left + panelW - 40, y, 24, 20).build());
		nextBtn.active = page < totalPages - 1;
	}
}
