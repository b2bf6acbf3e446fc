package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's screen: what the game does for a screen (open it at a size,
 * hold its widgets) and no more. Nothing is drawn.
 */
public abstract class Screen {

    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Object> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    /** Opens the screen at the given size, as the game does when the screen is shown. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    protected void init() {}

    /** Closes the screen: the game shows no screen after it. */
    public void onClose() { minecraft.setScreen(null); }

    /**
     * Takes any object, whereas Minecraft requires a listener that is also renderable and
     * narratable.
     */
    protected <T> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    protected void clearWidgets() { renderables.clear(); }

    public List<Object> renderables() { return List.copyOf(renderables); }
}
