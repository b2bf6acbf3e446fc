package com.privario.guiengine.client;

import net.minecraft.client.gui.Font;

/** Working replacement of the guiengine's text label; nothing is drawn here, the text is kept. */
public class LeivLabelWidget {

    private final String text;

    public LeivLabelWidget(int x, int y, int width, int height, Font font, String text) {
        this.text = text;
    }

    public LeivLabelWidget centered() { return this; }

    public String getText() { return text; }
}
